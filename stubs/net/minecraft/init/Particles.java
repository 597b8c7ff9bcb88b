// Stand-in for Minecraft's Particles (the stand-in shows none).
package net.minecraft.init;

import net.minecraft.particles.IParticleData;

public class Particles {
    public static final IParticleData field_197601_L = new IParticleData() {
    };
}
