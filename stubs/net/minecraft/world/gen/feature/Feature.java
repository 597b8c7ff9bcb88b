// Stand-in for Minecraft's Feature: a kind of world feature, identified by name.
package net.minecraft.world.gen.feature;

public class Feature {
    public static final Feature field_202290_aj = new Feature("minable");

    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
