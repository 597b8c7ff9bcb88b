// Stand-in for Minecraft's ItemUseContext: who used which stack on which face of which block, and where on it.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final World world;
    protected final EntityPlayer player;
    protected final ItemStack item;
    protected final BlockPos pos;
    protected final EnumFacing face;
    protected final float hitX, hitY, hitZ;

    public ItemUseContext(EntityPlayer player, ItemStack item, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        this(player.field_70170_p, player, item, pos, face, hitX, hitY, hitZ);
    }

    protected ItemUseContext(World world, EntityPlayer player, ItemStack item, BlockPos pos, EnumFacing face, float hitX, float hitY, float hitZ) {
        this.world = world;
        this.player = player;
        this.item = item;
        this.pos = pos;
        this.face = face;
        this.hitX = hitX;
        this.hitY = hitY;
        this.hitZ = hitZ;
    }

    public BlockPos func_195995_a() {
        return pos;
    }

    public World func_195991_k() {
        return world;
    }

    public EntityPlayer func_195999_j() {
        return player;
    }

    public ItemStack func_195996_i() {
        return item;
    }

    public EnumFacing func_196000_l() {
        return face;
    }

    public float func_195997_m() {
        return hitX;
    }

    public float func_195993_n() {
        return hitY;
    }

    public float func_195994_o() {
        return hitZ;
    }
}
