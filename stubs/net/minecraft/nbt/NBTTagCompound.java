// Stand-in for Minecraft's NBTTagCompound: named numbers in a plain map; a missing one reads as 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Number> values = new HashMap<String, Number>();

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public int func_74762_e(String key) {
        return values.containsKey(key) ? values.get(key).intValue() : 0;
    }

    public void func_74777_a(String key, short value) {
        values.put(key, value);
    }

    public short func_74765_d(String key) {
        return values.containsKey(key) ? values.get(key).shortValue() : 0;
    }
}
