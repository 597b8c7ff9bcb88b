// Stand-in for Forge's RenderGameOverlayEvent: lets listeners add to the in-game overlay.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /** Posted while the debug (F3) text is built; getRight() is its right column. */
    public static class Text extends RenderGameOverlayEvent {
        private final List<String> right;

        public Text(List<String> right) {
            this.right = right;
        }

        public List<String> getRight() {
            return right;
        }
    }
}
