// Stand-in for Forge's IEventBus: register listeners, post events to them.
package net.minecraftforge.eventbus.api;

import java.util.List;

/**
 * getListenerNames belongs to this stub only; Forge's IEventBus has no such method.
 */
public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; any other object its instance ones. */
    void register(Object target);

    /** Calls the matching listeners in registration order; returns whether the event ended up canceled. */
    boolean post(Event event);

    /** The registered listeners as text, e.g. "Util.Events.onDebugOverlay(RenderGameOverlayEvent.Text)". */
    List<String> getListenerNames();
}
