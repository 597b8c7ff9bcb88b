// Stand-in for Minecraft's Rotation: quarter turns clockwise seen from above.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public EnumFacing rotate(EnumFacing facing) {
        for (int i = 0; i < ordinal() && facing.func_176740_k().func_176722_c(); i++) {
            facing = facing.func_176746_e();
        }
        return facing;
    }
}
