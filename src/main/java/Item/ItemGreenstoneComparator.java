/*
 * Places the mixed comparator from this item. On use it returns PASS when the world's
 * field_72995_K flag is set; otherwise it calls tryPlace with the replace flag false. tryPlace
 * checks the context, builds a state through getStateForPlacement and canPlace, lets placeBlock
 * write it, then runs the post-placement calls, sound and stack update. placeBlock hands the
 * replace choice to the block through two static fields on BlockMixedComparator, shared by every
 * caller.
 */
package Item;

import Block.BlockMixedComparator;
import Block.BlocksInit;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemGreenstoneComparator extends Item
{
    /**
     * Default comparator state; getStateForPlacement only uses it to reach the block.
     */
    private final IBlockState greenstoneComparatorState;

    public ItemGreenstoneComparator()
    {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));
        this.greenstoneComparatorState = BlocksInit.mixedComparator.func_176223_P();
    }

    /**
     * Both static values are set before the block test, even when the state turns out not to be a
     * comparator. True gives tileStartVal 1 and tilePowerVal 0x3000; false gives 2 and 0x2000.
     */
    protected boolean placeBlock(BlockItemUseContext context, IBlockState stateIn, boolean replaceRedstoneComparator)
    {
        if(replaceRedstoneComparator)
        {
            BlockMixedComparator.tileStartVal = 1;
            BlockMixedComparator.tilePowerVal = 0x3000;
        }
        else
        {
            BlockMixedComparator.tileStartVal = 2;
            BlockMixedComparator.tilePowerVal = 0x2000;
        }
        // Only a BlockMixedComparator state is written; anything else returns false, which
        // tryPlace reports as FAIL.
        if (stateIn.func_177230_c() instanceof BlockMixedComparator)
        {
            // The facing stored on the comparator comes from func_195992_f().func_176734_d() and
            // replaces whatever field_185512_D value stateIn carried.
            EnumFacing blockSideFacing = context.func_195992_f().func_176734_d();
            return context.func_195991_k().func_180501_a(context.func_195995_a(), stateIn.func_206870_a(BlockMixedComparator.field_185512_D,blockSideFacing), 11);
        }
        return false;
    }


    public EnumActionResult func_195939_a(ItemUseContext context)
    {
        // This entry point always passes false, so the 1 and 0x3000 values are set only when
        // another caller invokes tryPlace with true.
        return context.func_195991_k().field_72995_K ? EnumActionResult.PASS : this.tryPlace(new BlockItemUseContext(context),false);
    }

    /**
     * Each rejection returns FAIL before the sound or stack is touched; only an accepted state and
     * a successful world write reach the success branch.
     */
    public EnumActionResult tryPlace(BlockItemUseContext context,boolean replaceRedstoneComparator)
    {
        if (!context.func_196011_b())
        {
            return EnumActionResult.FAIL;
        }
        else
        {
            IBlockState iblockstate = this.getStateForPlacement(context);
            if (iblockstate == null)
            {
                return EnumActionResult.FAIL;
            }
            else if (!this.placeBlock(context, iblockstate,replaceRedstoneComparator))
            {
                return EnumActionResult.FAIL;
            }
            else
            {
                BlockPos blockpos = context.func_195995_a();
                World world = context.func_195991_k();
                EntityPlayer entityplayer = context.func_195999_j();
                ItemStack itemstack = context.func_195996_i();
                // The world is read again after the write; the hook and trigger below run only if
                // this block equals the placed one.
                IBlockState iblockstate1 = world.func_180495_p(blockpos);
                Block block = iblockstate1.func_177230_c();

                if (block == iblockstate.func_177230_c())
                {
                    block.func_180633_a(world, blockpos, iblockstate1, entityplayer, itemstack);

                    if (entityplayer instanceof EntityPlayerMP)
                    {
                        CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)entityplayer, blockpos, itemstack);
                    }
                }

                SoundType soundtype = iblockstate1.getSoundType(world, blockpos, context.func_195999_j());
                // With a SoundType whose first and second values are both 1.0, the sound plays
                // with (1.0 + 1) / 2 = 1.0 and 1.0 * 0.8 = 0.8.
                world.func_184133_a(entityplayer, blockpos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                itemstack.func_190918_g(1);
                return EnumActionResult.SUCCESS;
            }
        }
    }

    @Nullable
    protected IBlockState getStateForPlacement(BlockItemUseContext context)
    {
        // The comparator block builds the candidate from the context; a null result or a failed
        // canPlace means nothing is placed.
        IBlockState iblockstate = this.greenstoneComparatorState.func_177230_c().func_196258_a(context);
        return iblockstate != null && this.canPlace(context, iblockstate) ? iblockstate : null;
    }

    protected boolean canPlace(BlockItemUseContext context, IBlockState state)
    {
        // Requires the state's func_196955_c at the position and then the world's func_195584_a.
        return state.func_196955_c(context.func_195991_k(), context.func_195995_a()) && context.func_195991_k().func_195584_a(state, context.func_195995_a());
    }
}
