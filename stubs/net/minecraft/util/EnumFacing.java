// Stand-in for Minecraft's EnumFacing: the six directions, their offsets and turns.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Each constant carries only its offsets and horizontal index; Minecraft's EnumFacing has many
 * more members.
 */
public enum EnumFacing implements IStringSerializable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x, y, z, horizontalIndex;

    EnumFacing(int x, int y, int z, int horizontalIndex) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.horizontalIndex = horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to rotate " + this);
        }
    }

    public EnumFacing func_176735_f() {
        return func_176746_e().func_176734_d();
    }

    public Axis func_176740_k() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    public String func_176610_l() {
        return name().toLowerCase();
    }

    public enum Axis {
        X, Y, Z;

        public boolean func_176722_c() {
            return this != Y;
        }
    }

    public enum Plane implements Iterable<EnumFacing> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final EnumFacing[] facings;

        Plane(EnumFacing... facings) {
            this.facings = facings;
        }

        public Iterator<EnumFacing> iterator() {
            return Arrays.asList(facings).iterator();
        }
    }
}
