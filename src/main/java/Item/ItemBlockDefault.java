package Item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Item;

// Item form of blocks without any functionality besides the block itself (such as Block items)
public class ItemBlockDefault extends ItemBlock {
	/**
	 * Copies the block's registry name, so the block must already have its name set when this
	 * runs.
	 */
	public ItemBlockDefault(Block blockIn, ItemGroup groupIn) {
		super(blockIn, new Item.Properties().func_200916_a(groupIn));

		this.setRegistryName(blockIn.getRegistryName());
	}

	/**
	 * Uses the given name instead, so the item's registry name may differ from the block's.
	 */
	public ItemBlockDefault(Block blockIn, ItemGroup groupIn, String name) {
		super(blockIn, new Item.Properties().func_200916_a(groupIn));
		this.setRegistryName(name);
	}
}
