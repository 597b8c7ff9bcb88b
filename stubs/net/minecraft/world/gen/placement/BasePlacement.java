// Stand-in for Minecraft's BasePlacement: decides where a feature is placed.
package net.minecraft.world.gen.placement;

public abstract class BasePlacement {
}
