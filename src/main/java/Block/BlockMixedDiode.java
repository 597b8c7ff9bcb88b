/*
 * Implements a horizontally facing diode block whose output is kept in a TileEntityPower as a
 * 12-bit value: red in bits 0–3, green in bits 4–7 and blue in bits 8–11. A neighbour change
 * reaches updateState, which compares each present colour's current output (isRepeaterPowered)
 * with what the input in front calls for (shouldBePowered) and, on any difference, schedules a
 * tick after getDelay. The tick then switches each differing channel fully on or off, writes the
 * tile, syncs the POWERED property and notifies neighbours. Subclasses supply the delay and may
 * override isLocked to freeze the output.
 */
package Block;

import Tileentity.TileEntityPower;

import World.WorldRedstoneHandler;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.fluid.IFluidState;
import net.minecraft.init.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class BlockMixedDiode extends BlockHorizontal implements ITileEntityProvider
{
	/**
	 * Full 16x16 footprint but only 2 pixels tall, so the diode sits flat on the block below.
	 */
	protected static final VoxelShape SHAPE = func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 2.0D, 16.0D);
	public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;
	/**
	 * Mutable statics shared by every instance; whatever values they hold when func_196283_a_ runs
	 * seed each new tile entity.
	 */
	public static short tileStartVal = 0;
	public static int tilePowerVal = 0;

	protected BlockMixedDiode(Block.Properties builder)
	{
		super(builder);
	}

	public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos)
	{
		return SHAPE;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	public boolean func_196260_a(IBlockState state, IWorldReaderBase worldIn, BlockPos pos)
	{
		// Valid only when the block below is either top-solid or reports a SOLID face shape on its
		// upper side.
		return worldIn.func_180495_p(pos.func_177977_b()).func_185896_q() || worldIn.func_180495_p(pos.func_177977_b()).func_193401_d(worldIn, pos.func_177977_b(), EnumFacing.UP) == BlockFaceShape.SOLID;
	}
	/**
	 * Splits the active signal of the diode into its component colors.
	 * @return a bit mask: 1 if red is on, 2 if green is on, 4 if blue is on.
	 */
	public int isRepeaterPowered(World worldIn, BlockPos pos, IBlockState state) 
	{
		int signal = getActiveSignal(worldIn, pos, state);
		int inputPower = 0;
		
		// Each nibble counts as on when any of its four bits is set, so 0x0F3 gives red (3) and
		// green (0xF), returning 1 | 2 = 3.
		if ((signal & 0xF) > 0)
		{
			inputPower = 1;
		}
		if ((signal & 0xF0) > 0)
		{
			inputPower |= 2;
		}
		if ((signal & 0xF00) > 0)
		{
			inputPower |= 4;
		}
		return inputPower;
	}

	public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random random)
	{
		if(!this.isLocked(worldIn, pos, state))
		{
			// The tile is cast without a type check, so this tick assumes a TileEntityPower is
			// present.
			TileEntityPower tile = (TileEntityPower) worldIn.func_175625_s(pos);
			int power = tile.getPower();
			int inputPower = isRepeaterPowered(worldIn, pos, state);
			int shouldPower = shouldBePowered(worldIn, pos, state);
			boolean update = false;
			boolean updateTick = false;
			if(tile.getRedPresentFromTile())
			{
				// Only colours the tile reports as present are considered, so an absent colour's
				// nibble is never changed.
				if((inputPower & 1) > 0 && (shouldPower & 1) == 0)
				{
					// Clears only the red nibble; 0x0FF & 0xFF0 gives 0x0F0, leaving green
					// untouched.
					power &= 0xFF0; //turn off red
					update = true;
				}
				else if((inputPower & 1) == 0)
				{
					if((shouldPower & 1) > 0)
					{
						// A channel that turns on is always set to full strength 15 in its nibble,
						// whatever the input strength.
						power |= 0x0F; //turn on red
						update = true;
					}
					if((shouldPower & 1) == 0)
					{
						// Output already off and input also off: this channel is flagged for a
						// follow-up tick, which is scheduled only if another channel changed on
						// this tick.
						updateTick = true;
					}
				}
			}
			if(tile.getGreenPresentFromTile())
			{
				if((inputPower & 2) > 0 && (shouldPower & 2) == 0)
				{
					power &= 0xF0F; //turn off green
					update = true;
				}
				else if((inputPower & 2) == 0)
				{
					if((shouldPower & 2) > 0)
					{
						power |= 0xF0; //turn on green
						update = true;
					}
					if((shouldPower & 2) == 0)
					{
						updateTick = true;
					}
				}
			}
			if(tile.getBluePresentFromTile())
			{
				if((inputPower & 4) > 0 && (shouldPower & 4) == 0)
				{
					// The 0xFF mask clears the blue nibble and also every bit above bit 11.
					power &= 0xFF; //turn off blue
					update = true;
				}
				else if((inputPower & 4) == 0)
				{
					if((shouldPower & 4) > 0)
					{
						power |= 0xF00; //turn on blue
						update = true;
					}
					if ((shouldPower & 4) == 0)
					{
						updateTick = true;
					}
				}
			}
			if(update)
			{
				tile.setPowerToTile(power);
				if(power == 0)
				{
					// Flag 2 sends the new POWERED value to clients without a block update; the
					// neighbours are notified explicitly below.
					worldIn.func_180501_a(pos, state.func_206870_a(POWERED, false), 2);
				}
				else
				{
					worldIn.func_180501_a(pos, state.func_206870_a(POWERED, true), 2);
				}
				worldIn.func_195593_d(pos, this);
				// All six neighbours are notified, not only the output side, so wires beside the
				// diode also recompute.
				for (EnumFacing enumfacing : EnumFacing.values()) 
				{
					worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
				}
			}
			if(updateTick && update)
				worldIn.func_205220_G_().func_205362_a(pos, this, this.getDelay(state), TickPriority.HIGH);
		}
	}
	
	public int func_176211_b(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side)
	{
		// Strong power is whatever the state reports as weak power, so blocks behind the output
		// face are powered at the same value.
		return blockState.func_185911_a(blockAccess, pos, side);
	}

	public int func_180656_a(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side)
	{
		int sig;
		// Output is given only on the facing side; every other side returns 0.
		if (blockState.func_177229_b(field_185512_D) == side)
		{
			sig = getActiveSignal(blockAccess, pos, blockState);
			// When green or blue is on but red is off, all bits from bit 12 upward are set; for
			// example 0x0F0 is returned as 0xFFFFF0F0, a negative int. Readers such as
			// getPowerOnSide mask with 0xFFF to recover the colour nibbles.
			if((sig & 0xFFF) > 0x00F && (sig & 0x00F) == 0)
				return sig | 0xFFFFF000;
			return sig;
		}
		return 0;
	}
	
	/**
	 * Handles a block being updated.
	 */
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if (state.func_196955_c(worldIn, pos))
		{
			this.updateState(worldIn, pos, state);
		}
		else
		{
			// The position can no longer hold the diode, so it drops as an item (fortune 0), is
			// removed, and all six neighbours are told.
			state.func_196949_c(worldIn, pos, 0);
			worldIn.func_175698_g(pos);

			for (EnumFacing enumfacing : EnumFacing.values())
			{
				worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
			}
		}
	}
	
	protected void updateState(World worldIn, BlockPos pos, IBlockState state)
	{
		if(!this.isLocked(worldIn, pos, state))
		{
			TileEntity tileEntity = worldIn.func_175625_s(pos);
			if(tileEntity instanceof TileEntityPower)
			{
				TileEntityPower tile = (TileEntityPower) tileEntity;
				int inputPower = isRepeaterPowered(worldIn, pos, state);
				int shouldPower = shouldBePowered(worldIn, pos, state);
				boolean update = false;
				boolean powered = false;
				// A channel counts as changed only if its current on/off state differs from the
				// desired one and no tick is already pending here, which keeps repeated neighbour
				// updates from queuing duplicate ticks.
				if(tile.getRedPresentFromTile() && (inputPower & 1) != (shouldPower & 1) 
						&& !worldIn.func_205220_G_().func_205361_b(pos, this))
				{
					update = true;
					if((inputPower & 1) > 0)
						powered = true;
				}
				if(tile.getGreenPresentFromTile() && (inputPower & 2) != (shouldPower & 2)
						&& !worldIn.func_205220_G_().func_205361_b(pos, this))
				{
					update = true;
					if((inputPower & 2) > 0)
						powered = true;
				}
				if(tile.getBluePresentFromTile() && (inputPower & 4) != (shouldPower & 4) 
						&& !worldIn.func_205220_G_().func_205361_b(pos, this))
				{
					update = true;
					if((inputPower & 4) > 0)
						powered = true;
				}
				if(update)
				{
					// Priority is EXTREMELY_HIGH when the output feeds another diode, VERY_HIGH
					// when a channel that is currently on must change (it is turning off), and
					// HIGH otherwise.
					TickPriority priority = TickPriority.HIGH;
					if(this.isFacingTowardsRepeater(worldIn, pos, state))
					{
						priority = TickPriority.EXTREMELY_HIGH;
					}
					else if(powered)
					{
						priority = TickPriority.VERY_HIGH;
					}	
					worldIn.func_205220_G_().func_205362_a(pos, this, this.getDelay(state), priority);
				}
			}
		}
	}

	public boolean isLocked(IWorldReaderBase worldIn, BlockPos pos, IBlockState state)
	{
		return false;
	}

	protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state)
	{	
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if(tileEntity instanceof TileEntityPower) 
		{
			TileEntityPower tile = (TileEntityPower) tileEntity;
			int shouldPower = 0;
			// Returns a 1/2/4 mask in the same layout as isRepeaterPowered; any nonzero input
			// nibble for a present colour asks for that channel on. Without a power tile the
			// result is 0.
			int strength = calculateInputStrength(worldIn, pos, state);
			if(tile.getRedPresentFromTile()&& (strength & 0x000F) > 0)
				shouldPower = 1;
			if(tile.getGreenPresentFromTile() && (strength & 0x00F0) > 0)
				shouldPower |= 2;
			if(tile.getBluePresentFromTile()&& (strength & 0x0F00) > 0)
				shouldPower |= 4;
			return shouldPower;
		}
		else
			return 0;
	}

	protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state)
	{
		EnumFacing enumfacing = state.func_177229_b(field_185512_D);
		WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
		BlockPos posFront = pos.func_177972_a(enumfacing);
		// Input is read from the neighbour on the facing side and merged via splitMaxPowerValue
		// with the wire power found there: a mixed wire's tile value, a vanilla wire's POWER level
		// (0–15), or 0 for any other block.
		int power = redstoneHandler.getRedstonePower(posFront, enumfacing);
		IBlockState blockState = worldIn.func_180495_p(posFront);
		if(blockState.func_177230_c() == BlocksInit.mixedWire)
		{
			return redstoneHandler.splitMaxPowerValue(power, redstoneHandler.getPowerFromTile(posFront), false);
		}	
		return redstoneHandler.splitMaxPowerValue(power, (blockState.func_177230_c() == Blocks.field_150488_af ? (blockState.func_177229_b(BlockRedstoneWire.field_176351_O)) : 0), false);
	}

	/**
	 * Returns the strongest power output to the sides of the block.
	 */
	protected int getPowerOnSides(IWorldReaderBase worldIn, BlockPos pos, IBlockState state)
	{
		EnumFacing enumfacing = state.func_177229_b(field_185512_D);
		EnumFacing enumfacing1 = enumfacing.func_176746_e();
		EnumFacing enumfacing2 = enumfacing.func_176735_f();
		// The two sides are the facing rotated clockwise and counter-clockwise, merged with
		// splitMaxPowerValue.
		return new WorldRedstoneHandler((World) worldIn).splitMaxPowerValue(this.getPowerOnSide(worldIn, pos.func_177972_a(enumfacing1), enumfacing1), this.getPowerOnSide(worldIn, pos.func_177972_a(enumfacing2), enumfacing2), false);
	}

	/**
	 * Returns the strength of the power to the given side, coming from the block to the side.
	 */
	protected int getPowerOnSide(IWorldReaderBase worldIn, BlockPos pos, EnumFacing side)
	{
		WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler((World) worldIn);
		IBlockState blockState = worldIn.func_180495_p(pos);
		Block block = blockState.func_177230_c();
		// Blocks that cannot provide power contribute 0. A redstone block's 15 and a vanilla
		// wire's 0–15 fit only in the low nibble, so these sources drive red alone.
		if (this.isAlternateInput(blockState))
		{
			if (block == Blocks.field_150451_bX)
			{
				return 15;
			}
			else
			{
				if (block == Blocks.field_150488_af)
				{
					return blockState.func_177229_b(BlockRedstoneWire.field_176351_O);
				}
				else
					if(block == BlocksInit.mixedWire)
					{
						// Masking with 0xFFF strips the high bits that func_180656_a adds when red
						// is off.
						return (block.func_180656_a(blockState, worldIn, pos, side) & 0xFFF);
					}
					else
					{
						return redstoneHandler.getStrongPower(pos, side);
					}
			}
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Can this block provide power.
	 */
	public boolean func_149744_f(IBlockState state)
	{
		return true;
	}
	
	public IBlockState func_196258_a(BlockItemUseContext context)
	{
		// The diode faces opposite the placer's horizontal facing.
		return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		if (this.shouldBePowered(worldIn, pos, state) > 0)
		{
			// If any channel should already be on, a tick is scheduled after one game tick so the
			// output catches up without waiting for a neighbour change.
			worldIn.func_205220_G_().func_205360_a(pos, this, 1);
		}
	}

	public void func_196259_b(IBlockState state, World worldIn, BlockPos pos,
			IBlockState oldState) {
		this.notifyNeighbors(worldIn, pos, state);
	}
	
	@Override
	public void func_196243_a(IBlockState state, World worldIn, BlockPos pos,
			IBlockState newState, boolean isMoving) {
        // Runs only when the block is really replaced by a different block, not moved or merely
        // changing state; the tile is removed and the output neighbour told.
        if (!isMoving && state.func_177230_c() != newState.func_177230_c()) {
           super.func_196243_a(state, worldIn, pos, newState, isMoving);
            worldIn.func_175713_t(pos);
            this.notifyNeighbors(worldIn, pos, state);
         }
	}
	
	// The drops are read from the tile entity: the diode stays until func_180657_a has dropped them.
	@Override
	public boolean removedByPlayer(IBlockState state, World worldIn, BlockPos pos, EntityPlayer player, boolean willHarvest, IFluidState fluid)
	{
		return willHarvest || super.removedByPlayer(state, worldIn, pos, player, willHarvest, fluid);
	}

	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack)
	{
		super.func_180657_a(worldIn, player, pos, state, te, stack);
		// The block is removed here, after super has produced the drops while the tile entity
		// still existed.
		worldIn.func_175698_g(pos);
	}

	protected void notifyNeighbors(World worldIn, BlockPos pos, IBlockState state)
	{
		EnumFacing enumfacing = state.func_177229_b(field_185512_D);
		// The output neighbour is the block on the side opposite the facing.
		BlockPos blockpos = pos.func_177972_a(enumfacing.func_176734_d());
		// If the Forge neighbour-notify event is cancelled, no neighbour is updated.
		if (ForgeEventFactory.onNeighborNotify(worldIn, pos, worldIn.func_180495_p(pos), EnumSet.of(enumfacing.func_176734_d()), false).isCanceled())
			return;
		worldIn.func_190524_a(blockpos, this, pos);
		// The output neighbour's own neighbours are updated except in the facing direction, which
		// points back to this diode.
		worldIn.func_175695_a(blockpos, this, enumfacing);
	}
	
	protected boolean isAlternateInput(IBlockState state)
	{
		return state.func_185897_m();
	}

	protected int getActiveSignal(IBlockReader worldIn, BlockPos pos, IBlockState state)
	{
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		// Returns the tile's raw power value, or 0 if there is no power tile.
		return tileEntity instanceof TileEntityPower ? ((TileEntityPower)tileEntity).getPowerFromTile(): 0;
	}

	public static boolean isDiode(IBlockState state)
	{	
		return state.func_177230_c() instanceof BlockMixedDiode;
	}
	
	public boolean isFacingTowardsRepeater(IBlockReader worldIn, BlockPos pos, IBlockState state)
	{
		// Checks the block on the output side: true when it is a diode whose facing is not the
		// output direction.
		EnumFacing enumfacing = state.func_177229_b(field_185512_D).func_176734_d();
		IBlockState iblockstate = worldIn.func_180495_p(pos.func_177972_a(enumfacing));
		return isDiode(iblockstate) && iblockstate.func_177229_b(field_185512_D) != enumfacing;
	}

	protected abstract int getDelay(IBlockState state);
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public boolean func_200124_e(IBlockState state) 
	{
		return true;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockReader worldIn, IBlockState state, BlockPos pos, EnumFacing face) 
	{
		// Only the bottom face is solid; every other face is UNDEFINED.
		return (face == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED);
	}
	
	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) 
	{
		TileEntityPower tile = new TileEntityPower();
		tile.setPower(tilePowerVal);
		tile.setPresentAtStart(tileStartVal);
		return tile;
	}
	
	@OnlyIn(Dist.CLIENT)
	public static int colorMultiplier(int powerFromTileIn)
	{
		int red = 0;
		int green = 0;
		int blue = 0;
		// When all colour nibbles are zero, bits 12–14 select the tint instead: 0x3000 gives red
		// and green, 0xFFFDFD00.
		if((powerFromTileIn & 0xFFF) == 0)
		{
			if((powerFromTileIn & 0x1000) > 0)
			{
				red = 0xfd;
			}
			if((powerFromTileIn & 0x2000) > 0)
			{
				green = 0xfd;
			}
			if((powerFromTileIn & 0x4000) > 0)
			{
				blue = 0xfd;
			}
		}
		else
		{
			if((powerFromTileIn & 0xF) > 0)
			{
				red = 0xfd;
			}
			if((powerFromTileIn & 0xF0) > 0)
			{
				green = 0xfd;
			}
			if((powerFromTileIn & 0xF00) > 0)
			{
				blue = 0xfd;
			}
		}
		// Packs an opaque ARGB colour with each lit channel at 0xfd; 0x0F0 becomes 0xFF00FD00.
		return 0xff000000 | (red << 16) | (green << 8) | blue;
	}

	@Override
	public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) 
	{
		super.func_189539_a(state, worldIn, pos, id, param);
		TileEntity tileentity = worldIn.func_175625_s(pos);
		// The block event is forwarded to the tile entity; false when there is no tile.
		return tileentity != null && tileentity.func_145842_c(id, param);
	}
}
