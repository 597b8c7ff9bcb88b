// Stand-in for Minecraft's wall torch: hangs on the side of a block, facing away from it, while that side is solid.
package net.minecraft.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;

public class BlockTorchWall extends BlockTorch {
    private static final Map<EnumFacing, VoxelShape> SHAPES = new EnumMap<EnumFacing, VoxelShape>(EnumFacing.class);

    static {
        SHAPES.put(EnumFacing.NORTH, func_208617_a(5.5D, 3.0D, 11.0D, 10.5D, 13.0D, 16.0D));
        SHAPES.put(EnumFacing.SOUTH, func_208617_a(5.5D, 3.0D, 0.0D, 10.5D, 13.0D, 5.0D));
        SHAPES.put(EnumFacing.WEST, func_208617_a(11.0D, 3.0D, 5.5D, 16.0D, 13.0D, 10.5D));
        SHAPES.put(EnumFacing.EAST, func_208617_a(0.0D, 3.0D, 5.5D, 5.0D, 13.0D, 10.5D));
    }

    public BlockTorchWall(Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        builder.func_206894_a(new IProperty[] { BlockHorizontal.field_185512_D });
    }

    public VoxelShape func_196244_b(IBlockState state, IBlockReader world, BlockPos pos) {
        return SHAPES.get(state.func_177229_b(BlockHorizontal.field_185512_D));
    }

    public boolean func_196260_a(IBlockState state, IWorldReaderBase world, BlockPos pos) {
        EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
        BlockPos behind = pos.func_177972_a(facing.func_176734_d());
        return world.func_180495_p(behind).func_193401_d(world, behind, facing) == BlockFaceShape.SOLID;
    }

    public IBlockState func_196258_a(BlockItemUseContext context) {
        for (EnumFacing looking : context.func_196009_e()) {
            if (looking.func_176740_k().func_176722_c()) {
                IBlockState state = func_176223_P().func_206870_a(BlockHorizontal.field_185512_D, looking.func_176734_d());
                if (state.func_196955_c(context.func_195991_k(), context.func_195995_a())) {
                    return state;
                }
            }
        }
        return null;
    }

    public IBlockState func_196271_a(IBlockState state, EnumFacing facing, IBlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return facing.func_176734_d() == state.func_177229_b(BlockHorizontal.field_185512_D) && !state.func_196955_c(world, pos) ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state.func_206870_a(BlockHorizontal.field_185512_D, rotation.rotate(state.func_177229_b(BlockHorizontal.field_185512_D)));
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state.func_206870_a(BlockHorizontal.field_185512_D, mirror.mirror(state.func_177229_b(BlockHorizontal.field_185512_D)));
    }
}
