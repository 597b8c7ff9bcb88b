/*
 * Implements a comparator block that handles three signal channels packed into one int as nibbles:
 * red in bits 0–3 (0x000f), green in bits 4–7 (0x00f0) and blue in bits 8–11 (0x0f00). The block's
 * TileEntityPower records which channels are present, and each channel's logic runs only when that
 * channel is present. calculateInputStrength supplies the rear level, shouldBePowered turns it
 * into a per-channel bitmask (1 red, 2 green, 4 blue), and calculateOutput turns it into packed
 * output levels. updateState schedules an update with delay 2 when the output or the powered bits
 * disagree with what is stored. onStateChange then writes the output to the tile, sets POWERED and
 * notifies neighbours.
 */
package Block;

import Item.ItemsInit;

import Tileentity.TileEntityPower;

import World.WorldRedstoneHandler;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Item;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.ComparatorMode;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;

public class BlockMixedComparator extends BlockMixedDiode
{
    /**
     * Comparison mode, read by calculateOutput and onStateChange and changed by right-click in
     * func_196250_a.
     */
    public static final EnumProperty<ComparatorMode> MODE = BlockStateProperties.field_208141_ap;

    public BlockMixedComparator()
    {
        super(Block.Properties.func_200945_a(Material.field_151594_q).func_200942_a().func_200948_a(0.0F, 0.0F).func_200951_a(7).func_200947_a(SoundType.field_185848_a));
        // Default state is facing NORTH, POWERED false and MODE COMPARE; every property set here
        // has to be registered in func_206840_a.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockMixedComparator.field_185512_D, EnumFacing.NORTH).func_206870_a(BlockMixedComparator.POWERED, false).func_206870_a(BlockMixedComparator.MODE, ComparatorMode.COMPARE));
    }

    @Override
    protected int getDelay(IBlockState state)
    {
        // Fixed delay of 2, the same delay updateState passes when it schedules an update.
        return 2;
    }
    
