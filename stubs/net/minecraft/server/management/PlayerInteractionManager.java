// Stand-in for the host's handling of a player's actions on blocks: right and left clicks, breaking, walking.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractionManager {
    /** A right click on a face of a block, as Forge 1.13 runs it: with the main hand, then the off hand if the main hand passed.
     *  The server handles it: the client's crosshair is not its to read or set. */
    public static EnumActionResult rightClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        EnumActionResult result = EnumActionResult.PASS;
        for (EnumHand hand : EnumHand.values()) {
            result = rightClickBlock(player, hand, pos, face, hitX, hitY, hitZ);
            if (result != EnumActionResult.PASS) {
                break;
            }
        }
        return result;
    }

    private static EnumActionResult rightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        World world = player.field_70170_p;
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return EnumActionResult.PASS;
        }
        IBlockState state = world.func_180495_p(pos);
        // Unlike Forge, useBlock and sneaking are never checked before the block is used.
        if (state.func_177230_c().func_196250_a(state, world, pos, player, hand, face, hitX, hitY, hitZ)) {
            return EnumActionResult.SUCCESS;
        }
        ItemStack stack = player.func_184586_b(hand);
        if (stack.isEmpty() || event.getUseItem() == Event.Result.DENY) {
            return EnumActionResult.PASS;
        }
        return stack.func_77973_b().func_195939_a(new ItemUseContext(player, stack, pos, face, hitX, hitY, hitZ));
    }

    /**
     * Unlike Forge, no LeftClickBlock event is posted first.
     */
    public static void leftClickBlock(EntityPlayer player, BlockPos pos) {
        IBlockState state = player.field_70170_p.func_180495_p(pos);
        state.func_177230_c().func_196270_a(state, player.field_70170_p, pos, player);
    }

    /** Breaks a block as Forge 1.13 does: the player removes it (the stand-in world has no fluids, so air is left), then,
     *  if it was removed, it is harvested with the tile entity it had. Returns this block's drops. */
    public static List<ItemStack> breakBlock(EntityPlayer player, BlockPos pos) {
        World world = player.field_70170_p;
        IBlockState state = world.func_180495_p(pos);
        TileEntity tileEntity = world.func_175625_s(pos);
        int before = world.droppedItems.size();
        world.droppedExperience += state.func_177230_c().getExpDrop(state, world, pos, 0);
        // Unlike Forge, no BreakEvent is posted and willHarvest is always true.
        if (state.func_177230_c().removedByPlayer(state, world, pos, player, true, () -> Blocks.field_150350_a.func_176223_P())) {
            state.func_177230_c().func_180657_a(world, player, pos, state, tileEntity, player.func_184614_ca());
        }
        return new ArrayList<ItemStack>(world.droppedItems.subList(before, world.droppedItems.size()));
    }

    public static void walkOn(Entity entity, BlockPos pos) {
        entity.field_70170_p.func_180495_p(pos).func_177230_c().func_176199_a(entity.field_70170_p, pos, entity);
    }
}
