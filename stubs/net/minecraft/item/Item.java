// Stand-in for Minecraft's Item (a Forge registry entry): does nothing when used unless a subclass says so.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();
    private final ItemGroup group;

    public Item(Properties properties) {
        this.group = properties.group;
    }

    /**
     * An unmapped block gives null here; Minecraft gives the air item.
     */
    public static Item func_150898_a(Block block) {
        return field_179220_a.get(block);
    }

    public EnumActionResult func_195939_a(ItemUseContext context) {
        return EnumActionResult.PASS;
    }

    public Item asItem() {
        return this;
    }

    public ItemGroup getGroup() {
        return group;
    }

    /**
     * Always 64 here; Minecraft reads it from the item's properties.
     */
    public int getMaxStackSize() {
        return 64;
    }

    public String toString() {
        return "Item{" + getRegistryName() + "}";
    }

    public static class Properties {
        private ItemGroup group;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }
}
