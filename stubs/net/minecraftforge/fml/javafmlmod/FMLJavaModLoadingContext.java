// Stand-in for FML's FMLJavaModLoadingContext: what a mod being constructed can ask for, i.e. its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /** Set by the loader while it constructs a mod; null clears it. */
    public static void setActive(FMLJavaModLoadingContext context) {
        active = context;
    }

    public static FMLJavaModLoadingContext get() {
        if (active == null) {
            throw new IllegalStateException("No mod is being loaded");
        }
        return active;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
