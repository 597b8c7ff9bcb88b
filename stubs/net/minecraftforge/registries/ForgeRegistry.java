// Stand-in for Forge's ForgeRegistry: entries kept by registry name, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    @Override
    public void register(V value) {
        ResourceLocation key = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (key == null) {
            throw new IllegalStateException("Registry " + name + ": entry without a registry name: " + value);
        }
        if (entries.containsKey(key)) {
            throw new IllegalArgumentException("Registry " + name + ": name already taken: " + key);
        }
        entries.put(key, value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing key gives null here, unlike Forge, whose registries with a default, such as
        // blocks and items, return that default.
        return entries.get(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return name;
    }
}
