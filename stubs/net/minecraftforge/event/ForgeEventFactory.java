// Stand-in for Forge's ForgeEventFactory: builds game events and posts them on the Forge bus.
package net.minecraftforge.event;

import java.util.EnumSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    public static BlockEvent.NeighborNotifyEvent onNeighborNotify(World world, BlockPos pos, IBlockState state, EnumSet<EnumFacing> notifiedSides, boolean forceRedstoneUpdate) {
        // All arguments are ignored here, unlike Forge, which stores them in the posted event.
        BlockEvent.NeighborNotifyEvent event = new BlockEvent.NeighborNotifyEvent();
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
