// Stand-in for Minecraft's RedstoneParticleData: a coloured dust particle (the stand-in shows none).
package net.minecraft.particles;

public class RedstoneParticleData implements IParticleData {
    public RedstoneParticleData(float red, float green, float blue, float scale) {
    }
}
