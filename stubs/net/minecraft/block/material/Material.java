// Stand-in for Minecraft's Material: whether a block lets light through, blocks movement, and can be replaced.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false, true);
    public static final Material field_151576_e = new Material(true, true, false);
    public static final Material field_151573_f = new Material(true, true, false);
    public static final Material field_151592_s = new Material(false, true, false);
    public static final Material field_151594_q = new Material(false, false, false);

    private final boolean opaque, solid, replaceable;

    /**
     * Keeps three flags; Minecraft's Material also carries a map colour, flammability, liquidity
     * and push reaction.
     */
    public Material(boolean opaque, boolean solid, boolean replaceable) {
        this.opaque = opaque;
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean isOpaque() {
        return opaque;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isReplaceable() {
        return replaceable;
    }
}
