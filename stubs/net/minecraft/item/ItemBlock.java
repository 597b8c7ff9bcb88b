// Stand-in for Minecraft's ItemBlock: places its block where the player clicks, for one item.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block, Properties properties) {
        super(properties);
        this.block = block;
        field_179220_a.put(block, this);
    }

    public EnumActionResult func_195939_a(ItemUseContext useContext) {
        BlockItemUseContext context = new BlockItemUseContext(useContext);
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        IBlockState state = context.func_196011_b() ? block.func_196258_a(context) : null;
        if (state == null || !state.func_196955_c(world, pos) || !world.func_195584_a(state, pos) || !world.func_180501_a(pos, state, 11)) {
            return EnumActionResult.FAIL;
        }
        // No place sound and no placed-block advancement trigger here, unlike Minecraft's
        // ItemBlock.
        block.func_180633_a(world, pos, state, context.func_195999_j(), context.func_195996_i());
        context.func_195996_i().func_190918_g(1);
        return EnumActionResult.SUCCESS;
    }
}
