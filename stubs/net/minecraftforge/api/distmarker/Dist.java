// Stand-in for Forge's Dist: which side (physical distribution) code belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
