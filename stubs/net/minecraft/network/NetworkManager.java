// Stand-in for Minecraft's NetworkManager: only a type here; the stand-in has no network.
package net.minecraft.network;

public class NetworkManager {
}
