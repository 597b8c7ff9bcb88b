/*
 * A horizontally faced variant of BlockMixedTorch that works on a 12-bit power value, with red,
 * green and blue in the low, middle and high nibbles. Shape, survival checks, neighbour updates,
 * rotation and mirroring are all handed to Blocks.field_196591_bQ. shouldBeOff reads the signal
 * from the neighbour in the direction derived from FACING, together with the TileEntityPower at
 * pos, to build a per-colour mask. func_180656_a and the client particle code both work from
 * getActiveSignal.
 */
package Block;

import Tileentity.TileEntityPower;

import World.WorldRedstoneHandler;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.DirectionProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMixedTorchWall extends BlockMixedTorch {
	/**
	 * Holds only horizontal directions; placement reads this same property from the state that
	 * Blocks.field_196591_bQ picks.
	 */
	public static final DirectionProperty FACING = BlockHorizontal.field_185512_D;

	public BlockMixedTorchWall() {
		// The default state faces NORTH and is lit; TORCHTYP keeps the state container's default.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, EnumFacing.NORTH).func_206870_a(LIT, true));
	}

	@Override
	public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos) {
		return Blocks.field_196591_bQ.func_196244_b(state, worldIn, pos);
	}

	@Override
	public boolean func_196260_a(IBlockState state, IWorldReaderBase worldIn, BlockPos pos) {
		return Blocks.field_196591_bQ.func_196260_a(state, worldIn, pos);
	}

	@Override
	public IBlockState func_196271_a(IBlockState stateIn, EnumFacing facing, IBlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		return Blocks.field_196591_bQ.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}

	@Nullable
	@Override
	public IBlockState func_196258_a(BlockItemUseContext context) {
		// Blocks.field_196591_bQ decides placement. A null result is passed through unchanged;
		// otherwise only its FACING is copied onto this block's default state, so LIT and TORCHTYP
		// keep their defaults.
		IBlockState iblockstate = Blocks.field_196591_bQ.func_196258_a(context);
		return iblockstate == null ? null : this.func_176223_P().func_206870_a(FACING, iblockstate.func_177229_b(FACING));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Each particle colour channel is 1.0 if its nibble of the active signal is nonzero and
		// 0.4 otherwise, and no particle spawns when all three nibbles are zero. Example: power
		// 0x300 gives colour (0.4, 0.4, 1.0).
		int power = getActiveSignal(worldIn, pos, stateIn);
		boolean particle = false;
		float f0 = 0.4F;
		float f1 = 0.4F;
		float f2 = 0.4F;

		if ((power & 0x00F) > 0) {
			f0 = 1.0F;
			particle = true;
		}
		if ((power & 0x0F0) > 0) {
			f1 = 1.0F;
			particle = true;
		}
		if ((power & 0xF00) > 0) {
			f2 = 1.0F;
			particle = true;
		}

		if (particle) {
			// Particles sit at the block centre, jittered by up to ±0.1 on each axis. They are
			// shifted 0.27 along the x and z components of the direction derived from FACING and
			// raised to 0.92 above the block's base.
			EnumFacing enumfacing = stateIn.func_177229_b(FACING).func_176734_d();
			double d1 = pos.func_177958_n() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D + 0.27D * enumfacing.func_82601_c();
			double d2 = pos.func_177956_o() + 0.7D + (rand.nextDouble() - 0.5D) * 0.2D + 0.22D;
			double d3 = pos.func_177952_p() + 0.5D + (rand.nextDouble() - 0.5D) * 0.2D + 0.27D * enumfacing.func_82599_e();
			worldIn.func_195594_a(new RedstoneParticleData(f0, f1, f2, 1.0F), d1, d2, d3, 0.0D, 0.0D, 0.0D);
		}

	}

	@Override
	protected int shouldBeOff(World worldIn, BlockPos pos, IBlockState state) {
		// Returns a bit mask with bit 0 for red, bit 1 for green and bit 2 for blue. A bit is set
		// for each colour the tile reports as present whose nibble in the neighbour's signal is
		// nonzero. Example: with red and blue present, input 0x005 gives mask 1.
		EnumFacing enumfacing = state.func_177229_b(FACING).func_176734_d();
		WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);
		int sh_off = 0;
		int i = redstoneHandler.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);
		// Stays true only while every present colour is powered, and also stays true when no
		// colour is present.
		boolean nand_flag = true;
		if (tilepower.getRedPresentFromTile()) {
			if ((i & 0x00F) > 0) {
				sh_off = 1;
			} else {
				nand_flag = false;
			}
		}
		if (tilepower.getGreenPresentFromTile()) {
			if ((i & 0x0F0) > 0) {
				sh_off |= 1 << 1;
			} else {
				nand_flag = false;
			}
		}
		if (tilepower.getBluePresentFromTile()) {
			if ((i & 0xF00) > 0) {
				sh_off |= 1 << 2;
			} else {
				nand_flag = false;
			}
		}
		// When the repeater lock is set, the per-colour mask is replaced: the tile's
		// getPresentFromTile() value if all present colours are powered, otherwise 0.
		if (tilepower.getRepeaterLock()) {
			if (nand_flag) {
				sh_off = tilepower.getPresentFromTile();
			} else {
				sh_off = 0;
			}
		}

		return sh_off;
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side) {
		// The side equal to FACING always gets 0.
		if (blockState.func_177229_b(FACING) != side) {
			int sig = getActiveSignal(blockAccess, pos, blockState);
			// If green or blue carries power while the red nibble is zero, every bit above the low
			// 12 is set and the int turns negative. Example: 0x0F0 returns 0xFFFFF0F0, while 0x0F5
			// is returned as is.
			if ((sig & 0xFFF) > 15 && (sig & 0x00F) == 0) {
				return sig | 0xFFFFF000;
			}
			return sig;
		} else {
			return 0;
		}
	}

	@Override
	public IBlockState func_185499_a(IBlockState state, Rotation rot) {
		return Blocks.field_196591_bQ.func_185499_a(state, rot);
	}

	@Override
	public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
		return Blocks.field_196591_bQ.func_185471_a(state, mirrorIn);
	}

	@Override
	protected void func_206840_a(net.minecraft.state.StateContainer.Builder<Block, IBlockState> builder) {
		// FACING is added beside the inherited LIT and TORCHTYP because the constructor's default
		// state sets FACING and LIT.
		builder.func_206894_a(FACING, LIT, TORCHTYP);
	}
}
