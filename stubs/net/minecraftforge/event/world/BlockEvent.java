// Stand-in for Forge's BlockEvent: events about a block in a world.
package net.minecraftforge.event.world;

import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    /** Posted before a block notifies its neighbours on some sides; canceling skips the notification. */
    public static class NeighborNotifyEvent extends BlockEvent {
        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
