// Stand-in for Minecraft's redstone wall torch: a plain block with the FACING and LIT properties the mod reads.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;

public class BlockRedstoneTorchWall extends BlockRedstoneTorch {
    public static final DirectionProperty field_196530_b = BlockHorizontal.field_185512_D;

    public BlockRedstoneTorchWall(Properties properties) {
        super(properties);
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        builder.func_206894_a(new IProperty[] { field_196530_b, field_196528_a });
    }
}
