// Stand-in for Minecraft's ITickList: scheduled ticks of blocks at positions.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface ITickList<T> {
    void func_205360_a(BlockPos pos, T target, int delay);

    void func_205362_a(BlockPos pos, T target, int delay, TickPriority priority);

    boolean func_205361_b(BlockPos pos, T target);
}
