// Stand-in for the tile entities of Minecraft's chest and hopper: slots of item stacks, 64 to a slot at most.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityInventory extends TileEntity implements IInventory {
    private final ItemStack[] slots;

    public TileEntityInventory(int size) {
        super(null);
        slots = new ItemStack[size];
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public int func_70297_j_() {
        return 64;
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        slots[index] = stack;
        func_70296_d();
    }
}
