// Stand-in for Minecraft's DirectionProperty: an EnumProperty of facings.
package net.minecraft.state;

import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class DirectionProperty extends EnumProperty<EnumFacing> {
    public DirectionProperty(String name, Collection<EnumFacing> values) {
        super(name, values);
    }
}
