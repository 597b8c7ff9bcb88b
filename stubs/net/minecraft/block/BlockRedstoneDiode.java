// Stand-in for Minecraft's repeaters and comparators: a plain block with the facing and POWERED properties the mod reads.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class BlockRedstoneDiode extends BlockHorizontal {
    public static final BooleanProperty field_196348_c = BlockStateProperties.field_208194_u;

    public BlockRedstoneDiode(Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        builder.func_206894_a(new IProperty[] { field_185512_D, field_196348_c });
    }
}
