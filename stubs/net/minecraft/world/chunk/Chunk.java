// Stand-in for Minecraft's Chunk: only a token here; the stand-in World keeps all blocks itself.
package net.minecraft.world.chunk;

public class Chunk {
}
