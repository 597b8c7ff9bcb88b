// Stand-in for Minecraft's BlockDirectional: a block facing any of the six ways.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.EnumFacing;

public abstract class BlockDirectional extends Block {
    public static final DirectionProperty field_176387_N = new DirectionProperty("facing", Arrays.asList(EnumFacing.values()));

    protected BlockDirectional(Properties properties) {
        super(properties);
    }
}
