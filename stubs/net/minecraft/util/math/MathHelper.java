// Stand-in for Minecraft's MathHelper: the two helpers the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }
}
