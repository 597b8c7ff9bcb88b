// Stand-in for the host's handling of a player's actions on blocks: right and left clicks, breaking, walking.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractionManager {
    /** A right click on a face of a block with the main-hand item, as Forge 1.13 runs it. */
    public static EnumActionResult rightClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        World world = player.field_70170_p;
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(pos);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, face);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return EnumActionResult.PASS;
        }
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c().func_196250_a(state, world, pos, player, EnumHand.MAIN_HAND, face, hitX, hitY, hitZ)) {
            return EnumActionResult.SUCCESS;
        }
        ItemStack stack = player.func_184614_ca();
        if (stack.isEmpty() || event.getUseItem() == Event.Result.DENY) {
            return EnumActionResult.PASS;
        }
        return stack.func_77973_b().func_195939_a(new ItemUseContext(player, stack, pos, face, hitX, hitY, hitZ));
    }

    public static void leftClickBlock(EntityPlayer player, BlockPos pos) {
        IBlockState state = player.field_70170_p.func_180495_p(pos);
        state.func_177230_c().func_196270_a(state, player.field_70170_p, pos, player);
    }

    /** Breaks a block: its drops and experience are taken, then it becomes air. Returns this block's drops. */
    public static List<ItemStack> breakBlock(EntityPlayer player, BlockPos pos) {
        World world = player.field_70170_p;
        IBlockState state = world.func_180495_p(pos);
        int before = world.droppedItems.size();
        state.func_196949_c(world, pos, 0);
        world.droppedExperience += state.func_177230_c().getExpDrop(state, world, pos, 0);
        world.func_175698_g(pos);
        return new ArrayList<ItemStack>(world.droppedItems.subList(before, world.droppedItems.size()));
    }

    public static void walkOn(Entity entity, BlockPos pos) {
        entity.field_70170_p.func_180495_p(pos).func_177230_c().func_176199_a(entity.field_70170_p, pos, entity);
    }
}
