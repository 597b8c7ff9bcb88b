// Stand-in for the common part of Minecraft's block-state properties: a name and a list of values.
package net.minecraft.state;

import java.util.List;

/**
 * Identity equality, unlike Minecraft's name-based one.
 */
public abstract class Property<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public List<T> getAllowedValues() {
        return values;
    }

    public String toString() {
        return name;
    }
}
