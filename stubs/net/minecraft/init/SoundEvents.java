// Stand-in for Minecraft's SoundEvents (the stand-in plays none).
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187556_aj = new SoundEvent("block.comparator.click");
    public static final SoundEvent field_187745_eA = new SoundEvent("block.redstone_torch.burnout");
}