    /**
     * Builds the packed output one channel at a time and leaves absent channels at 0. In SUBTRACT
     * mode each channel is rear minus side, clamped at 0 within its own nibble. Otherwise a
     * channel passes its rear level through only when its bit in shouldBePowered is set. Example:
     * SUBTRACT with only green present, rear 0x0a0 and side 0x030, gives 0x070.
     */
    private int calculateOutput(World worldIn, BlockPos pos, IBlockState state)
    {
    	int out_red = 0;
    	int out_green = 0;
    	int out_blue = 0;
    	
    	TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPower)
        {
        	TileEntityPower tilepower = (TileEntityPower)tileentity;
        	if (tilepower.getRedPresentFromTile()) 
        	{
            	if (state.func_177229_b(MODE) == ComparatorMode.SUBTRACT) 
            	{
            		// Both operands are masked before subtracting, so the result lies between -15
            		// and 15 and cannot borrow from another channel; Math.max then clamps
            		// negatives to 0.
            		out_red = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0x000f) - (this.getPowerOnSides(worldIn, pos, state) & 0x000f), 0);
            	}
            	else 
            	{
            		if ((this.shouldBePowered(worldIn, pos, state) & 0b001) > 0) out_red = (this.calculateInputStrength(worldIn, pos, state) & 0x000f);
            	}
        	}
        	if (tilepower.getGreenPresentFromTile())
        	{
            	if (state.func_177229_b(MODE) == ComparatorMode.SUBTRACT) 
            	{
            		out_green = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0x00f0) - (this.getPowerOnSides(worldIn, pos, state) & 0x00f0), 0);
            	}
            	else 
            	{
            		if ((this.shouldBePowered(worldIn, pos, state) & 0b010) > 0) out_green = (this.calculateInputStrength(worldIn, pos, state) & 0x00f0);
            	}
        	}
        	if (tilepower.getBluePresentFromTile())
        	{
            	if (state.func_177229_b(MODE) == ComparatorMode.SUBTRACT) 
            	{
            		out_blue = Math.max((this.calculateInputStrength(worldIn, pos, state) & 0x0f00) - (this.getPowerOnSides(worldIn, pos, state) & 0x0f00), 0);
            	}
            	else 
            	{
            		if ((this.shouldBePowered(worldIn, pos, state) & 0b100) > 0) out_blue = (this.calculateInputStrength(worldIn, pos, state) & 0x0f00);
            	}
        	}    
        }            
        // The channels occupy disjoint nibbles, so OR merges them without overlap.
        return out_red | out_green | out_blue;
    }

    /**
     * Returns bit 1 for red, 2 for green and 4 for blue. A present channel is on when its rear
     * level is full (15, or 0x0f0 and 0xf00 in place). It is also on when the level is above 0 and
     * either no side power reaches that channel or the rear level is at least the side level.
     * Example: red rear 5 with side 7 leaves the bit off, while rear 7 with side 7 sets it.
     * Returns 0 when the tile at pos is not a TileEntityPower.
     */
    @Override
    protected int shouldBePowered(World worldIn, BlockPos pos, IBlockState state)
    {
    	int sh_pow = 0;
    	
    	TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPower)
        {
        	TileEntityPower tilepower = (TileEntityPower)tileentity;
        	// Read once and reused for all three channels; side power is fetched only for channels
        	// that are partly on.
        	int input = this.calculateInputStrength(worldIn, pos, state);
        	if (tilepower.getRedPresentFromTile())
        	{	
        		if ((input & 0x000f) == 15) sh_pow = 1;
        		else if ((input & 0x000f) > 0)
        		{
        			int sidePower = (this.getPowerOnSides(worldIn, pos, state) & 0x000f);
        			if (sidePower == 0 || ((input & 0x000f) >= (sidePower & 0x000f))) sh_pow = 1;
        		}
        	}
        	if (tilepower.getGreenPresentFromTile())
        	{	
        		if ((input & 0x00f0) == 0x00f0) sh_pow |= 2;
        		else if ((input & 0x00f0) > 0)
        		{
        			int sidePower = (this.getPowerOnSides(worldIn, pos, state) & 0x00f0);
        			if (sidePower == 0 || ((input & 0x00f0) >= (sidePower & 0x00f0))) sh_pow |= 2;
        		}
        	}
        	if (tilepower.getBluePresentFromTile())
        	{	
        		if ((input & 0x0f00) == 0x0f00) sh_pow |= 4;
        		else if ((input & 0x0f00) > 0)
        		{
        			int sidePower = (this.getPowerOnSides(worldIn, pos, state) & 0x0f00);
        			if (sidePower == 0 || ((input & 0x0f00) >= (sidePower & 0x0f00))) sh_pow |= 4;
        		}
        	}
        }
        return sh_pow;
    }

    /**
     * Starts from the base class level, then lets the block in front along field_185512_D replace
     * it: if that block passes func_185912_n, its level comes from calcRedstoneFromInventory.
     * Otherwise, when the base level is below 15 and that block passes func_185915_l, the block
     * one step further is checked the same way. If that further block's material is
     * field_151579_a, an item frame there can supply the level instead.
     */
    @Override
    protected int calculateInputStrength(World worldIn, BlockPos pos, IBlockState state)
    {
    	int strength = super.calculateInputStrength(worldIn, pos, state);
    	EnumFacing facing = state.func_177229_b(BlockMixedComparator.field_185512_D);
        BlockPos blockPos = pos.func_177972_a(facing);
        IBlockState blockState = worldIn.func_180495_p(blockPos);
        if (blockState.func_185912_n())
        {
        	strength = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, blockState, blockPos);
        }
        else if (strength < 15 && blockState.func_185915_l())
        {
        	blockPos = blockPos.func_177972_a(facing);
        	blockState = worldIn.func_180495_p(blockPos);
        	if (blockState.func_185912_n())
            {
        		strength = WorldRedstoneHandler.calcRedstoneFromInventory(worldIn, blockState, blockPos);
            }
        	else if (blockState.func_185904_a() == Material.field_151579_a) 
        	{
        		EntityItemFrame itemFrame = findItemFrame(worldIn, facing, blockPos);
        		// With no single matching frame, the base class level stays.
        		if (itemFrame != null) {
        			strength = itemFrame.func_174866_q();
        		}
        	}
        }
        return strength;
    }

    /**
     * Searches the one-block box at pos for item frames whose func_174811_aO equals facing. It
     * returns a frame only when exactly one matches, so zero or several matches give null.
     */
    @Nullable
    private EntityItemFrame findItemFrame(World worldIn, EnumFacing facing, BlockPos pos)
    {
        List<EntityItemFrame> list = worldIn.func_175647_a(EntityItemFrame.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1), (frame) ->
        {
           return frame != null && frame.func_174811_aO() == facing;
        });
        return list.size() == 1 ? list.get(0) : null;
    }

    /**
     * Right-click handling. If the stack from func_70448_g is bluestone, greenstone or
     * Items.field_151137_ax with a count above 2 and the matching channel is absent, the channel
     * is added and three items are taken. Otherwise, if the tile already has a channel, MODE is
     * changed and a click sound plays. Returns false when the field_71075_bZ check fails, and true
     * straight away when field_72995_K is set, without touching the tile.
     */
    @Override
    public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
    {
    	boolean update = false;
    	
    	if (!playerIn.field_71075_bZ.field_75099_e)
        {
            return false;
        }
        else if (worldIn.field_72995_K)
        {
            return true;
        }
        else
        {
        	ItemStack heldStack = playerIn.func_184586_b(hand);
        	
        	// The tile at pos must be a TileEntityPower, since it is cast here without a type
        	// test.
        	TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
        			
        	if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone)
        	{
        		if (playerIn.field_71071_by.func_70448_g().func_190916_E() > 2 && !tilepower.getBluePresentFromTile())
        		{
        			tilepower.setBluePresentToTile();
        			heldStack.func_190918_g(3);
        			update = true;
        		}
        	}
        	else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone)
        	{
        		if (playerIn.field_71071_by.func_70448_g().func_190916_E() > 2 && !tilepower.getGreenPresentFromTile())
        		{
        			tilepower.setGreenPresentToTile();
        			heldStack.func_190918_g(3);
        			update = true;
        		}
        	}
        	else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax)
        	{
        		if (playerIn.field_71071_by.func_70448_g().func_190916_E() > 2 && !tilepower.getRedPresentFromTile())
        		{
        			tilepower.setRedPresentToTile();
        			heldStack.func_190918_g(3);
        			update = true;
        		}
        	}
        	
        	// Adding a channel returns here, so the same click never also changes MODE.
        	if (update)
        	{
        		worldIn.func_180501_a(pos, state, 2);
                this.onStateChange(worldIn, pos, state);
                return true;
        	}
        	
        	// MODE can only change once getPresentFromTile reports more than 0.
        	if (tilepower.getPresentFromTile() > 0)
        	{
        		state = state.func_177231_a(BlockMixedComparator.MODE);
        		// The pitch is taken from the new MODE: 0.55 for SUBTRACT and 0.5 for COMPARE.
        		float pitch = state.func_177229_b(BlockMixedComparator.MODE) == ComparatorMode.SUBTRACT ? 0.55F : 0.5F;
                worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187556_aj, SoundCategory.BLOCKS, 0.3F, pitch);
                worldIn.func_180501_a(pos, state, 2);
                this.onStateChange(worldIn, pos, state);
                return true;        		
        	}
        	return false;
        }
    }

    /**
     * Runs only when func_205361_b is false for this pos and block on the world's func_205220_G_.
     * It compares the freshly computed output with WorldRedstoneHandler.getPowerFromTile, and the
     * current powered mask with shouldBePowered. Any mismatch schedules an update with delay 2, at
     * HIGH priority when isFacingTowardsRepeater holds and NORMAL otherwise.
     */
    @Override
    protected void updateState(World worldIn, BlockPos pos, IBlockState state)
    {
        if (!worldIn.func_205220_G_().func_205361_b(pos, this))
        {
        	WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
        	
            int i = this.calculateOutput(worldIn, pos, state);
            int j = redstoneHandler.getPowerFromTile(pos);
            
            if (i != j || this.isRepeaterPowered(worldIn, pos, state) != this.shouldBePowered(worldIn, pos, state))
            {
                TickPriority tickPriority = this.isFacingTowardsRepeater(worldIn, pos, state) ? TickPriority.HIGH : TickPriority.NORMAL;
                worldIn.func_205220_G_().func_205362_a(pos, this, 2, tickPriority);
            }
        }
    }

    /**
     * Stores the new output in the tile. Then, when the output differs from the previous value or
     * MODE is COMPARE, it sets POWERED and notifies neighbours. Each present channel whose bit
     * differs between is_pow and sh_pow marks update_on or update_off, and update_on wins.
     * Example: with red going off and green coming on, POWERED becomes true.
     */
    private void onStateChange(World worldIn, BlockPos pos, IBlockState state)
    {   
    	
    	WorldRedstoneHandler redstoneHandler = new WorldRedstoneHandler(worldIn);
    	
    	boolean update_on = false;
    	boolean update_off = false;
    	
    	TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPower)
        {
        	TileEntityPower tilepower = (TileEntityPower)tileentity;
        	int i = this.calculateOutput(worldIn, pos, state);
        	int sh_pow = this.shouldBePowered(worldIn, pos, state);
        	int is_pow = this.isRepeaterPowered(worldIn, pos, state);
        	// Read before setPowerToTile, so j holds what the handler reported before this change;
        	// 0x000fff keeps only the three channel nibbles.
        	int j = redstoneHandler.getPowerFromTile(pos) & 0x000fff;
        	
        	tilepower.setPowerToTile(i);
        	
        	if (j != i || state.func_177229_b(BlockMixedComparator.MODE) == ComparatorMode.COMPARE)
            {
            	if (tilepower.getRedPresentFromTile())
            	{
            		if ((is_pow & 1) > 0 && (sh_pow & 1) == 0) update_off = true;
            		else if ((is_pow & 1) == 0 && (sh_pow & 1) > 0) update_on = true;
            	}
            	if (tilepower.getGreenPresentFromTile())
            	{
            		if ((is_pow & 2) > 0 && (sh_pow & 2) == 0) update_off = true;
            		else if ((is_pow & 2) == 0 && (sh_pow & 2) > 0) update_on = true;
            	}
            	if (tilepower.getBluePresentFromTile())
            	{
            		if ((is_pow & 4) > 0 && (sh_pow & 4) == 0) update_off = true;
            		else if ((is_pow & 4) == 0 && (sh_pow & 4) > 0) update_on = true;
            	}

            	if (update_on) {
            		worldIn.func_180501_a(pos, state.func_206870_a(BlockMixedComparator.POWERED, true), 2);
            	}
            	else if (update_off) {
            		worldIn.func_180501_a(pos, state.func_206870_a(BlockMixedComparator.POWERED, false), 2);
            	}
                         
            	// Neighbours are notified whenever this branch runs, even when POWERED was not
            	// rewritten.
            	this.notifyNeighbors(worldIn, pos, state);
            }
        }	
    }

    @Override
    public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random random)
    {
        // Re-evaluates the block through onStateChange with the state passed in.
        this.onStateChange(worldIn, pos, state);
    }

    /**
     * Drops the comparator variant that matches the channels present at placement, with blue
     * checked before green and the item of Blocks.field_196762_fd as the fallback. Each channel
     * added later (present now but not at start) then returns the three items func_196250_a took
     * for it. Like func_196250_a, this expects a TileEntityPower at pos.
     */
    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune)
    {
    	TileEntityPower tilepower = (TileEntityPower) world.func_175625_s(pos);
    	if (tilepower.getBluePresentAtStart()) drops.add(new ItemStack(ItemsInit.bluestoneComparator, 1));
    	else if (tilepower.getGreenPresentAtStart()) drops.add(new ItemStack(ItemsInit.greenstoneComparator, 1));
    	else drops.add(new ItemStack(Item.func_150898_a(Blocks.field_196762_fd), 1));
    	if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) drops.add(new ItemStack(ItemsInit.bluestone, 3));
    	if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) drops.add(new ItemStack(ItemsInit.greenstone, 3));
    	if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) drops.add(new ItemStack(Items.field_151137_ax, 3));
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder)
    {
        // Must list every property the constructor sets on the default state.
        builder.func_206894_a(new IProperty[] {field_185512_D, MODE, POWERED});
    }

    public boolean getWeakChanges(IBlockState state, IWorldReader world, BlockPos pos)
    {
        return true;
    }

    public void onNeighborChange(IBlockState state, IWorldReader world, BlockPos pos, BlockPos neighbor) {
  	   // Forwards to func_189540_a, with the neighbour's block, only for neighbours at the same
  	   // height and only on a World whose func_201670_d is false.
  	   if ( pos.func_177956_o() == neighbor.func_177956_o() && world instanceof World && !((World)world).func_201670_d() ) {
  		   this.func_189540_a(state, (World)world, pos, world.func_180495_p(neighbor).func_177230_c(), neighbor);
  	   }
    }
}
