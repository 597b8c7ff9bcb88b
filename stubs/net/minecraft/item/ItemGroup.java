// Stand-in for Minecraft's ItemGroup (a creative tab): keeps every group created.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

public abstract class ItemGroup {
    public static final List<ItemGroup> GROUPS = new ArrayList<ItemGroup>();
    public static final ItemGroup field_78028_d = new ItemGroup("redstone") {
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151137_ax);
        }
    };
    public static final ItemGroup field_78030_b = new ItemGroup("buildingBlocks") {
        public ItemStack func_78016_d() {
            return new ItemStack(Item.func_150898_a(Blocks.field_150451_bX));
        }
    };

    /**
     * The label is dropped here; Minecraft keeps it to name the tab.
     */
    public ItemGroup(String label) {
        GROUPS.add(this);
    }

    public abstract ItemStack func_78016_d();
}
