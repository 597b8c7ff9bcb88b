// Stand-in for Minecraft's TickPriority: orders block ticks due on the same game tick, most urgent first.
package net.minecraft.world;

public enum TickPriority {
    EXTREMELY_HIGH, VERY_HIGH, HIGH, NORMAL, LOW, VERY_LOW, EXTREMELY_LOW
}
