// Stand-in for Minecraft's ComparatorMode.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum ComparatorMode implements IStringSerializable {
    COMPARE, SUBTRACT;

    public String func_176610_l() {
        return name().toLowerCase();
    }
}
