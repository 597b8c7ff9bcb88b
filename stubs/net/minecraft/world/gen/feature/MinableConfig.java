// Stand-in for Minecraft's MinableConfig: an ore vein's target test, ore state and vein size.
package net.minecraft.world.gen.feature;

import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;

public class MinableConfig {
    public final Predicate<IBlockState> target;
    public final IBlockState state;
    public final int size;

    public MinableConfig(Predicate<IBlockState> target, IBlockState state, int size) {
        this.target = target;
        this.state = state;
        this.size = size;
    }
}
