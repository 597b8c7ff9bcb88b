// Stand-in for Minecraft's IWorldReaderBase.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldReaderBase extends IBlockReader {
    boolean func_195584_a(IBlockState state, BlockPos pos);
}
