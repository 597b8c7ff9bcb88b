// Stand-in for FML's Mod annotation: marks a mod's main class (by mod id) and its automatic event subscribers.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    /** The loader registers the annotated class (its static @SubscribeEvent methods) on the chosen bus. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        /**
         * Only bus is offered here; Forge's subscriber also takes value (the sides) and modid.
         */
        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE, MOD
        }
    }
}
