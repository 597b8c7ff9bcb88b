/*
 * A block rendered as cutout and solid on every face, whose colour derives from the mixed 12-bit
 * power it receives. getActualColor asks WorldRedstoneHandler for the power at a position, while
 * the client-only colorMultiplier turns such a value into an opaque ARGB int by mixing each nibble
 * into red, green and blue components.
 */
package Block;

import World.WorldRedstoneHandler;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMulticolor extends Block {
	private int color = 0;

	public BlockMulticolor() {
		super(Block.Properties.func_200945_a(Material.field_151592_s));
	}

	public static int getActualColor(World worldIn, BlockPos pos) {
		WorldRedstoneHandler redstonehandler = new WorldRedstoneHandler(worldIn);
		IBlockState state = worldIn.func_180495_p(pos);
		worldIn.func_184138_a(pos, state, state, 3);
		// Only the three 4-bit colour nibbles are kept, and any higher bits from receivePower are
		// dropped.
		return redstonehandler.receivePower(pos) & 0xFFF;
	}

	@OnlyIn(Dist.CLIENT)
	public static int colorMultiplier(int powerIn) {
		// Each nibble is scaled to 0..1. A channel's own component is 0.4 plus 0.6 times that
		// share, or 0.3 when the nibble is zero, so a nibble of 1 already jumps from 0.3 to 0.44.
		float red = (powerIn & 0xF) / 15.0F;
		float green = ((powerIn & 0xF0) >> 4) / 15.0F;
		float blue = ((powerIn & 0xF00) >> 8) / 15.0F;
		float red_satred = red * 0.6F + 0.4F;

		if (red == 0.0F) {
			red_satred = 0.3F;
		}

		// The squared cross terms feed other components only near full strength. The 0.7x² − 0.5
		// terms turn positive from nibble 13 up (13/15 gives about 0.026), while the 0.6x² − 0.7
		// terms never exceed −0.1, so the clamps below always zero them.
		float red_satgreen = red * red * 0.7F - 0.5F;
		float red_satblue = red * red * 0.6F - 0.7F;

		float green_satgreen = green * 0.6F + 0.4F;
		if (green == 0.0F) {
			green_satgreen = 0.3F;
		}
		float green_satred = green * green * 0.7F - 0.5F;
		float green_satblue = green * green * 0.6F - 0.7F;

		float blue_satblue = blue * 0.6F + 0.4F;
		if (blue == 0.0F) {
			blue_satblue = 0.3F;
		}
		float blue_satred = blue * blue * 0.7F - 0.5F;
		float blue_satgreen = blue * blue * 0.7F - 0.5F;

		if (red_satgreen < 0.0F) {
			red_satgreen = 0.0F;
		}
		if (red_satblue < 0.0F) {
			red_satblue = 0.0F;
		}
		if (green_satred < 0.0F) {
			green_satred = 0.0F;
		}
		if (green_satblue < 0.0F) {
			green_satblue = 0.0F;
		}
		if (blue_satred < 0.0F) {
			blue_satred = 0.0F;
		}
		if (blue_satgreen < 0.0F) {
			blue_satgreen = 0.0F;
		}

		// Example 0x00F: f1 = 1.0, f2 = 0.2 + 0.3 = 0.5 and f3 = 0.3, which give 255, 127 and 76,
		// packed as 0xFFFF7F4C. Power 0 gives 0xFF4C4C4C.
		float f1 = red_satred + green_satred + blue_satred;
		float f2 = red_satgreen + green_satgreen + blue_satgreen;
		float f3 = red_satblue + green_satblue + blue_satblue;

		// The sums can pass 1.0; with all nibbles at 15, f1 is 1.4. Each product is therefore
		// passed to MathHelper.func_76125_a with bounds 0 and 255 before packing.
		int i = MathHelper.func_76125_a((int) (f1 * 255.0F), 0, 255);
		int j = MathHelper.func_76125_a((int) (f2 * 255.0F), 0, 255);
		int k = MathHelper.func_76125_a((int) (f3 * 255.0F), 0, 255);
		return 0xFF000000 | (i << 16) | (j << 8) | k;
	}

	public int getColor() {
		return color;
	}
	
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	
	/**
	 * Reports SOLID for every face, whatever the state.
	 */
	public BlockFaceShape func_193383_a(IBlockReader worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.SOLID;
	}
}
