/*
 * Places the green mixstone block on top of the clicked block. The clicked face must be UP, and
 * the position above must pass world.func_175623_d and greenstoneState.func_196955_c. The player
 * must also pass func_175151_a there. The block is then written with GREENSTONE true and, if it
 * reads back as a BlockMixedBlock, passed to world.func_195593_d.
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

public class ItemGreenstoneBlock extends Item
{
    /**
     * Default state used only for the position check; the written state is built again from
     * BlocksInit with GREENSTONE set.
     */
    private final IBlockState greenstoneState;

    public ItemGreenstoneBlock()
    {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));
        this.greenstoneState = BlocksInit.mixstone_block_green.func_176223_P();
    }

    public EnumActionResult func_195939_a(ItemUseContext context)
    {
        World world = context.func_195991_k();
        BlockPos blockPos = context.func_195995_a();
        EntityPlayer player = context.func_195999_j();
        EnumFacing blockSideFacing = context.func_196000_l();



        boolean flagPossiblePlace = blockSideFacing == EnumFacing.UP && world.func_175623_d(blockPos.func_177984_a());
        boolean flagValidPosition = greenstoneState.func_196955_c(world, blockPos.func_177984_a());
        if (flagPossiblePlace && flagValidPosition)
        {
            // The face is already known to be UP, so this moves to the same position above that
            // both checks used.
            blockPos = blockPos.func_177972_a(blockSideFacing);
            ItemStack itemstack = context.func_195996_i();

            /* If player can place, add block */
            if (player.func_175151_a(blockPos, blockSideFacing,itemstack))
            {
                // The stack is changed before the block write, and both happen only after every
                // check has passed.
                itemstack.func_190918_g(1);

                world.func_175656_a(blockPos, BlocksInit.mixstone_block_green.func_176223_P().func_206870_a(BlockMixedBlock.GREENSTONE, true));
                Block block = world.func_180495_p(blockPos).func_177230_c();
                if(block instanceof BlockMixedBlock) world.func_195593_d(blockPos,block);
                return EnumActionResult.SUCCESS;
            }
        }
        return EnumActionResult.FAIL;
    }
}
