/*
 * A torch block whose output is three 4-bit channels packed into one int (red in bits 0-3, green
 * in 4-7, blue in 8-11) held in a TileEntityPower. Items used on the torch decide which channels
 * it has, and input is read through WorldRedstoneHandler. updateState compares the current output
 * (isOn) with the channels whose input is present (shouldBeOff), inverts each channel, and writes
 * the result to the tile and to LIT. Each switch-off is logged in the static toggles map, and
 * eight logged switch-offs for one position burn the torch out. The static tileStartVal and
 * tilePowerVal seed every tile made by func_196283_a_, so they must be set before a tile is
 * created.
 */
package Block;

import Item.ItemsInit;

import Tileentity.TileEntityPower;

import World.WorldRedstoneHandler;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import net.minecraft.block.BlockTorch;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.fluid.IFluidState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.Particles;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Item;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMixedTorch extends BlockTorch implements ITileEntityProvider {

	/**
	 * Per-world list of switch-off records in the order they were added. updateState only prunes
	 * from the head, so this relies on time order. Entries for every torch in a world share one
	 * list, and the WeakHashMap key lets a list go once its World is no longer referenced.
	 */
	private static final Map<World, List<BlockMixedTorch.Toggle>> toggles = new WeakHashMap<World, List<BlockMixedTorch.Toggle>>();
	public static final BooleanProperty LIT = BlockStateProperties.field_208190_q;
	public static final EnumProperty<BlockMixedTorch.EnumTorchTypes> TORCHTYP = EnumProperty
			.func_177709_a("torchtyp", BlockMixedTorch.EnumTorchTypes.class);
	/**
	 * Shared by all instances: whatever value was set last is copied into the next tile entity
	 * created.
	 */
	public static short tileStartVal;
	public static int tilePowerVal;

	public BlockMixedTorch() {
		super(Block.Properties.func_200945_a(Material.field_151594_q).func_200942_a().func_200948_a(0.0F, 0.0F)
				.func_200951_a(7).func_200947_a(SoundType.field_185848_a));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(LIT, true));
	}

	/**
	 * This value, 2, is the delay func_189540_a passes when it schedules a recheck.
	 */
	@Override
	public int func_149738_a(IWorldReaderBase worldIn) {
		return 2;
	}

	@Override
	public void func_196259_b(IBlockState state, World worldIn, BlockPos pos, IBlockState oldState) {
		for (EnumFacing enumfacing : EnumFacing.values()) {
			worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
		}

	}

	/**
	 * Moved torches skip all of this. Otherwise func_175713_t runs only when the block at pos
	 * became a different block, and the six neighbour calls always follow.
	 */
	@Override
	public void func_196243_a(IBlockState state, World worldIn, BlockPos pos, IBlockState newState, boolean isMoving) {
		if (!isMoving) {
			if (state.func_177230_c() != newState.func_177230_c()) {
				worldIn.func_175713_t(pos);
			}

			for (EnumFacing enumfacing : EnumFacing.values()) {
				worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
			}
		}

	}

	/**
	 * Returns 0 toward UP. On other sides, when red is zero but green or blue is set, the high 20
	 * bits are forced on. Example: sig 0x0F0 passes both tests and returns 0xFFFFF0F0, a negative
	 * int; 0x0FF is returned unchanged.
	 */
	@Override
	public int func_180656_a(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side) {
		if (EnumFacing.UP != side) {
			int sig = this.getActiveSignal(blockAccess, pos, blockState);
			if ((sig & 0xFFF) > 0xF && (sig & 0xF) == 0) {
				return sig | 0xFFFFF000;
			} else {
				return sig;
			}
		} else {
			return 0;
		}
	}

	/*
	 * Get the power stored in the tile entity.
	 *
	 * returns integer of strength on each channel R,G, and B
	 * 000b->BBBBGGGGRRRR (pad)
	 */

	protected int getActiveSignal(IBlockReader worldIn, BlockPos pos, IBlockState state) {
		// Assumes any tile at pos is a TileEntityPower; with no tile, the signal is 0.
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);
		return tilepower != null ? tilepower.getPower() : 0;
	}

	/*
	 * Returns a bitmask (R=1, G=2, B=4) of the channels currently powered.
	 */
	private int isOn(World worldIn, BlockPos pos, IBlockState state) {
		// Example: power 0x0F0 gives only the green nibble as non-zero, so the result is 2.
		int i = this.getActiveSignal(worldIn, pos, state);
		int is_on = 0;
		if ((i & 0xF) > 0) {
			is_on = 1;
		}
		if ((i & 0xF0) > 0) {
			is_on |= 2;
		}
		if ((i & 0xF00) > 0) {
			is_on |= 4;
		}
		
		return is_on;
	}

	/**
	 * For each installed channel, its bit is set when input on that channel is non-zero. An
	 * installed channel with no input clears nand_flag. There is no null check on the tile.
	 */
	protected int shouldBeOff(World worldIn, BlockPos pos, IBlockState state) {

		WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);

		int i;
		int sh_off = 0; // bitmask of channels that should be off
		i = redstoneHandler.getRedstonePower(pos.func_177977_b(), EnumFacing.DOWN);

		boolean nand_flag = true; // is (NAND) getting all required signals?
		if (tilepower.getRedPresentFromTile()) {
			if ((i & 0xF) > 0) {
				sh_off = 1;
			} else {
				nand_flag = false;
			}
		}
		if (tilepower.getGreenPresentFromTile()) {
			if ((i & 0xF0) > 0) {
				sh_off |= 2;
			} else {
				nand_flag = false;
			}
		}
		if (tilepower.getBluePresentFromTile()) {
			if ((i & 0xF00) > 0) {
				sh_off |= 4;
			} else {
				nand_flag = false;
			}
		}

		// With the lock on, channels switch off together only when every installed channel has
		// input. Example: red and blue installed, input 0x00F: blue is missing, so the result is 0
		// and both stay on, where unlocked it would be 1.
		if (tilepower.getRepeaterLock()) {
			if (nand_flag) {
				sh_off = tilepower.getPresentFromTile();
			} else {
				sh_off = 0;
			}
		}

		return sh_off;
	}

	// Check if should be burnt out
	@Override
	public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random rand) {
		// The && means a toggle is logged only when updateState turned some channel off. Burnout
		// is reached on the eighth logged switch-off at this position still in the list. It then
		// plays the sound, spawns five particles inside the block, and schedules a retry 160
		// later.
		if (this.updateState(worldIn, pos, state) && this.isBurnedOut(worldIn, pos, true)) {
			worldIn.func_184133_a(null, pos, SoundEvents.field_187745_eA, SoundCategory.BLOCKS,
					0.5F, 2.6F + (worldIn.field_73012_v.nextFloat() - worldIn.field_73012_v.nextFloat()) * 0.8F);

			for (int i = 0; i < 5; ++i) {
				double d0 = pos.func_177958_n() + rand.nextDouble() * 0.6D + 0.2D;
				double d1 = pos.func_177956_o() + rand.nextDouble() * 0.6D + 0.2D;
				double d2 = pos.func_177952_p() + rand.nextDouble() * 0.6D + 0.2D;
				worldIn.func_195594_a(Particles.field_197601_L, d0, d1, d2, 0.0D, 0.0D, 0.0D);
			}
			worldIn.func_205220_G_().func_205360_a(pos, worldIn.func_180495_p(pos).func_177230_c(), 160);
		}
	}

	/**
	 * Per installed channel: if it is on and should be off, its nibble is cleared and burnout_test
	 * is set; if it is off and should not be, its nibble becomes 15. Example: red only, power
	 * 0x00F, red input present: sh_off=1, is_on=1, tilepow becomes 0x000, LIT becomes false, and
	 * the method returns true.
	 */
	public boolean updateState(World worldIn, BlockPos pos, IBlockState state) {

		boolean burnout_test = false;
		boolean update = false; // does output need to be updated?
		int tilepow; // output signal
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);
		tilepow = tilepower.getPower();
		int sh_off = this.shouldBeOff(worldIn, pos, state);
		int is_on = this.isOn(worldIn, pos, state);

		List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);
		// Drops head records more than 60 older than the current world time, for all positions.
		// Newer entries behind an old one wait until it is gone.
		while (list != null && !list.isEmpty() && worldIn.func_82737_E() - list.get(0).time > 60L) {
			list.remove(0);
		}

		// logic to determine if output needs to be updated based on previous output and
		// if the input is valid for that output
		if (tilepower.getRedPresentFromTile()) {
			if ((is_on & 0x1) > 0) {
				if ((sh_off & 0x1) > 0) {
					update = true;
					// 0xFF0 keeps only green and blue; it also clears any bits above 0xFFF.
					tilepow &= 0xFF0;
					burnout_test = true;
				}
			} else if ((sh_off & 0x1) == 0) {
				update = true;
				tilepow = tilepow | 0xF;
			}
		}
		if (tilepower.getGreenPresentFromTile()) {
			if ((is_on & 0x2) > 0) {
				if ((sh_off & 0x2) > 0) {
					update = true;
					tilepow &= 0xF0F;
					burnout_test = true;
				}
			} else if ((sh_off & 0x2) == 0) {
				update = true;
				tilepow |= 0xF0;
			}
		}
		if (tilepower.getBluePresentFromTile()) {
			if ((is_on & 0x4) > 0) {
				if ((sh_off & 0x4) > 0) {
					update = true;
					tilepow &= 0xFF;
					burnout_test = true;
				}
			} else if ((sh_off & 0x4) == 0) {
				update = true;
				tilepow |= 0xF00;
			}
		}

		if (update) {
			// Called with false, this only counts and adds no record, so a burned-out torch keeps
			// its old output.
			if (!this.isBurnedOut(worldIn, pos, false)) {
				tilepower.setPowerToTile(tilepow);
				// LIT goes false only when the whole packed value is 0.
				if (tilepow == 0) {
					worldIn.func_180501_a(pos, state.func_206870_a(LIT, false), 3);
				} else {
					worldIn.func_180501_a(pos, state.func_206870_a(LIT, true), 3);
				}

				// The torch's own position is notified first, then each of the six neighbours.
				worldIn.func_195593_d(pos, this);

				for (EnumFacing enumfacing : EnumFacing.values()) {
					worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
				}
			}
		}

		return burnout_test;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);

		// Acts only when a tile exists and the scheduler's func_205361_b check for this position
		// and block is false.
		if (tilepower != null && !worldIn.func_205220_G_().func_205361_b(pos, this)) {
			boolean update = false; // does output need to be updated?

			if (tilepower.getRedPresentFromTile()) {
				// Equal bits mean a change is due: the channel is on with input, or off without
				// it. Example: red on (1) and input present (1) schedules a recheck; on with no
				// input (1 vs 0) does not.
				if ((this.isOn(worldIn, pos, state) & 0x1) == (this.shouldBeOff(worldIn, pos, state) & 0x1)) {
					update = true;
				}
			}
			if (tilepower.getGreenPresentFromTile()) {
				if ((this.isOn(worldIn, pos, state) & 0x2) == (this.shouldBeOff(worldIn, pos, state) & 0x2)) {
					update = true;
				}

			}
			if (tilepower.getBluePresentFromTile()) {
				if ((this.isOn(worldIn, pos, state) & 0x4) == (this.shouldBeOff(worldIn, pos, state) & 0x4)) {
					update = true;
				}

			}

			if (update) {
				// The actual switch is left to the scheduled tick, which runs updateState through
				// func_196267_b.
				worldIn.func_205220_G_().func_205360_a(pos, this, this.func_149738_a(worldIn));
			}

		}

	}

	@Override
	public int func_176211_b(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side) {
		// Only toward DOWN does it return the state's func_185911_a value; every other side gets
		// 0.
		return side == EnumFacing.DOWN ? blockState.func_185911_a(blockAccess, pos, side) : 0;
	}

	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}

	@OnlyIn(Dist.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Each lit channel's colour component is 1.0; unlit ones stay 0.4. Example: blue only
		// gives (0.4, 0.4, 1.0). No particle appears when all channels are off. The spawn point is
		// the block centre at height 0.7, jittered by up to 0.1 on each axis.
		int power = this.getActiveSignal(worldIn, pos, stateIn);
		float f0 = 0.4F;
		float f1 = 0.4F;
		float f2 = 0.4F;
		boolean particle = false;
		if ((power & 0xF) > 0) {
			f0 = 1.0F;
			particle = true;
		}
		if ((power & 0xF0) > 0) {
			f1 = 1.0F;
			particle = true;
		}
		if ((power & 0xF00) > 0) {
			f2 = 1.0F;
			particle = true;
		}

		if (particle) {
			double d0 = pos.func_177958_n() + 0.5D
					+ (rand.nextDouble() - 0.5D) * 0.2D;
			double d1 = pos.func_177956_o() + 0.7D
					+ (rand.nextDouble() - 0.5D) * 0.2D;
			double d2 = pos.func_177952_p() + 0.5D
					+ (rand.nextDouble() - 0.5D) * 0.2D;
			worldIn.func_195594_a(new RedstoneParticleData(f0, f1, f2, 1.0F), d0, d1, d2, 0.0D, 0.0D, 0.0D);
		}
	}

	@Override
	public int func_149750_m(IBlockState state) {
		// The light level comes from super only while LIT is true; an unlit torch gives 0.
		return state.func_177229_b(LIT) ? super.func_149750_m(state) : 0;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
		// TORCHTYP must be registered here because func_196250_a changes it when the repeater lock
		// is swapped.
		builder.func_206894_a(new IProperty[] { LIT, TORCHTYP });
	}

	/* ======================================== Burnout -START- */
	private boolean isBurnedOut(World worldIn, BlockPos pos, boolean turnOff) {
		// Creates the world's list on first use. With turnOff set, a record for pos (via
		// func_185334_h) at the current world time is appended first, and then records equal to
		// pos are counted.
		List<BlockMixedTorch.Toggle> list = toggles.get(worldIn);
		if (list == null) {
			list = Lists.newArrayList();
			toggles.put(worldIn, list);
		}

		if (turnOff) {
			list.add(new BlockMixedTorch.Toggle(pos.func_185334_h(), worldIn.func_82737_E()));
		}

		int i = 0;

		for (int j = 0; j < list.size(); ++j) {
			BlockMixedTorch.Toggle toggle = list.get(j);
			if (toggle.pos.equals(pos) && ++i >= 8) {
				return true;
			}
		}

		return false;
	}

	/**
	 * One switch-off: the position and the world time it happened.
	 */
	public static class Toggle {
		private final BlockPos pos;
		private final long time;

		public Toggle(BlockPos pos, long time) {
			this.pos = pos;
			this.time = time;
		}
	}

	/* ======================================== Burnout -END- */

	public static enum EnumTorchTypes implements IStringSerializable {
		/**
		 * Serialized by the lowercase name held in the name field; toString returns the same name.
		 */
		NORMAL("normal"), EXTENDED("extended");

		private final String name;

		private EnumTorchTypes(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return this.func_176610_l();
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}

	}

	/* ======================================== Tile Entity -START- */
	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {

		// The new tile takes whatever values the static fields hold at that moment.
		TileEntityPower tilepower = new TileEntityPower();

		tilepower.setPower(tilePowerVal);
		tilepower.setPresentAtStart(tileStartVal);

		return tilepower;
	}

	@OnlyIn(Dist.CLIENT)
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
		super.func_189539_a(state, world, pos, id, param);
		TileEntity tileentity = world.func_175625_s(pos);
		return tileentity != null && tileentity.func_145842_c(id, param);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer,
			ItemStack stack) {
		// Runs one update on placement so the output matches the input at once. Any channel
		// switched off here is not logged for burnout.
		this.updateState(worldIn, pos, state);
	}

	@Override
	public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer playerIn,
			EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {

		boolean update = false;

		// The client returns true with no change; all state edits happen on the server.
		if (worldIn.field_72995_K) {
			return true;
		}

		ItemStack itemstack = playerIn.func_184586_b(hand);

		TileEntityPower tilepower = (TileEntityPower) worldIn.func_175625_s(pos);

		// The item type is read from the player's selected inventory slot, but the item is taken
		// from the stack in the given hand. A channel is added only if it is absent: it is marked
		// present, set to 15, and one item is used up.
		if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone) {

			if (!tilepower.getBluePresentFromTile()) {
                tilepower.setBluePresentToTile();
                tilepower.setBluePowerToTile(15);

				itemstack.func_190918_g(1);
				update = true;
			}

		} else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone) {

			if (!tilepower.getGreenPresentFromTile()) {
                tilepower.setGreenPresentToTile();
                tilepower.setGreenPowerToTile(15);
				itemstack.func_190918_g(1);
				update = true;
			}
		} else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax) {

			if (!tilepower.getRedPresentFromTile()) {
                tilepower.setRedPresentToTile();
                tilepower.setRedPowerToTile(15);
				itemstack.func_190918_g(1);
				update = true;
			}
		}

		// With no channel added, the lock toggles only for getPresentFromTile() values 3 or above
		// 4. Read as the R=1, G=2, B=4 mask that shouldBeOff assigns from it, these are the
		// combinations of two or more channels.
		if (!update) {
			if (tilepower.getPresentFromTile() > 4 || tilepower.getPresentFromTile() == 3) {

				tilepower.swapRepeaterLock();

				worldIn.func_180501_a(pos, state.func_177231_a(TORCHTYP), 3);
			}

			return true;
		} else if (!state.func_177229_b(LIT)) {
			worldIn.func_180501_a(pos, state.func_206870_a(LIT, true), 3);
		}

		worldIn.func_184138_a(pos, state, state, 3);

		worldIn.func_195593_d(pos, this);

		// Besides notifying each neighbour, any adjacent mixedWire has its state recomputed by its
		// updatePlacement.
		for (EnumFacing enumfacing : EnumFacing.values()) {
			BlockPos blockpos = pos.func_177972_a(enumfacing);
			worldIn.func_195593_d(blockpos, this);

			IBlockState state1 = worldIn.func_180495_p(blockpos);
			if (state1.func_177230_c() == BlocksInit.mixedWire) {
				worldIn.func_180501_a(blockpos,
						((BlockMixedWire) state1.func_177230_c()).updatePlacement(worldIn, blockpos), 3);
			}
		}

		return true;
	}

	// The drops are read from the tile entity: the torch stays until func_180657_a has dropped them.
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, IFluidState fluid) {
		// Without harvest, super runs and removes the block as usual.
		return willHarvest || super.removedByPlayer(state, world, pos, player, willHarvest, fluid);
	}

	@Override
	public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
		super.func_180657_a(worldIn, player, pos, state, te, stack);
		// removedByPlayer left the block in place for drops, so the position is cleared with
		// func_175698_g after super has run.
		worldIn.func_175698_g(pos);
	}

	/**
	 * The base torch comes from the channel present at start, checking blue first, then green,
	 * otherwise the plain torch item. Each channel added after placement also returns its dust.
	 * Example: a greenstone torch with red added drops a greenstone torch plus one redstone.
	 */
	public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune) {
		TileEntityPower tilepower = (TileEntityPower) world.func_175625_s(pos);

		if (tilepower.getBluePresentAtStart()) {
			drops.add(new ItemStack(ItemsInit.bluestoneTorch, 1));
		} else if (tilepower.getGreenPresentAtStart()) {
			drops.add(new ItemStack(ItemsInit.greenstoneTorch, 1));
		} else {
			drops.add(new ItemStack(Item.func_150898_a(Blocks.field_150429_aA), 1));
		}

		if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) {
			drops.add(new ItemStack(ItemsInit.bluestone, 1));
		}
		if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) {
			drops.add(new ItemStack(ItemsInit.greenstone, 1));
		}
		if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) {
			drops.add(new ItemStack(Items.field_151137_ax, 1));
		}

	}

	/* ======================================== Tile Entity -END- */
	@OnlyIn(Dist.CLIENT)
	public static int colorMultiplier(int powerFromTileIn, IBlockState stateIn) {
		// Builds an opaque ARGB colour with 253 (0xFD) or 0 per component. When the low 12 bits
		// are all zero, bits 0x1000, 0x2000 and 0x4000 are used instead. Example: 0x0F0 gives
		// 0xFF00FD00, and 0x3000 gives 0xFFFDFD00.
		int i = 0;
		int j = 0;
		int k = 0;

		if ((powerFromTileIn & 0xFFF) == 0) {
			if ((powerFromTileIn & 0x1000) > 0) {
				i = 253;
			}
			if ((powerFromTileIn & 0x2000) > 0) {
				j = 253;
			}
			if ((powerFromTileIn & 0x4000) > 0) {
				k = 253;
			}
		} else {
			if ((powerFromTileIn & 0xF) > 0) {
				i = 253;
			}
			if ((powerFromTileIn & 0xF0) > 0) {
				j = 253;
			}
			if ((powerFromTileIn & 0xF00) > 0) {
				k = 253;
			}
		}
		return 0xFF000000 | i << 16 | j << 8 | k;
	}

}
