// Stand-in for Minecraft's IInventory: numbered slots of item stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    int func_70297_j_();
}
