// Stand-in for Minecraft's BlockItemUseContext: where a block from the used item would go (the clicked spot if it
// can be replaced, else the spot beside the clicked face), and which ways the player looks.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext {
    private final boolean replaceClicked;
    private final BlockPos placePos;

    public BlockItemUseContext(ItemUseContext context) {
        this(context.world, context.player, context.item, context.pos, context.face, context.hitX, context.hitY, context.hitZ);
    }

    public BlockItemUseContext(World world, EntityPlayer player, ItemStack item, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        super(world, player, item, pos, face, hitX, hitY, hitZ);
        replaceClicked = world.func_180495_p(pos).func_185904_a().isReplaceable();
        placePos = replaceClicked ? pos : pos.func_177972_a(face);
    }

    public BlockPos func_195995_a() {
        return placePos;
    }

    public boolean func_196011_b() {
        return world.func_180495_p(placePos).func_185904_a().isReplaceable();
    }

    public EnumFacing func_195992_f() {
        return player.func_174811_aO();
    }

    public EnumFacing func_196010_d() {
        return player.lookDirections[0];
    }

    /** The player's looking directions, nearest first; placing against a face puts that face's block first. */
    public EnumFacing[] func_196009_e() {
        List<EnumFacing> directions = new ArrayList<EnumFacing>(Arrays.asList(player.lookDirections));
        if (!replaceClicked) {
            directions.remove(face.func_176734_d());
            directions.add(0, face.func_176734_d());
        }
        return directions.toArray(new EnumFacing[0]);
    }
}
