// Stand-in for Minecraft's BlockStateProperties: the shared properties the mod reads.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;

/**
 * Holds only the properties listed here; Minecraft's class defines many more shared properties.
 */
public class BlockStateProperties {
    public static final EnumProperty<RedstoneSide> field_208160_M = EnumProperty.func_177709_a("north", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> field_208159_L = EnumProperty.func_177709_a("east", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> field_208161_N = EnumProperty.func_177709_a("south", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> field_208162_O = EnumProperty.func_177709_a("west", RedstoneSide.class);
    public static final BooleanProperty field_208190_q = BooleanProperty.func_177716_a("lit");
    public static final BooleanProperty field_208191_r = BooleanProperty.func_177716_a("locked");
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
    public static final IntegerProperty field_208126_aa = IntegerProperty.create("delay", 1, 4);
    public static final EnumProperty<ComparatorMode> field_208141_ap = EnumProperty.func_177709_a("mode", ComparatorMode.class);
}
