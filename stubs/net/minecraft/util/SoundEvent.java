// Stand-in for Minecraft's SoundEvent: a named sound (the stand-in plays none).
package net.minecraft.util;

public class SoundEvent {
    private final String name;

    public SoundEvent(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
