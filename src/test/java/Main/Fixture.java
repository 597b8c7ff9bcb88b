package Main;

import Tileentity.TileEntityPower;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The loaded mod, a new stand-in world with a stone floor at y = 0 (x and z from -8 to 8) and a player in it. */
public class Fixture {
    public final World world;
    public final EntityPlayer player;

    public Fixture() {
        // The mod must be loaded before the world exists so that its blocks, items and tile entity
        // are registered; a failed load throws here on every Fixture.
        Loaded.ensure();
        world = new World();
        player = new EntityPlayer(world);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // A 17 by 17 floor of stone, so place() can click the top face at y = 0 and the
                // block lands at y = 1.
                world.func_175656_a(new BlockPos(x, 0, z), Blocks.field_150348_b.func_176223_P());
            }
        }
    }

    public static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    /** Puts count of the item in the player's main hand. */
    public ItemStack hold(IItemProvider item, int count) {
        // Replaces any stack already held and returns the new one.
        return player.field_71071_by.mainHand = new ItemStack(item, count);
    }

    /** The host's right click on a face of the block at pos with what the player holds. */
    public EnumActionResult click(BlockPos pos, EnumFacing face) {
        return PlayerInteractionManager.rightClickBlock(player, pos, face, 0.5F, 0.5F, 0.5F);
    }

    public IBlockState state(BlockPos pos) {
        return world.func_180495_p(pos);
    }

    public void set(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
    }

    /** The raw power word of the mod's tile entity at pos (channels, present bits, lock bit). */
    public int power(BlockPos pos) {
        // Fails with a ClassCastException if the tile entity at pos is of another type, and with a
        // NullPointerException if there is none.
        return ((TileEntityPower) world.func_175625_s(pos)).getPower();
    }
}
