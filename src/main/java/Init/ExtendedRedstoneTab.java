/*
 * Item group labelled "test"; its client-only icon, func_78016_d, is a fresh stack of
 * ItemsInit.greenstone built on each call.
 */
package Init;

import Item.ItemsInit;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ExtendedRedstoneTab extends ItemGroup {
	public ExtendedRedstoneTab() {
		super("test");
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack func_78016_d() {
		return new ItemStack(ItemsInit.greenstone);
	}
}
