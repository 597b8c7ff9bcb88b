// Stand-in for Minecraft's TileEntity (with Forge's onDataPacket): data kept for one block, knowing its world and position.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    protected World world;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    /**
     * The type is ignored here; Minecraft keeps it.
     */
    public TileEntity(TileEntityType<?> type) {
    }

    public World func_145831_w() {
        return world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public void setPos(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /** Something changed: comparators around the block are told. */
    public void func_70296_d() {
        // Minecraft also marks the chunk for saving.
        if (world != null) {
            world.updateComparatorOutputLevel(field_174879_c);
        }
    }

    /**
     * Writes only x, y and z; Minecraft also writes the type's id.
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public boolean func_145842_c(int id, int type) {
        return false;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }
}
