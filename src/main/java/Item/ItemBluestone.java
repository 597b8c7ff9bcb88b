/*
 * Item that places the mixed wire block and converts clicked redstone parts. func_195939_a
 * inspects the clicked block: a redstone torch is overwritten and handed to a new
 * ItemBluestoneTorch's tryPlace with the replace flag set, redstone wire is overwritten and placed
 * here with the flag set, and anything else is placed normally. tryPlace gets a state from
 * getStateForPlacement, which rejects states failing canPlace, and writes it through placeBlock.
 * It then runs the block's post-placement hook, the sound and the stack shrink. placeBlock sets
 * the static BlockMixedWire.tileStartVal before every world write, so all placements share it and
 * it holds the latest call's value.
 */
package Item;

import Block.BlockMixedWire;
import Block.BlocksInit;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockRedstoneTorchWall;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.properties.RedstoneSide;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestone extends Item {
	/**
	 * Default wire state read once in the constructor, so BlocksInit.mixedWire must exist before
	 * this item is built; placeBlock starts from it every time.
	 */
	private final IBlockState bluestoneWireState;

	public ItemBluestone() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));

		this.bluestoneWireState = BlocksInit.mixedWire.func_176223_P();
	}

	// Place blocks into the world on use of the given context (i.e. the player)
	protected boolean placeBlock(BlockItemUseContext context, IBlockState stateIn, boolean replaceRedstoneWire) {
		// 5 marks a placement that replaced redstone wire, 4 a plain one.
		if (replaceRedstoneWire) {
			BlockMixedWire.tileStartVal = 5;
		} else {
			BlockMixedWire.tileStartVal = 4;
		}
		IBlockState iblockstate = this.bluestoneWireState;

		// Only the four horizontal side values are copied from the computed state; e.g. a computed
		// state with just its north side set yields the default state with that north value and
		// all other properties at their defaults.
		for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
			RedstoneSide redstoneside = stateIn.func_177229_b(BlockMixedWire.FACING_PROPERTY_MAP.get(enumfacing));
			iblockstate = iblockstate.func_206870_a(BlockMixedWire.FACING_PROPERTY_MAP.get(enumfacing), redstoneside);
		}

		return context.func_195991_k().func_180501_a(context.func_195995_a(), iblockstate, 11);
	}

	// Replaces a clicked redstone torch with a bluestone torch, or a clicked
	// redstone wire with bluestone wire; otherwise places bluestone wire normally
	public EnumActionResult func_195939_a(ItemUseContext context) {
		BlockPos pos = context.func_195995_a();

		boolean replaceRedstoneWire = false;

		IBlockState state = context.func_195991_k().func_180495_p(pos);

		// The standing torch maps to facing UP and the wall torch keeps its own facing, so the
		// torch item's getStateForPlacement takes its standing branch for UP and its wall branch
		// otherwise.
		if (state.func_177230_c() == Blocks.field_150429_aA || state.func_177230_c() == Blocks.field_196677_cy) {
			ItemBluestoneTorch torch = new ItemBluestoneTorch();

			EnumFacing torchFace = (state.func_177230_c() == Blocks.field_150429_aA) ? EnumFacing.UP
					: state.func_177229_b(BlockRedstoneTorchWall.field_196530_b);

			// The clicked torch is overwritten first so the replacement can occupy that same
			// position; the context's held stack is passed on, so the torch item's tryPlace
			// shrinks this item's stack.
			context.func_195991_k().func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

			return torch.tryPlace(new BlockItemUseContext(context.func_195991_k(), context.func_195999_j(),
					context.func_195996_i(), pos, torchFace, context.func_195997_m(), context.func_195993_n(),
					context.func_195994_o()), true);
		} else if (state.func_177230_c() == Blocks.field_150488_af) {
			// Same overwrite for wire; the flag makes placeBlock write tileStartVal 5 rather than
			// 4.
			context.func_195991_k().func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
			replaceRedstoneWire = true;
		}
		return this.tryPlace(new BlockItemUseContext(context), replaceRedstoneWire);
	}

	// Tries to place the block and, on success, plays the placement sound and uses up one item
	public EnumActionResult tryPlace(BlockItemUseContext context, boolean replaceRedstoneWire) {
		if (!context.func_196011_b()) {
			return EnumActionResult.FAIL;
		} else {
			IBlockState iblockstate = this.getStateForPlacement(context);

			if (iblockstate == null) {
				return EnumActionResult.FAIL;
			} else if (!this.placeBlock(context, iblockstate, replaceRedstoneWire)) {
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
		IBlockState iblockstate = BlocksInit.mixedWire.func_196258_a(context);
		return iblockstate != null && this.canPlace(context, iblockstate) ? iblockstate : null;
	}

	protected boolean canPlace(BlockItemUseContext context, IBlockState state) {
		return state.func_196955_c(context.func_195991_k(), context.func_195995_a())
				&& context.func_195991_k().func_195584_a(state, context.func_195995_a());
	}
}
