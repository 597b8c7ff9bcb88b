// Stand-in for Minecraft's VoxelShape: a block's outline as one box in block units (0..1).
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    public final AxisAlignedBB box;

    public VoxelShape(AxisAlignedBB box) {
        this.box = box;
    }
}
