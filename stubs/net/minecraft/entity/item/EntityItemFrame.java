// Stand-in for Minecraft's item frame: hangs in a block space facing away from the block it is on, showing an item turned 0..7.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
    private final EnumFacing facing;
    public ItemStack displayedItem = new ItemStack(null, 0);
    public int rotation;

    public EntityItemFrame(World world, BlockPos pos, EnumFacing facing) {
        super(world);
        this.facing = facing;
        posX = pos.func_177958_n() + 0.5D;
        posY = pos.func_177956_o() + 0.5D;
        posZ = pos.func_177952_p() + 0.5D;
    }

    public EnumFacing func_174811_aO() {
        return facing;
    }

    public int func_174866_q() {
        return displayedItem.isEmpty() ? 0 : rotation % 8 + 1;
    }
}
