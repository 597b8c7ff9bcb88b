// Stand-in for Minecraft's Biome: holds the features added to each generation stage.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.CompositeFeature;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Biome extends ForgeRegistryEntry<Biome> {
    private final Map<GenerationStage.Decoration, List<CompositeFeature>> features = new EnumMap<>(GenerationStage.Decoration.class);

    public void func_203611_a(GenerationStage.Decoration stage, CompositeFeature feature) {
        features.computeIfAbsent(stage, s -> new ArrayList<>()).add(feature);
    }

    public List<CompositeFeature> getFeatures(GenerationStage.Decoration stage) {
        List<CompositeFeature> list = features.get(stage);
        // A read-only view or an empty list here, unlike Minecraft, which hands back the biome's
        // own modifiable list.
        return list == null ? Collections.<CompositeFeature>emptyList() : Collections.unmodifiableList(list);
    }
}
