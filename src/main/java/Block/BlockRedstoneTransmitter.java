/*
 * A directional block holding FACING and MODE in its state, with TRANSMITT as the default mode.
 * getTransmittedPower reports the power WorldRedstoneHandler sees at the block, but only toward
 * one side. On a neighbour change where worldIn.field_72995_K is false, the block sends an update
 * call to each of the 16 positions ahead of it along FACING.
 */
package Block;

import World.WorldRedstoneHandler;

import net.minecraft.block.BlockDirectional;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockRedstoneTransmitter extends Block {
	public static final DirectionProperty FACING = BlockDirectional.field_176387_N;
	/**
	 * A state property named "mode" whose values serialise as "transmitt" and "enable".
	 */
	public static final EnumProperty<EnumTransmitterMode> MODE = EnumProperty.func_177709_a("mode",
			EnumTransmitterMode.class);

	public BlockRedstoneTransmitter() {
		super(Block.Properties.func_200945_a(Material.field_151576_e));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, EnumFacing.NORTH).func_206870_a(MODE, EnumTransmitterMode.TRANSMITT));
	}

	
	public int tickRate(World worldIn) {
		// A fixed value of 2, whatever the world.
		return 2;
	}

	@Override
	public IBlockState func_196258_a(BlockItemUseContext context) {
		// FACING becomes the func_176734_d of the context's func_196010_d direction.
		return this.func_176223_P().func_206870_a(FACING,
				context.func_196010_d().func_176734_d());
	}

	public int getTransmittedPower(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side,
			WorldRedstoneHandler redstonehandler) {
		// Answers only when the queried side, passed through func_176734_d, equals FACING; every
		// other side gets -1.
		if (side.func_176734_d() == blockState.func_177229_b(FACING)) {
			return redstonehandler.isBlockIndirectlyGettingPowered(pos);
		}
		return -1;
	}

	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block neighborBlock,
			BlockPos fromPos) {
		if (!worldIn.field_72995_K) {
			blockChange(worldIn, pos, state);
		}
	}

	private void blockChange(World worldIn, BlockPos pos, IBlockState state) {
		// Covers distances 1 to 16 inclusive. At each position the transmitter's own state, not
		// the target's, is passed as both old and new state with flag 2.
		for (int dist = 1; dist <= 16; dist++) {
			EnumFacing facing = state.func_177229_b(FACING);
			BlockPos pos_int = pos.func_177967_a(facing, dist);
			worldIn.func_184138_a(pos_int, state, state, 2);
		}
	}

	/**** ENUMS ****/
	public enum EnumTransmitterMode implements IStringSerializable {
		TRANSMITT("transmitt"), ENABLE("enable");

		private final String name;

		EnumTransmitterMode(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// Both toString and func_176610_l return the lower-case name given in the constructor.
			return func_176610_l();
		}

		public String func_176610_l() {
			return this.name;
		}
	}

	protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
		builder.func_206894_a(FACING, MODE);
	}
}
