/*
 * A metal block that can be loaded with up to three materials, each tracked as its own boolean
 * property. On the server, clicking with at least five of a matching item sets that property,
 * takes five from the held stack, and notifies the neighbours. func_180656_a folds the three flags
 * into one int, and colorMultiplier packs them into an ARGB colour on the client. The per-instance
 * present_at_start value picks the base drop and decides which added materials are refunded as
 * five items each.
 */
package Block;

import Item.ItemsInit;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Item;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMixedBlock extends Block {

	/**
	 * getDrops tests these through present_at_start bits: 1 for REDSTONE, 2 for GREENSTONE, 4 for
	 * BLUESTONE.
	 */
	public final static BooleanProperty REDSTONE = BooleanProperty.func_177716_a("redstone");
	public final static BooleanProperty GREENSTONE = BooleanProperty.func_177716_a("greenstone");
	public final static BooleanProperty BLUESTONE = BooleanProperty.func_177716_a("bluestone");

	/**
	 * Fixed per instance; selects the base drop and which added materials are not refunded.
	 */
	public final int present_at_start;

	public BlockMixedBlock(int present) {
		super(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(5f, 6f).func_200947_a(SoundType.field_185852_e));

		present_at_start = present;

		// All three flags start false whatever present_at_start is.
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_206870_a(REDSTONE, false)
				.func_206870_a(GREENSTONE, false)
				.func_206870_a(BLUESTONE, false));
	}

	/**
	 * Returns true for every state.
	 */
	public boolean func_149744_f(IBlockState state) {
		return true;
	}

	@Override
	public int func_180656_a(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side) {
		int power = 0;

		// red, green and blue each occupy their own 4-bit channel of the power value
		if (blockState.func_177229_b(REDSTONE)) {
			power = 15;
		} else {
			// With REDSTONE false the starting value 0xfffff000 is negative and already contains
			// the 0xf00 bits, so BLUESTONE then leaves it unchanged; e.g. GREENSTONE alone gives
			// 0xfffff0f0, while REDSTONE plus GREENSTONE gives 15 | 0xf0 = 0xff.
			power = 0xfffff000;
		}

		if (blockState.func_177229_b(GREENSTONE)) {
			power |= 0xf0;
		}

		if (blockState.func_177229_b(BLUESTONE)) {
			power |= 0xf00;
		}

		return power;
	}

	public void func_196259_b(IBlockState state, World worldIn, BlockPos pos, IBlockState oldState) {
		// Passes the new state as both the old and the new argument.
		worldIn.func_184138_a(pos, state, state, 3);
	}

	@OnlyIn(Dist.CLIENT)
	public static int colorMultiplier(boolean blueIn, boolean greenIn, boolean redIn) {
		int i = 20;
		int j = 20;
		int k = 20;

		if (redIn) {
			i = 210;
		}

		if (greenIn) {
			j = 210;
		}

		if (blueIn) {
			k = 210;
		}

		return 0xff000000 | i << 16 | j << 8 | k;
	}

	public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune) {

		// Matches exact values 4 and 2; any other value, including combinations such as 3 or 6,
		// gets the Blocks.field_150451_bX item.
		if (present_at_start == 4) {
			drops.add(new ItemStack(ItemsInit.bluestone_block,1));
		} else if (present_at_start == 2) {
			drops.add(new ItemStack(ItemsInit.greenstone_block,1));
		} else {
			drops.add(new ItemStack(Item.func_150898_a(Blocks.field_150451_bX)));
		}

		// Adds five of each material whose flag is set unless its bit is in present_at_start; e.g.
		// present 4 with BLUESTONE and REDSTONE set drops bluestone_block plus five
		// Items.field_151137_ax, with no bluestone.
		if (state.func_177229_b(BLUESTONE) && ((present_at_start & 4) == 0)) {
			drops.add(new ItemStack(ItemsInit.bluestone, 5));
		}

		if (state.func_177229_b(GREENSTONE) && ((present_at_start & 2) == 0)) {
			drops.add(new ItemStack(ItemsInit.greenstone, 5));
		}

		if (state.func_177229_b(REDSTONE) && ((present_at_start & 1) == 0)) {
			drops.add(new ItemStack(Items.field_151137_ax, 5));
		}

	}

	@Override
	public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {

		boolean update = false;

		// The client returns true at once; every state change happens on the server.
		if (worldIn.field_72995_K) {
			return true;
		} else {

			ItemStack heldStack = playerIn.func_184586_b(hand);

			// Item and count come from field_71071_by.func_70448_g(), but the five are taken from
			// the hand's stack; a count above 4 means at least five. Each branch compares the same
			// stack to a different item, so one click adds at most one material.
			if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone && !state.func_177229_b(BLUESTONE) && playerIn.field_71071_by.func_70448_g().func_190916_E() > 4) {
				state = state.func_206870_a(BLUESTONE, true);
				heldStack.func_190918_g(5);
				update = true;
			}

			if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone && !state.func_177229_b(GREENSTONE) && playerIn.field_71071_by.func_70448_g().func_190916_E() > 4) {
				state = state.func_206870_a(GREENSTONE, true);
				heldStack.func_190918_g(5);
				update = true;
			}

			if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax && !state.func_177229_b(REDSTONE) && playerIn.field_71071_by.func_70448_g().func_190916_E() > 4) {
				state = state.func_206870_a(REDSTONE, true);
				heldStack.func_190918_g(5);
				update = true;
			}

			if (update) {
				// Writes the new state, tells all six adjacent positions about it, then calls
				// markAndNotifyBlock; with no material added the click returns false.
				worldIn.func_180501_a(pos, state, 3);
				for (EnumFacing facing : EnumFacing.values()) {
					worldIn.func_195593_d(pos.func_177972_a(facing), this);
				}
				worldIn.markAndNotifyBlock(pos, worldIn.func_175726_f(pos), state, state, 3);
				return true;
			} else {
				return false;
			}
		}
	}

	protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
		// All three flags must be registered here for the constructor's default state to set them.
		builder.func_206894_a(new IProperty[] { REDSTONE, GREENSTONE, BLUESTONE });
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}

	/**
	 * Every face reports SOLID whatever the state.
	 */
	public BlockFaceShape func_193383_a(IBlockReader worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.SOLID;
	}

}
