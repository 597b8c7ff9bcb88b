// Stand-in for Minecraft's redstone wire: a block with the POWER property (0..15) the mod reads; it provides power, as the real one does.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.state.IProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

public class BlockRedstoneWire extends Block {
    public static final IntegerProperty field_176351_O = IntegerProperty.create("power", 0, 15);

    public BlockRedstoneWire(Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        // No side properties, unlike Minecraft's wire.
        builder.func_206894_a(new IProperty[] { field_176351_O });
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }
}
