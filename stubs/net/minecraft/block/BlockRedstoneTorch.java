// Stand-in for Minecraft's redstone torch: a plain block with the LIT property the mod reads.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class BlockRedstoneTorch extends Block {
    public static final BooleanProperty field_196528_a = BlockStateProperties.field_208190_q;

    public BlockRedstoneTorch(Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        builder.func_206894_a(new IProperty[] { field_196528_a });
    }
}
