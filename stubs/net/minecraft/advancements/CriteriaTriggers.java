// Stand-in for Minecraft's CriteriaTriggers: the advancement trigger for a placed block (the stand-in has no advancements).
package net.minecraft.advancements;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class CriteriaTriggers {
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();

    public static class PlacedBlockTrigger {
        public void func_193173_a(EntityPlayerMP player, BlockPos pos, ItemStack item) {
        }
    }
}
