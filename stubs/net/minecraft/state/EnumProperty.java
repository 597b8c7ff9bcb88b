// Stand-in for Minecraft's EnumProperty: some or all constants of an enum.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    /**
     * Duplicate value names pass here; Minecraft's constructor throws for them.
     */
    protected EnumProperty(String name, Collection<T> values) {
        super(name, new ArrayList<T>(values));
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) {
        return new EnumProperty<T>(name, Arrays.asList(clazz.getEnumConstants()));
    }
}
