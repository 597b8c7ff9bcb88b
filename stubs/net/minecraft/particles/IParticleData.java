// Stand-in for Minecraft's IParticleData: what a particle looks like (the stand-in shows none).
package net.minecraft.particles;

public interface IParticleData {
}
