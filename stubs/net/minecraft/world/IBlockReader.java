// Stand-in for Minecraft's IBlockReader: reads block states and tile entities.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    IBlockState func_180495_p(BlockPos pos);

    TileEntity func_175625_s(BlockPos pos);
}
