// Stand-in for Minecraft's Entity: something in a world at a position, facing a horizontal way.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double posX, posY, posZ;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public EnumFacing func_174811_aO() {
        return EnumFacing.NORTH;
    }
}
