/*
 * Places the mixed wire block from this item. On use it first inspects the block at the context
 * position. One of two torch blocks, or the block read through BlockRedstoneRepeater's facing
 * property, is overwritten and handed to a new ItemGreenstoneTorch or ItemGreenstoneRepeater,
 * whose tryPlace then runs with its replace flag true. A Blocks.field_150488_af block is
 * overwritten and wire is placed with replace true; any other block gets wire with replace false.
 * The replace choice reaches the block through a static field that placeBlock sets, shared by
 * every instance.
 */
package Item;

import Block.BlockMixedWire;
import Block.BlocksInit;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.BlockRedstoneTorchWall;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.RedstoneSide;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemGreenstone extends Item
{
    /**
     * Default state of BlocksInit.mixedWire, read once at construction; every state placeBlock
     * writes starts from it.
     */
    private final IBlockState greenstoneWireState;

    public ItemGreenstone()
    {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78028_d));
        this.greenstoneWireState = BlocksInit.mixedWire.func_176223_P();
    }

    /**
     * The static BlockMixedWire.tileStartVal is set ahead of the world write, 3 when replace is
     * true and 2 otherwise. Because it is static, each placement overwrites the value left by the
     * previous one.
     */
    protected boolean placeBlock(BlockItemUseContext context, IBlockState stateIn, boolean replace)
    {
        if(replace) BlockMixedWire.tileStartVal = 3;
        else BlockMixedWire.tileStartVal = 2;

        // Only the four horizontal side connections are copied from stateIn, and every other
        // property keeps the default. For example, a stateIn with SIDE to the north and NONE
        // elsewhere yields a default wire state with those same four sides.
        IBlockState newstate = greenstoneWireState;
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL)
        {
            RedstoneSide redstoneside = stateIn.func_177229_b(BlockMixedWire.FACING_PROPERTY_MAP.get(facing));
            newstate = newstate.func_206870_a(BlockMixedWire.FACING_PROPERTY_MAP.get(facing), redstoneside);
        }

        // The boolean from the world write is returned, and tryPlace turns false into FAIL.
        return context.func_195991_k().func_180501_a(context.func_195995_a(),newstate, 11);
    }

    /**
     * Called when the equipped item is right clicked.
     */
    public EnumActionResult func_195939_a(ItemUseContext context)
    {
        BlockPos blockpos = context.func_195995_a();
        // Stays false unless the last block test below matches, so ordinary placement gives
        // tileStartVal 2.
        boolean replace = false;

        /* A redstone torch (or wall torch) is removed and replaced with a greenstone torch */
        IBlockState blockstate = context.func_195991_k().func_180495_p(blockpos);
        if (blockstate.func_177230_c() == Blocks.field_150429_aA || blockstate.func_177230_c() == Blocks.field_196677_cy)
        {
            // A fresh torch item is built only to run its tryPlace; the held stack in the context
            // is still the one it updates.
            ItemGreenstoneTorch greenstoneTorch = new ItemGreenstoneTorch();

            // UP stays for the first torch block; for the wall torch, the old block's own facing
            // is read and becomes the new context's facing argument.
            EnumFacing facing = EnumFacing.UP;
            if(blockstate.func_177230_c() == Blocks.field_196677_cy)
            {
                facing = blockstate.func_177229_b(BlockRedstoneTorchWall.field_196530_b);
            }
            // The old block is overwritten before placement, so the replacement's checks and write
            // see the new state at this position instead of the torch.
            context.func_195991_k().func_180501_a(blockpos,Blocks.field_150350_a.func_176223_P(), 3);
            // Passing true makes the torch item's placeBlock set tileStartVal 1 and tilePowerVal
            // 0x30F0.
            return greenstoneTorch.tryPlace(new BlockItemUseContext(context.func_195991_k(),context.func_195999_j(),context.func_195996_i(), blockpos,facing, context.func_195997_m(), context.func_195993_n(), context.func_195994_o()),true);
        }
        else if (blockstate.func_177230_c() == Blocks.field_196633_cV)
        {
            ItemGreenstoneRepeater repeater = new ItemGreenstoneRepeater();

            // The old block's repeater facing property is carried into the new context as its
            // facing argument.
            EnumFacing facing = blockstate.func_177229_b(BlockRedstoneRepeater.field_185512_D);
            context.func_195991_k().func_180501_a(blockpos,Blocks.field_150350_a.func_176223_P(), 3);
            // With true, the repeater item sets tileStartVal 1 and tilePowerVal 0x3000 before
            // writing.
            return repeater.tryPlace(new BlockItemUseContext(context.func_195991_k(),context.func_195999_j(),context.func_195996_i(), blockpos,facing, context.func_195997_m(), context.func_195993_n(), context.func_195994_o()),true);
        }
        else if (blockstate.func_177230_c() == Blocks.field_150488_af)
        {
            // After the overwrite, control falls through to the normal wire path below, but with
            // replace true, giving tileStartVal 3.
            replace = true;
            context.func_195991_k().func_180501_a(blockpos,Blocks.field_150350_a.func_176223_P(), 3);
        }

        // Unlike the torch, repeater and comparator items, this path has no field_72995_K check
        // returning PASS first.
        return tryPlace(new BlockItemUseContext(context), replace);
    }

    /**
     * The first failing step (context check, null state, rejected write) returns FAIL with the
     * stack unchanged. Once the write succeeds the result is always SUCCESS.
     */
    public EnumActionResult tryPlace(BlockItemUseContext context, boolean replace)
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
            else if (!this.placeBlock(context, iblockstate,replace))
            {
                return EnumActionResult.FAIL;
            }
            else
            {
                BlockPos blockpos = context.func_195995_a();
                World world = context.func_195991_k();
                EntityPlayer entityplayer = context.func_195999_j();
                ItemStack itemstack = context.func_195996_i();
                // The state is read back from the world rather than reused, because the world may
                // hold something other than the requested state.
                IBlockState iblockstate1 = world.func_180495_p(blockpos);
                Block block = iblockstate1.func_177230_c();

                // The post-placement hook and criteria trigger run only when the read-back block
                // equals the placed one, and the trigger also needs an EntityPlayerMP.
                if (block == iblockstate.func_177230_c())
                {
                    block.func_180633_a(world, blockpos, iblockstate1, entityplayer, itemstack);
                    if (entityplayer instanceof EntityPlayerMP)
                    {
                        CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)entityplayer, blockpos, itemstack);
                    }
                }

                SoundType soundtype = iblockstate1.getSoundType(world, blockpos, context.func_195999_j());
                // Sound values come from the read-back SoundType: its first value v becomes (v +
                // 1) / 2 and its second is scaled by 0.8, so 0.5 and 1.0 give 0.75 and 0.8.
                world.func_184133_a(entityplayer, blockpos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                itemstack.func_190918_g(1);
                return EnumActionResult.SUCCESS;
            }
        }
    }

    @Nullable
    protected IBlockState getStateForPlacement(BlockItemUseContext context)
    {
        // Either a null from the wire block's func_196258_a or a failed canPlace yields null,
        // which tryPlace turns into FAIL.
        IBlockState iblockstate = BlocksInit.mixedWire.func_196258_a(context);
        return iblockstate != null && this.canPlace(context, iblockstate) ? iblockstate : null;
    }

    protected boolean canPlace(BlockItemUseContext context, IBlockState state)
    {
        // Both tests must hold: the state's func_196955_c at the position, then the world's
        // func_195584_a, which is not evaluated when the first fails.
        return state.func_196955_c(context.func_195991_k(), context.func_195995_a()) && context.func_195991_k().func_195584_a(state, context.func_195995_a());
    }
}
