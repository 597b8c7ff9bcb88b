/*
 * Extends BlockBluestoneOre: the item provider always returns greenstone, whatever the state,
 * position or fortune, and the particle colour is light green dust (red 0.4, green 1.0, blue 0.4,
 * scale 1.0).
 */
package Block;

import Item.ItemsInit;

import net.minecraft.block.state.IBlockState;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockGreenstoneOre extends BlockBluestoneOre {

	@Override
	public IItemProvider func_199769_a(IBlockState state, World worldIn, BlockPos pos, int fortune) {
		return ItemsInit.greenstone;
	}

	@Override
	protected RedstoneParticleData particleColor() {
		return new RedstoneParticleData(0.4F, 1.0F, 0.4F, 1.0F);
	}
}
