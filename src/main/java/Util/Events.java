/*
 * Two game-bus handlers. The text-overlay handler, when its guard holds, adds red, green and blue
 * power lines for the targeted block. It takes them from BlockMulticolor's computed colour when
 * there is no tile entity, or from a TileEntityPower, showing -1 for channels whose present flag
 * is clear. The right-click handler catches vanilla redstone dust used on any block outside a
 * fixed set of mod blocks and places the mod's mixed wire instead. It does so through
 * getStateForPlacement, canPlace and placeBlock, which follow the steps of a block item's
 * placement.
 */
package Util;

import Block.BlockMixedWire;
import Block.BlockMulticolor;
import Block.BlocksInit;

import Tileentity.TileEntityPower;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.RedstoneSide;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Events
{
	
	@SubscribeEvent
	public void onDebugOverlay(RenderGameOverlayEvent.Text event)
	{
		// Both conditions are read from the client instance; only when both hold is the targeted
		// position read and any lines added.
		if (Minecraft.func_71410_x().field_147125_j == null && Minecraft.func_71410_x().field_71474_y.field_74330_P)
		{
			BlockPos pos = Minecraft.func_71410_x().field_71476_x.func_178782_a();
			
	        TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(pos);
	        IBlockState iblockstate ;
	        Block block ;
	        int pow;
	        
	        // A block without a tile entity is reported only when it is a BlockMulticolor, whose
	        // computed colour uses the same 4-bit red, green, blue layout.
	        if (tile == null)
	        {
				 iblockstate = Minecraft.func_71410_x().field_71441_e.func_180495_p(pos);
				 block = iblockstate.func_177230_c();

				
				if (block instanceof BlockMulticolor)
				{
		        	pow = (BlockMulticolor.getActualColor(Minecraft.func_71410_x().field_71441_e, pos));
		    		event.getRight().add("power_red: " + (pow & 0xf));
		    		event.getRight().add("power_green: " + ((pow & 0xf0)>>4));
		    		event.getRight().add("power_blue: " + ((pow & 0xf00)>>8));
				}
			}   
	        else
	        {
				if(tile instanceof TileEntityPower)
				{
					TileEntityPower tilepower = (TileEntityPower) tile;
					pow = tilepower.getPower();
		    		// E.g. pow 0x2050: the red flag is clear, giving -1; the green flag is set,
		    		// giving 0x50 >> 4 = 5; the blue flag is clear, giving -1.
		    		event.getRight().add("power_red: " + ((pow & 0x1000)>0 ? (pow&0xf):-1));
		    		event.getRight().add("power_green: " + ((pow & 0x2000)>0 ? ((pow & 0xf0)>>4):-1));
		    		event.getRight().add("power_blue: " + ((pow & 0x4000)>0 ? ((pow & 0xf00)>>8):-1));
				}
	        }
		}
	}
	
	
	
    @SubscribeEvent
    public void onRedstoneHandle(PlayerInteractEvent.RightClickBlock event)
    {
    	BlockPos pos = event.getPos();

		World worldIn = event.getEntityPlayer().field_70170_p;
        EnumFacing facing = event.getFace();
    	EntityPlayer player = event.getEntityPlayer();
        ItemStack heldItemStack = event.getEntityPlayer().func_184614_ca();
       
		Block clickedBlock = worldIn.func_180495_p(pos).func_177230_c();

		// When the clicked block is one of these mod blocks, the handler leaves the event
		// untouched.
		boolean clickedModBlock = clickedBlock == BlocksInit.mixedWire
				|| clickedBlock == BlocksInit.mixedTorch
				|| clickedBlock == BlocksInit.mixedTorchWall				
				|| clickedBlock == BlocksInit.mixstone_block_blue
				|| clickedBlock == BlocksInit.mixstone_block_green
				|| clickedBlock == BlocksInit.mixedRepeater
				|| clickedBlock == BlocksInit.mixedComparator;
	

		if (heldItemStack != null)
        {
			if (!clickedModBlock)

			{
				if (heldItemStack.func_77973_b() == Items.field_151137_ax) // redstone
				{
					// The context is built on the clicked position and face, with zero hit
					// offsets.
					BlockItemUseContext context = new BlockItemUseContext(worldIn,
							player, heldItemStack, pos, facing, 0, 0, 0);

					// If this check or the placement fails, the event is cancelled and item use is
					// denied, so vanilla redstone placement does not run either.
					if (context.func_196011_b())
					{
						IBlockState iblockstate = this.getStateForPlacement(context);
						if (iblockstate != null && this.placeBlock(context, iblockstate))
						{
							// Re-reads the position from the context, the same position placeBlock
							// wrote to.
							pos = context.func_195995_a();
							IBlockState iblockstate1 = worldIn.func_180495_p(pos);
							Block block = iblockstate1.func_177230_c();							
														
							// The placed-by hook and the advancement trigger run only if the block
							// now in the world is the block of the computed state.
							if (block == iblockstate.func_177230_c())
							{
								block.func_180633_a(worldIn, pos, iblockstate1, player, heldItemStack);
								
								
								if (player instanceof EntityPlayerMP)
									CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP)player, pos, heldItemStack); 
								
							}
							
							// A mixed wire then has its state recomputed by updatePlacement and
							// written again with flag 3.
							if (block == BlocksInit.mixedWire)
							{
					            worldIn.func_180501_a(pos, ((BlockMixedWire)block).updatePlacement(worldIn, pos), 3);
							}
				            
				            SoundType soundtype = iblockstate1.getSoundType(worldIn, pos, context.func_195999_j());
				            // The sound type's first float is mapped to (v + 1) / 2 and its second
				            // is scaled by 0.8; e.g. 1.0 and 1.0 become 1.0 and 0.8.
				            worldIn.func_184133_a(player, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS,
									(soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
				            heldItemStack.func_190918_g(1);
						}
						else
						{
		                    event.setCanceled(true);
		                    event.setUseItem(Event.Result.DENY);
						}
					}
					else
					{
	                    event.setCanceled(true);
	                    event.setUseItem(Event.Result.DENY);
					}
				}
			}
        }
        
    }
    
    @Nullable
    protected IBlockState getStateForPlacement(BlockItemUseContext context)
    {
        // Asks the mixed wire block for its state from the context and keeps it only if canPlace
        // accepts it; null means nothing is placed.
        IBlockState iblockstate = BlocksInit.mixedWire.func_196258_a(context);
        return iblockstate != null && this.canPlace(context, iblockstate) ? iblockstate : null;
    }

    protected boolean canPlace(BlockItemUseContext context, IBlockState state)
    {
        // Both checks use the context's world and position, and both must pass.
        return state.func_196955_c(context.func_195991_k(), context.func_195995_a()) && context.func_195991_k().func_195584_a(state, context.func_195995_a());
    }
   
    
    /**
     * Places a mixed wire at the context position, copying the side connections of the given state.
     *
     * @param context The item placement context
     * @param stateIn The state whose side connections are copied
     * @return true if the block was set in the world
     */
    protected boolean placeBlock(BlockItemUseContext context, IBlockState stateIn)
    {
    	// A shared static field on BlockMixedWire, set to 1 before the block is written below;
    	// this method never resets it.
    	BlockMixedWire.tileStartVal = 1;
        IBlockState state = BlocksInit.mixedWire.func_176223_P();
        // Starts from a fresh mixed-wire state and copies only the four horizontal side
        // connections from stateIn; every other property keeps the starting state's value.
        for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
        {
            RedstoneSide redstoneside = stateIn.func_177229_b(BlockMixedWire.FACING_PROPERTY_MAP.get(enumfacing));
            state = state.func_206870_a(BlockMixedWire.FACING_PROPERTY_MAP.get(enumfacing), redstoneside);
        }

        // Flag 11 is 8 | 2 | 1, whereas the later rewrite in onRedstoneHandle uses 3.
        return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
    }

    
}
