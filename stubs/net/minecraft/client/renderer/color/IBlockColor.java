// Stand-in for Minecraft's IBlockColor: a block's tint at a position.
package net.minecraft.client.renderer.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReaderBase;

public interface IBlockColor {
    int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex);
}
