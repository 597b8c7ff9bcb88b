// Stand-in for FML's FMLLoadCompleteEvent: posted on the mod bus last, when loading is done.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {
}
