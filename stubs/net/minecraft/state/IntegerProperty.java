// Stand-in for Minecraft's IntegerProperty: the whole numbers from min to max.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.List;

public class IntegerProperty extends Property<Integer> {
    private IntegerProperty(String name, List<Integer> values) {
        super(name, values);
    }

    public static IntegerProperty create(String name, int min, int max) {
        List<Integer> values = new ArrayList<Integer>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return new IntegerProperty(name, values);
    }
}
