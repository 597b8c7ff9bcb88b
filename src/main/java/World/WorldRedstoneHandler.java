/*
 * Reads and merges redstone power as a 12-bit value holding three 4-bit channels, from the world
 * passed to the constructor. The power lookups read block states at and around a position and mask
 * them to 12 bits. splitMaxPowerValue combines neighbours channel by channel, and a result of
 * 0xFFF ends a neighbour scan early. receivePower searches outward for transmitter blocks and
 * falls back to neighbour power, and calcRedstoneFromInventory turns inventory fill into a packed
 * value.
 */
package World;

import Block.BlockRedstoneTransmitter;
import Block.BlocksInit;

import Tileentity.TileEntityPower;

import net.minecraft.block.BlockChest;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class WorldRedstoneHandler
 {
	private World world;
	public WorldRedstoneHandler(World worldIn)
	{
	this.world = worldIn;
	}
	
public int getRedstonePower(BlockPos pos, EnumFacing facing)
{
	IBlockState iblockstate = this.world.func_180495_p(pos);
	// When shouldCheckWeakPower is true, the result is the channel-wise maximum of strong power
	// from all six neighbours rather than the block's own power toward that side.
	return iblockstate.func_177230_c().shouldCheckWeakPower(iblockstate, this.world, pos, facing) ? this.getStrongPower(pos) : iblockstate.func_185911_a(this.world, pos, facing) & 0xFFF;
}

public boolean isSidePowered(BlockPos pos, EnumFacing side)
{
	return this.getRedstonePower(pos, side) > 0;
}

public int getStrongPower(BlockPos pos)
{
	int i = 0;
	// If the block at pos is Blocks.field_150371_ca, every merge copies the highest channel into
	// all three, so the channels always end equal.
	boolean globalPower = world.func_180495_p(pos).func_177230_c() == Blocks.field_150371_ca;
	i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177977_b(), EnumFacing.DOWN), globalPower);

	// 0xFFF means all channels are already 15, so no other neighbour can raise the result and the
	// remaining lookups are skipped.
	if (i >= 0xFFF)
	{
		return 0xFFF;
	}
	else
	{
		i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177984_a(), EnumFacing.UP), globalPower);

		if (i >= 0xFFF)
		{
			return 0xFFF;
		}
		else
		{
			i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177978_c(), EnumFacing.NORTH), globalPower);

			if (i >= 0xFFF)
			{
				return 0xFFF;
			}
			else
			{
				i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177968_d(), EnumFacing.SOUTH), globalPower);

				if (i >= 0xFFF)
				{
					return 0xFFF;
				}
				else
				{
					i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177976_e(), EnumFacing.WEST), globalPower);

					if (i >= 0xFFF)
					{
						return 0xFFF;
					}
					else
					{
						i = this.splitMaxPowerValue(i, this.getStrongPower(pos.func_177974_f(), EnumFacing.EAST), globalPower);
						return i;
					}
				}
			}
		}
	}
}

public int getStrongPower(BlockPos pos, EnumFacing direction)
{
	// A block of Blocks.field_150488_af gives no strong power in any direction.
	if (this.world.func_180495_p(pos).func_177230_c() == Blocks.field_150488_af) return 0;
	return world.func_180495_p(pos).func_185893_b(world, pos, direction) & 0xFFF;
}

public boolean isBlockPowered(BlockPos pos)
{
	return this.getRedstonePower(pos.func_177977_b(), EnumFacing.DOWN) > 0 || this.getRedstonePower(pos.func_177984_a(), EnumFacing.UP) > 0 || this.getRedstonePower(pos.func_177978_c(), EnumFacing.NORTH) > 0 || this.getRedstonePower(pos.func_177968_d(), EnumFacing.SOUTH) > 0 || this.getRedstonePower(pos.func_177976_e(), EnumFacing.WEST) > 0 || this.getRedstonePower(pos.func_177974_f(), EnumFacing.EAST) > 0;
}

/**
 * Returns the channel-wise maximum of power from the six neighbours, skipping neighbours that are
 * Blocks.field_150488_af.
 */
public int isBlockIndirectlyGettingPowered(BlockPos pos)
{
	int i = 0;

	for (EnumFacing enumfacing : EnumFacing.values())
	{
		Block block = this.world.func_180495_p(pos.func_177972_a(enumfacing)).func_177230_c();
		if(block != Blocks.field_150488_af) {
			int j = this.getRedstonePower(pos.func_177972_a(enumfacing), enumfacing);

			if (j >= 0xFFF)
			{
				return 0xFFF;
			}

			i = this.splitMaxPowerValue(j, i, false);
		} 
	}

	return i;
}

