// Stand-in for Minecraft's BlockHorizontal: a block facing one of the four horizontal ways.
package net.minecraft.block;

import com.google.common.collect.Lists;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    public static final DirectionProperty field_185512_D = new DirectionProperty("facing", Lists.newArrayList(EnumFacing.Plane.HORIZONTAL));

    protected BlockHorizontal(Properties properties) {
        super(properties);
    }
}
