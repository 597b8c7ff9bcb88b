// Stand-in for Minecraft's ItemStack: an item and a count; a stack shrunk to nothing holds no item.
package net.minecraft.item;

import net.minecraft.util.IItemProvider;

public class ItemStack {
    private final Item item;
    private int count;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    /**
     * An empty stack gives null here; Minecraft gives the air item.
     */
    public Item func_77973_b() {
        return isEmpty() ? null : item;
    }

    public int func_190916_E() {
        return isEmpty() ? 0 : count;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public int func_77976_d() {
        return isEmpty() ? 64 : item.getMaxStackSize();
    }

    public String toString() {
        return count + "x" + item;
    }
}