/**
 * Searches up to 16 blocks out in each of the six directions and merges every non-negative value a
 * transmitter sends, so a negative value counts as no signal. If no transmitter sent anything, the
 * block's own neighbour power is used instead.
 */
public int receivePower(BlockPos pos)
{
	int i = 0;
	int max_val = 0;
	int min_val = 0;
	boolean isReceivedPowered = false;

	for (EnumFacing enumfacing : EnumFacing.values())
		{
		for(int dist = 1; dist <= 16; dist ++)
			{
			BlockPos pos_int = pos.func_177967_a(enumfacing, dist);
			if(world.func_180495_p(pos_int).func_177230_c() == BlocksInit.redstoneTransmitter)
				{
				BlockRedstoneTransmitter transmitter = (BlockRedstoneTransmitter) world.func_180495_p(pos_int).func_177230_c();
				IBlockState state = world.func_180495_p(pos_int);
				int j = transmitter.getTransmittedPower(state, this.world, pos_int, enumfacing, this);
				if(j >= 0) 
					{
					isReceivedPowered = true;
					// A transmitter in ENABLE mode that sends 0 makes the method return the
					// neighbour power at that transmitter at once, which drops anything merged so
					// far and ends the search.
					if(state.func_177229_b(BlockRedstoneTransmitter.MODE) == BlockRedstoneTransmitter.EnumTransmitterMode.ENABLE && j == 0) 
						{
						return this.isBlockIndirectlyGettingPowered(pos_int);
						}
					i = this.splitMaxPowerValue(i, j, false);
					}
				}
			}
		}

	if(isReceivedPowered) return i;
	return this.isBlockIndirectlyGettingPowered(pos);
}

// Power values pack three 4-bit channels: red in bits 0-3, green in 4-7, blue in 8-11.
public int splitMaxPowerValue(int power1, int power2, boolean global)
{
	// For example, merging 0x0A3 and 0x105 gives red 5, green 10 and blue 1, so 0x1A5; with global
	// set, all three channels take 10 and the result is 0xAAA.
	int maxred = Math.max(power1 & 0xF, power2 & 0xF);
	int maxgreen =Math.max((power1 & 0xF0) >> 4, (power2 & 0xF0) >> 4);
	int maxblue =Math.max((power1 & 0xF00) >> 8, (power2 & 0xF00) >> 8);
	if(global) 
	{
	int maxglobal = Math.max(maxblue, Math.max(maxgreen, maxred)) & 0xF;
	return maxglobal << 8 | maxglobal << 4 | maxglobal;
	}
	return maxblue << 8 | maxgreen << 4 | maxred;
}

public int getPowerFromTile(BlockPos pos) {
	TileEntity tile = this.world.func_175625_s(pos);
	if(tile instanceof TileEntityPower) {
		return ((TileEntityPower)tile).getPowerFromTile();
	}
	return 0;
}

/**
 * Each slot's fill is its count divided by the smaller of the inventory's stack limit and the
 * item's own maximum. The mean over all slots is then scaled to 0xFFF.
 */
public static int calcRedstoneFromInventory(World worldIn, IBlockState state, BlockPos pos)
{
	System.out.println("[DEBUG]:calcRedstoneFromInventory");
	IInventory iinventory = null;

	if (state.func_177230_c() == Blocks.field_150486_ae)
	{
		iinventory = ((BlockChest)state.func_177230_c()).func_196309_a(state, worldIn, pos, false);
	}
	else if (state.func_177230_c() == Blocks.field_150438_bZ)
	{
		iinventory = (IInventory)worldIn.func_175625_s(pos);
	}

	if (iinventory == null)
	{
		return 0;
	}
	else
	{
		int i = 0;
		float f = 0.0F;

		for (int j = 0; j < iinventory.func_70302_i_(); ++j)
		{
			ItemStack itemstack = iinventory.func_70301_a(j);

			if (itemstack != null)
			{
				f += (float)itemstack.func_190916_E() / (float)Math.min(iinventory.func_70297_j_(), itemstack.func_77976_d());
				++i;
			}
		}

		f = f / (float)iinventory.func_70302_i_();
		int red =  MathHelper.func_76141_d(f * 0xFFF) & 0xF00;
		int green = MathHelper.func_76141_d(f * 0xFFF) & 0xF0;
		int blue = MathHelper.func_76141_d(f * 0xFFF) & 0xF;
		// The top and bottom nibbles trade places: a half-full inventory gives f = 0.5, 0.5 *
		// 0xFFF floors to 0x7FF, and the result is 0xFF7.
		return blue << 8 | green | red >> 8;
	}
}

}
