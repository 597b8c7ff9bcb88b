// Stand-in for Minecraft's CompositeFeature: a feature with its config, placed by a placement with its config.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.BasePlacement;

/**
 * Only holds the four parts; Minecraft's class also places the feature through its placement.
 */
public class CompositeFeature {
    private final Feature feature;
    private final Object config;
    private final BasePlacement placement;
    private final Object placementConfig;

    public CompositeFeature(Feature feature, Object config, BasePlacement placement, Object placementConfig) {
        this.feature = feature;
        this.config = config;
        this.placement = placement;
        this.placementConfig = placementConfig;
    }

    public Feature getFeature() {
        return feature;
    }

    public Object getConfig() {
        return config;
    }

    public BasePlacement getPlacement() {
        return placement;
    }

    public Object getPlacementConfig() {
        return placementConfig;
    }
}
