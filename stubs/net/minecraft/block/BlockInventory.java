// Stand-in for Minecraft's container blocks (the hopper; the chest builds on it): the tile entity is an inventory, read by comparators.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityInventory;
import net.minecraft.world.IBlockReader;

public class BlockInventory extends Block implements ITileEntityProvider {
    private final int size;

    public BlockInventory(int size) {
        super(Properties.func_200945_a(Material.field_151573_f));
        this.size = size;
    }

    public TileEntity func_196283_a_(IBlockReader world) {
        return new TileEntityInventory(size);
    }

    public boolean hasComparatorInputOverride(IBlockState state) {
        return true;
    }
}
