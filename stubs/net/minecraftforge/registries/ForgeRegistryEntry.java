// Stand-in for Forge's ForgeRegistryEntry: something that carries a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    public V setRegistryName(String modid, String name) {
        return setRegistryName(new ResourceLocation(modid, name));
    }

    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        // Renaming is allowed here, unlike Forge, which throws once a name is set.
        this.registryName = name;
        return (V) this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
