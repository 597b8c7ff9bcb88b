/*
 * Item that places a standing or wall mixed torch. Server-side clicks reach tryPlace through
 * func_195939_a, and ItemBluestone calls tryPlace directly with the replace flag set. tryPlace
 * takes a state from getStateForPlacement, writes it with placeBlock, then runs the post-placement
 * hook, sound and stack shrink. placeBlock sets static start and power values on BlockMixedTorch
 * before each world write, keeping the latest call's values.
 */
package Item;

import Block.BlockMixedTorch;
import Block.BlockMixedTorchWall;
import Block.BlocksInit;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;

public class ItemBluestoneTorch extends Item {
	private final IBlockState bluestoneTorchState;
	/**
	 * Both defaults are read once at construction, so BlocksInit.mixedTorch and mixedTorchWall
	 * must already exist.
	 */
	private final IBlockState bluestoneTorchWallState;

	public ItemBluestoneTorch() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));

		this.bluestoneTorchState = BlocksInit.mixedTorch.func_176223_P();
		this.bluestoneTorchWallState = BlocksInit.mixedTorchWall.func_176223_P();
	}

	// Place blocks into the world on use of the given context (i.e. the player)
	protected boolean placeBlock(BlockItemUseContext context, IBlockState stateIn, boolean replaceRedstoneTorch) {
		// Sets the torch values of the new torch the item creates depending on if we're
		// placing the new torch on a block or an existing torch
		if (replaceRedstoneTorch) {
			// 1 and 0x5F00 apply when ItemBluestone converts a redstone torch; func_195939_a
			// always passes false and gets 4 and 0x4F00. Both are written to BlockMixedTorch even
			// for wall torches.
			BlockMixedTorch.tileStartVal = 1;
			BlockMixedTorch.tilePowerVal = 0x5F00;
		} else {
			BlockMixedTorch.tileStartVal = 4;
			BlockMixedTorch.tilePowerVal = 0x4F00;
		}

		// This is if we're placing a new wall-mounted torch
		if (stateIn.func_177230_c() instanceof BlockMixedTorchWall) {
			// A DOWN click keeps the facing from the computed state; any other clicked face
			// becomes the facing, e.g. a click on a block's east face gives EAST. Only FACING is
			// carried over; all other properties come from the default wall state.
			EnumFacing blockSideFacing = context.func_196000_l() == EnumFacing.DOWN ? stateIn.func_177229_b(BlockMixedTorchWall.FACING) : context.func_196000_l();
			return context.func_195991_k().func_180501_a(context.func_195995_a(),
					bluestoneTorchWallState.func_206870_a(BlockMixedTorchWall.FACING, blockSideFacing), 11);
		}
		// This is if we're placing a new regular torch
		else if (stateIn.func_177230_c() instanceof BlockMixedTorch) {
			// Writes the stored default state, ignoring every property of stateIn.
			return context.func_195991_k().func_180501_a(context.func_195995_a(), bluestoneTorchState, 11);
		}

		return false;
	}

	// Places a bluestone torch, on the server side only
	public EnumActionResult func_195939_a(ItemUseContext context) {
		if (context.func_195991_k().field_72995_K) {
			return EnumActionResult.PASS;
		} else {
			return this.tryPlace(new BlockItemUseContext(context), false);
		}
	}

	// Tries to place the block and, on success, plays the placement sound and uses up one item
	public EnumActionResult tryPlace(BlockItemUseContext context, boolean replaceRedstoneTorch) {
		if (!context.func_196011_b()) {
			return EnumActionResult.FAIL;
		} else {
			IBlockState iblockstate = this.getStateForPlacement(context);

			if (iblockstate == null) {
				return EnumActionResult.FAIL;
			} else if (!this.placeBlock(context, iblockstate, replaceRedstoneTorch)) {
				return EnumActionResult.FAIL;
			} else {
				BlockPos blockpos = context.func_195995_a();
				World world = context.func_195991_k();
				EntityPlayer entityplayer = context.func_195999_j();
				ItemStack itemstack = context.func_195996_i();
				IBlockState iblockstate1 = world.func_180495_p(blockpos);
				Block block = iblockstate1.func_177230_c();

				if (block == iblockstate.func_177230_c()) {
					block.func_180633_a(world, blockpos, iblockstate1, entityplayer, itemstack);

					if (entityplayer instanceof EntityPlayerMP) {
						CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) entityplayer, blockpos,
								itemstack);
					}
				}

				SoundType soundtype = iblockstate1.getSoundType(world, blockpos,
						context.func_195999_j());
				world.func_184133_a(entityplayer, blockpos, soundtype.func_185841_e(), SoundCategory.BLOCKS,
						(soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
				itemstack.func_190918_g(1);
				return EnumActionResult.SUCCESS;
			}
		}
	}

	@Nullable
	protected IBlockState getStateForPlacement(BlockItemUseContext context) {
		EnumFacing blockSideFacing = context.func_196000_l();

		// A top-face click, or the UP face ItemBluestone passes for a standing torch, picks the
		// standing torch under the usual canPlace check.
		if (blockSideFacing == EnumFacing.UP) {
			IBlockState iblockstate = BlocksInit.mixedTorch.func_196258_a(context);
			return iblockstate != null && this.canPlace(context, iblockstate) ? iblockstate : null;
		} else {
			// The wall state is computed once here, so every non-DOWN direction below tests that
			// same state at the same position.
			IBlockState iblockstate = BlocksInit.mixedTorchWall.func_196258_a(context);
			IBlockState iblockstate1 = null;
			IWorldReaderBase iworldreaderbase = context.func_195991_k();
			BlockPos blockpos = context.func_195995_a();

			// UP is skipped and DOWN stands for the standing torch; e.g. a list NORTH, DOWN, ...
			// tries the wall state first and the standing torch only if the wall state is not
			// valid there.
			for (EnumFacing enumfacing : context.func_196009_e()) {
				if (enumfacing != EnumFacing.UP) {
					IBlockState iblockstate2 = (enumfacing == EnumFacing.DOWN)
							? BlocksInit.mixedTorch.func_196258_a(context)
							: iblockstate;
					if (iblockstate2 != null && iblockstate2.func_196955_c(iworldreaderbase, blockpos)) {
						iblockstate1 = iblockstate2;
						break;
					}
				}
			}

			// The first valid candidate must still pass the world's check; with no valid candidate
			// the result is null and tryPlace returns FAIL.
			return (iblockstate1 != null && iworldreaderbase.func_195584_a(iblockstate1, blockpos)) ? iblockstate1
					: null;
		}
	}

	protected boolean canPlace(BlockItemUseContext context, IBlockState state) {
		return state.func_196955_c(context.func_195991_k(), context.func_195995_a())
				&& context.func_195991_k().func_195584_a(state, context.func_195995_a());
	}
}
