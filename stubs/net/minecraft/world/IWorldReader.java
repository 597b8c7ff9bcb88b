// Stand-in for Minecraft's IWorldReader.
package net.minecraft.world;

public interface IWorldReader extends IWorldReaderBase {
    boolean func_201670_d();
}
