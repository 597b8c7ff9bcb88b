// Stand-in for Minecraft's BlockTorch: stands on a block whose top is solid, and falls when that goes.
package net.minecraft.block;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;

public class BlockTorch extends Block {
    protected BlockTorch(Properties properties) {
        super(properties);
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Only a solid top below counts here; Minecraft torches also stand on fences, walls and glass.
     */
    public boolean func_196260_a(IBlockState state, IWorldReaderBase world, BlockPos pos) {
        return world.func_180495_p(pos.func_177977_b()).func_193401_d(world, pos.func_177977_b(), EnumFacing.UP) == BlockFaceShape.SOLID;
    }

    public IBlockState func_196271_a(IBlockState state, EnumFacing facing, IBlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return facing == EnumFacing.DOWN && !state.func_196955_c(world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }
}
