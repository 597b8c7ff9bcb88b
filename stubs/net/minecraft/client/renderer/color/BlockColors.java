// Stand-in for Minecraft's BlockColors: keeps the IBlockColor registered for each block and answers the renderer's
// call for a block's tint (-1 where none is registered).
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReaderBase;

public class BlockColors {
    private final Map<Block, IBlockColor> colors = new HashMap<Block, IBlockColor>();

    public void func_186722_a(IBlockColor color, Block... blocks) {
        for (Block block : blocks) {
            colors.put(block, color);
        }
    }

    public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex) {
        IBlockColor color = colors.get(state.func_177230_c());
        return color == null ? -1 : color.getColor(state, world, pos, tintIndex);
    }

    public Set<Block> getRegisteredBlocks() {
        return colors.keySet();
    }
}
