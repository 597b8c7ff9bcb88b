// Stand-in for Minecraft's RedstoneSide: how a wire connects on one side.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum RedstoneSide implements IStringSerializable {
    UP, SIDE, NONE;

    public String func_176610_l() {
        return name().toLowerCase();
    }
}
