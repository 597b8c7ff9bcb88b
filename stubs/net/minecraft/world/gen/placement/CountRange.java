// Stand-in for Minecraft's CountRange: places a feature a number of times within a height range.
package net.minecraft.world.gen.placement;

public class CountRange extends BasePlacement {
}
