// Stand-in for Minecraft's Items: redstone dust.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151137_ax = new Item(new Item.Properties()).setRegistryName("redstone");
}
