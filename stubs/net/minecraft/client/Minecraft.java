// Stand-in for Minecraft's client: the singleton of a single-player game, with its world, the block looked at,
// the open screen (none in game), the settings and the block colours.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public World field_71441_e;
    public RayTraceResult field_71476_x;
    public Object field_147125_j;
    public final GameSettings field_71474_y = new GameSettings();
    private final BlockColors blockColors = new BlockColors();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    /** The host builds the debug (F3) text: posts RenderGameOverlayEvent.Text with an empty right column, returns its lines. */
    public List<String> debugOverlayRight() {
        RenderGameOverlayEvent.Text event = new RenderGameOverlayEvent.Text(new ArrayList<String>());
        MinecraftForge.EVENT_BUS.post(event);
        return event.getRight();
    }
}
