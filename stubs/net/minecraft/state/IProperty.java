// Stand-in for Minecraft's IProperty: a named block-state property and its allowed values, in order.
package net.minecraft.state;

import java.util.List;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    List<T> getAllowedValues();
}
