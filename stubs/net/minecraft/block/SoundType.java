// Stand-in for Minecraft's SoundType: a block's sounds (the stand-in plays none).
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, new SoundEvent("block.wood.place"));
    public static final SoundType field_185852_e = new SoundType(1.0F, 1.5F, new SoundEvent("block.metal.place"));
    public static final SoundType STONE = new SoundType(1.0F, 1.0F, new SoundEvent("block.stone.place"));

    private final float volume, pitch;
    private final SoundEvent placeSound;

    /**
     * Keeps only the place sound; Minecraft's also has break, step, hit and fall sounds.
     */
    public SoundType(float volume, float pitch, SoundEvent placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public SoundEvent func_185841_e() {
        return placeSound;
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }
}
