// Stand-in for Minecraft's BlockFaceShape.
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID, UNDEFINED
}
