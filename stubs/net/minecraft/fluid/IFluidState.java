// Stand-in for Minecraft's IFluidState: the fluid at a position, and the block state it leaves there.
package net.minecraft.fluid;

import net.minecraft.block.state.IBlockState;

public interface IFluidState {
    IBlockState func_206883_i();
}
