// Stand-in for Forge's IForgeRegistry: a registry of entries by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    void register(V value);

    V getValue(ResourceLocation name);

    Collection<V> getValues();
}
