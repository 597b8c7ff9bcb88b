// Stand-in for Minecraft's InventoryPlayer: the stack in the main hand (the current item) and the off hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack mainHand = new ItemStack(null, 0);
    public ItemStack offHand = new ItemStack(null, 0);

    public ItemStack func_70448_g() {
        return mainHand;
    }
}
