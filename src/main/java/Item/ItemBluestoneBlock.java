/*
 * Item that puts the blue mixed block, with its BLUESTONE property true, on top of the clicked
 * block. It accepts only a click on the top face, and only when the position above passes
 * world.func_175623_d, the block's default state is valid there and the player passes
 * func_175151_a for it; any other case returns FAIL without changing the stack.
 */
package Item;

import Block.BlockMixedBlock;
import Block.BlocksInit;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestoneBlock extends Item {
	private final IBlockState bluestoneState;

	public ItemBluestoneBlock() {
		super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));

		this.bluestoneState = BlocksInit.mixstone_block_blue.func_176223_P();
	}

	// Place blocks into the world on use of the given context (i.e. the player)
	public EnumActionResult func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos clickPos = context.func_195995_a();
		EntityPlayer player = context.func_195999_j();
		EnumFacing blockSideFacing = context.func_196000_l();

		boolean flagPossiblePlace = blockSideFacing == EnumFacing.UP
				&& world.func_175623_d(clickPos.func_177984_a());
		boolean flagValidPosition = this.bluestoneState.func_196955_c(world, clickPos.func_177984_a());

		if (flagPossiblePlace && flagValidPosition) {
			// With the face fixed to UP, this is the same position above the click that the
			// earlier checks examined.
			BlockPos blockpos = clickPos.func_177972_a(blockSideFacing);
			ItemStack itemstack = context.func_195996_i();

			if (player.func_175151_a(blockpos, blockSideFacing, itemstack)) {
				// The stack shrinks before the block is written, and world.func_195593_d runs only
				// if a BlockMixedBlock actually ended up at the position.
				itemstack.func_190918_g(1);
				world.func_175656_a(blockpos,
						BlocksInit.mixstone_block_blue.func_176223_P().func_206870_a(BlockMixedBlock.BLUESTONE, true));
				Block block = world.func_180495_p(blockpos).func_177230_c();
				if (block instanceof BlockMixedBlock) {
					world.func_195593_d(blockpos, block);
				}

				return EnumActionResult.SUCCESS;
			} else {
				return EnumActionResult.FAIL;
			}
		} else {
			return EnumActionResult.FAIL;
		}
	}
}
