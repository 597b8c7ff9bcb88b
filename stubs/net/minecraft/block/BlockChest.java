// Stand-in for Minecraft's chest: a 27-slot inventory block (single chests only).
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockChest extends BlockInventory {
    public BlockChest() {
        super(27);
    }

    public IInventory func_196309_a(IBlockState state, World world, BlockPos pos, boolean allowBlocked) {
        return (IInventory) world.func_175625_s(pos);
    }
}
