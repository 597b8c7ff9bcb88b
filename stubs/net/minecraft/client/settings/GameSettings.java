// Stand-in for Minecraft's GameSettings: whether the debug screen (F3) is shown.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74330_P;
}
