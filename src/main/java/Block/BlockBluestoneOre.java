/*
 * An ore block that switches a boolean LIT state on when a player or entity interacts with it, and
 * switches it back off in func_196267_b. Interaction goes through activate, which spawns tinted
 * particles around the exposed faces and writes the lit state only when the block is not already
 * lit. The LIT value also gates func_149750_m and the client-side func_180655_c particle effect.
 * ItemsInit.bluestone is reported as the item provider, with a count of 4 or 5 and an experience
 * amount of 1 to 5.
 */
package Block;

import Item.ItemsInit;

import java.util.Random;

import net.minecraft.block.BlockRedstoneTorch;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockBluestoneOre extends Block {

	/**
	 * LIT is the same property object as BlockRedstoneTorch.field_196528_a, so this block's states
	 * use that class's boolean key.
	 */
	public static final BooleanProperty LIT = BlockRedstoneTorch.field_196528_a;

	public BlockBluestoneOre() {
		super(Block.Properties.func_200945_a(Material.field_151576_e)
				.func_200944_c()
				.func_200951_a(9)
				.func_200948_a(3f, 3f));
		// The default state starts unlit; func_206840_a below must register LIT, or this
		// func_206870_a call has no LIT property to set.
		func_180632_j(func_176223_P().func_206870_a(LIT, false));
	}

	@Override
	public int func_149750_m(IBlockState state) {
		// Returns the parent's value only while lit; an unlit state always gives 0.
		return state.func_177229_b(LIT) ? super.func_149750_m(state) : 0;
	}

	@Override
	public void func_196270_a (IBlockState state, World worldIn, BlockPos pos, EntityPlayer player) {
		activate(state, worldIn, pos);
		super.func_196270_a(state, worldIn, pos, player);
	}

	@Override
	public void func_176199_a (World worldIn, BlockPos pos, Entity entityIn) {
		// This method has no state parameter, so it reads the current state at pos from the world
		// before activating.
		activate(worldIn.func_180495_p(pos), worldIn, pos);
		super.func_176199_a(worldIn, pos, entityIn);

	}

	@Override
	public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer player, EnumHand hand,
			EnumFacing side, float hitX, float hitY, float hitZ) {
		activate(state, worldIn, pos);
		return super.func_196250_a(state, worldIn, pos, player, hand, side, hitX, hitY, hitZ);
	}

	/**
	 * Particles spawn on every call, but the state is written only when LIT is false, so repeated
	 * touches on a lit block cause no further state change.
	 */
	private void activate(IBlockState state, World worldIn, BlockPos pos) {
		spawnParticles(worldIn, pos);
		if (!state.func_177229_b(LIT)) {
			worldIn.func_180501_a(pos, state.func_206870_a(LIT, true), 3);
		}
	}

	/**
	 * Only moves lit to unlit; an unlit state is left untouched, making this the counterpart of
	 * activate.
	 */
	public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random random) {
		if (state.func_177229_b(LIT)) {
			worldIn.func_180501_a(pos, state.func_206870_a(LIT, false), 3);
		}
	}

	public IItemProvider func_199769_a(IBlockState state, World worldIn, BlockPos pos, int fortune) {
		return ItemsInit.bluestone;
	}

	public int func_196264_a(IBlockState state, Random random) {
		// 4 + nextInt(2) yields 4 or 5.
		return 4 + random.nextInt(2);
	}

	@Override
	public void func_196255_a(IBlockState state, World worldIn, BlockPos pos, float chancePerItem, int fortune) {
		super.func_196255_a(state, worldIn, pos, chancePerItem, fortune);
	}

	public int getExpDrop(IBlockState state, IWorldReader world, BlockPos pos, int fortune) {
		// Yields 0 only when the reader is a World and func_199769_a returns this block itself;
		// otherwise 1 + nextInt(5), which is 1 to 5.
		return world instanceof World && this.func_199769_a(state, (World) world, pos, fortune) == this ? 0 : 1 + RANDOM.nextInt(5);
	}

	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// On the client, particles keep appearing only while the state is lit.
		if (stateIn.func_177229_b(LIT)) {
			spawnParticles(worldIn, pos);
		}

	}

	private void spawnParticles(World world, BlockPos pos) {
		Random random = world.field_73012_v;

		// One particle per face whose neighbour fails func_200015_d; along that face's axis the
		// coordinate is 0.5 + 0.5625 times the face offset, so +1 gives 1.0625 and -1 gives
		// -0.0625, just outside the face, while the other two coordinates are random in [0, 1).
		for (EnumFacing enumfacing : EnumFacing.values()) {
			BlockPos blockpos = pos.func_177972_a(enumfacing);
			if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos)) {
				EnumFacing.Axis axis = enumfacing.func_176740_k();
				double d1 = axis == EnumFacing.Axis.X ? 0.5D + 0.5625D * enumfacing.func_82601_c()
						: random.nextFloat();
				double d2 = axis == EnumFacing.Axis.Y ? 0.5D + 0.5625D * enumfacing.func_96559_d()
						: random.nextFloat();
				double d3 = axis == EnumFacing.Axis.Z ? 0.5D + 0.5625D * enumfacing.func_82599_e()
						: random.nextFloat();
				world.func_195594_a(
						particleColor(),
						pos.func_177958_n() + d1, pos.func_177956_o() + d2, pos.func_177952_p() + d3,
						0.0D, 0.0D, 0.0D);
			}
		}

	}

	/**
	 * Components 0.4, 0.4, 1.0 weight the particle toward blue; a subclass can override this to
	 * change the tint.
	 */
	protected RedstoneParticleData particleColor() {
		return new RedstoneParticleData(0.4F, 0.4F, 1.0F, 1.0F);
	}

	protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
		builder.func_206894_a(new IProperty[] { LIT });
	}

}
