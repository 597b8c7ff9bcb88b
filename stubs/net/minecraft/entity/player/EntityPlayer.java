// Stand-in for Minecraft's EntityPlayer: holds a stack in each hand and looks in some directions, nearest first
// (its horizontal facing is the nearest horizontal one); may edit the world unless its abilities say otherwise.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public EnumFacing[] lookDirections = { EnumFacing.NORTH, EnumFacing.DOWN, EnumFacing.WEST, EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH };

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.offHand;
    }

    public EnumFacing func_174811_aO() {
        for (EnumFacing facing : lookDirections) {
            if (facing.func_176740_k().func_176722_c()) {
                return facing;
            }
        }
        return EnumFacing.NORTH;
    }

    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }
}
