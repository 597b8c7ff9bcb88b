// Stand-in for Minecraft's Mirror: LEFT_RIGHT swaps north and south, FRONT_BACK east and west.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public EnumFacing mirror(EnumFacing facing) {
        EnumFacing.Axis axis = this == LEFT_RIGHT ? EnumFacing.Axis.Z : this == FRONT_BACK ? EnumFacing.Axis.X : null;
        return facing.func_176740_k() == axis ? facing.func_176734_d() : facing;
    }
}
