/*
 * Tile entity that packs red, green and blue power levels into bits 0-3, 4-7 and 8-11 of one int,
 * with present flags in bits 12-14 and a repeater lock in bit 15. A separate short uses the values
 * 1, 2 and 4 for the colours present at start. Both values go to NBT under the keys power and
 * presentatstart, and the same tag is sent in the update packet and the update tag. Marking the
 * tile dirty or applying a received packet ends in notifyBlockUpdate, which the colour handlers
 * rely on to see new bits.
 */
package Tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityPower extends TileEntity{
	
   private final boolean debug = false;
    private int powerMeta = 0;
    private short presentAtStart = 0;
	
	public TileEntityPower() {
		super(TileEntitiesInit.Power);
	}

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        notifyBlockUpdate();
    }

    private void notifyBlockUpdate() 
    {
        IBlockState state = func_145831_w().func_180495_p(field_174879_c);
        if (state != null) {
            // Passes the same state as old and new, so only a notification happens and no state
            // change; flag 3 combines flags 1 and 2.
            func_145831_w().func_184138_a(field_174879_c, state, state, 3);
        }
    }


    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("power", powerMeta);
        compound.func_74777_a("presentatstart", presentAtStart);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        powerMeta = compound.func_74762_e("power");
        presentAtStart = compound.func_74765_d("presentatstart");
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound tag = new NBTTagCompound();
        func_189515_b(tag);
        // powerMeta is also given as the packet's integer argument, but onDataPacket below reads
        // only the tag.
        return new SPacketUpdateTileEntity(field_174879_c, powerMeta, tag);
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SPacketUpdateTileEntity pkt) {
        super.onDataPacket(networkManager, pkt);
        // Loads the received tag before notifying, so the block update already sees the new power
        // bits.
        func_145839_a(pkt.func_148857_g());
        notifyBlockUpdate();
    }

    public NBTTagCompound func_189517_E_() 
    {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        func_189515_b(nbtTagCompound);
        return nbtTagCompound;
    }


    
    
	public int getPower() {
		return powerMeta;
	}

	public void setPower(int power) {
		this.powerMeta = power;
	}
	
	public void setPowerToTile(int powertile) {
		// Keeps the top four bits (present flags and lock) and replaces the 12 power bits; e.g.
		// powerMeta 0x9123 with powertile 0x4567 gives 0x9000 | 0x567 = 0x9567.
		this.powerMeta = (this.powerMeta & (0xf000)) | (powertile & 0xfff);
		func_70296_d();
	}

	
	/**
	 * Zeroes each channel whose present flag is clear, then drops the flag bits; e.g. in 0x1ABC
	 * only red is present, so green and blue are cleared to give 0x100C, and 0x00C is returned.
	 */
	public int getPowerFromTile() {
		int power = this.powerMeta;

		if ((powerMeta & 0x1000) == 0)
			power &= 0x7ff0;
		if ((powerMeta & 0x2000) == 0)
			power &= 0x7f0f;
		if ((powerMeta & 0x4000) == 0)
			power &= 0x70ff;
		
		return (power & 0xfff);
	}
	
	public void setRedPowerToTile(int power_red) {
		// Expects 0-15, because the value is ORed in unmasked and anything larger spills into the
		// next field. Like the other per-channel and flag setters, it does not mark the tile
		// dirty, so callers use setMarkDirty to save and sync.
		this.powerMeta = (this.powerMeta & (0xfff0)) | (power_red);
	}

	public void setGreenPowerToTile(int power_green) {
		this.powerMeta = (this.powerMeta & (0xff0f)) | (power_green << 4);
	}

	public void setBluePowerToTile(int power_blue) {
		this.powerMeta = (this.powerMeta & (0xf0ff)) | (power_blue << 8);
	}
	
	public void setRedPresentToTile() {
		this.powerMeta |= (0x1<<12);
	}

	public void setGreenPresentToTile() {
		this.powerMeta |= (0x1<<13);
	}

	public void setBluePresentToTile() {
		this.powerMeta |= (0x1<<14);
	}
	
	public void setPresentToTile(int present) {
		// present is a 3-bit mask, with red 1, green 2 and blue 4; this method only adds bits and
		// never clears them.
		this.powerMeta |= (present<<12);
	}

	public int getRedPowerFromTile() {
		return (this.powerMeta & 0xf);
	}
	
	public int getGreenPowerFromTile() {
		return (this.powerMeta & 0xf0) >> 4;
	}
	
	public int getBluePowerFromTile() {
		return (this.powerMeta & 0xf00) >> 8;
	}

	public boolean getRedPresentFromTile()  {
		return (this.powerMeta & 0x1000) > 0;
	}
	public boolean getGreenPresentFromTile()  {
		return (this.powerMeta & 0x2000) > 0;
	}
	public boolean getBluePresentFromTile()  {
		return (this.powerMeta & 0x4000) > 0;
	}	
	
	public int getPresentFromTile() {
		return (this.powerMeta & 0x7000)>>12;
	}
	
	public void setRepeaterLock(boolean lock) {
		if (lock)
			this.powerMeta |= (0x1<<15);
		else
			this.powerMeta &= ~(0x1<<15);
		
		this.func_70296_d();
	}
	
	public void setPresentAtStart(short present) {
		presentAtStart = present;
	}
	public boolean getRedPresentAtStart()  {
		return (presentAtStart & 1) > 0;
	}

	public boolean getGreenPresentAtStart()  {
		return (presentAtStart & 2) > 0;
	}
	public boolean getBluePresentAtStart()  {
		return (presentAtStart & 4) > 0;
	}	
	
	public int getPresentAtStart() {
		return presentAtStart;
	}
	
	public void swapRepeaterLock() {
		// Toggles bit 15 without marking the tile dirty, unlike setRepeaterLock.
		if ((powerMeta & 0x8000) == 0)
			powerMeta |= (0x1<<15);
		else
			powerMeta &= ~(0x1<<15);
		
	}
	
	public boolean getRepeaterLock()  {
		return (this.powerMeta & 0x8000) > 0;
	}
	
	public void setMarkDirty(){
		func_70296_d();
	}

	/**
	 * Returns true only when the two states belong to different blocks; a change of properties
	 * alone returns false.
	 */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
		return oldState.func_177230_c() != newState.func_177230_c();
	}

	
	

}
