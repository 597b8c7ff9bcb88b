/*
 * Registers tint callbacks with the client's block colour registry, one per group of mod blocks.
 * The wire, torch, and repeater or comparator callbacks read the packed power of the
 * TileEntityPower at the position and pass it to that block class's colorMultiplier. The
 * multicolor callback computes its colour from the position, and the mixstone callback tints from
 * three boolean state properties.
 */
package Util;

import Block.BlockMixedBlock;
import Block.BlockMixedRepeater;
import Block.BlockMixedTorch;
import Block.BlockMixedWire;
import Block.BlockMulticolor;
import Block.BlocksInit;

import Tileentity.TileEntityPower;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReaderBase;

public class ModColorHandler 
{
	/**
	 * Captured once, when the class initialises; the multicolor callback reads its world field on
	 * each call.
	 */
	private static final Minecraft minecraft = Minecraft.func_71410_x();

	
    public static void registerColorHandlers() 
    {
        BlockColors blockColors = minecraft.func_184125_al();
        registerBlockColorsHandlers(blockColors);
    }
    

    private static void registerBlockColorsHandlers(BlockColors blockColors) 
    {
        
        blockColors.func_186722_a(new IBlockColor() 
        {
        
            @Override        	
            public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex) 
            {
        		
        		TileEntity tile = world.func_175625_s(pos);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilepower = ((TileEntityPower)tile);

                	// Rebuilds the 12-bit power from its three nibbles and passes the present
                	// flags separately; e.g. getPower 0x3A52 gives red 2, green 5 and blue 0xA, so
                	// the value is 0xA52 and the flags are 3.
                	int red = (tilepower.getPower() & 0xf);
                	int green = (tilepower.getPower() & 0xf0)>>4;
                	int blue = (tilepower.getPower() & 0xf00)>>8;    

                   	int pmet = tilepower.getPresentFromTile();
                	
                    return BlockMixedWire.colorMultiplier((blue<<8) | (green<<4) | (red), pmet);
            	}
            	
            	// Without a TileEntityPower the wire returns -1, while the other tile-based
            	// callbacks return 0.
            	return -1;
                
            }
        }, BlocksInit.mixedWire);
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex) 
            {            	
            	
        		TileEntity tile = world.func_175625_s(pos);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilepower = ((TileEntityPower)tile);
                    // Passes the whole packed int, flags and lock included, along with the block
                    // state.
                    return BlockMixedTorch.colorMultiplier(tilepower.getPower(), state);
            	}
                
                return 0;
                
            }
            
        }, BlocksInit.mixedTorch, BlocksInit.mixedTorchWall);

        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex) 
            {            	
            	TileEntity tile = world.func_175625_s(pos);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilepower = ((TileEntityPower)tile);
                    // Repeater and comparator share this callback and BlockMixedRepeater's colour
                    // function.
                    return BlockMixedRepeater.colorMultiplier(tilepower.getPower());
                }
                
                return 0;
            }
            
        }, BlocksInit.mixedRepeater, BlocksInit.mixedComparator);
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex)
            {
            	// Reads through the client's own world field rather than the world argument passed
            	// in.
            	int power = BlockMulticolor.getActualColor(minecraft.field_71441_e, pos);
                return BlockMulticolor.colorMultiplier(power);
            }
            
        }, BlocksInit.multicolorBlock);
        
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState state, IWorldReaderBase world, BlockPos pos, int tintIndex)
            {
            	// The arguments go blue, green, red; a state of any other block is tinted as if
            	// all three were false.
            	if (state.func_177230_c() instanceof BlockMixedBlock)
                	return BlockMixedBlock.colorMultiplier(state.func_177229_b(BlockMixedBlock.BLUESTONE), state.func_177229_b(BlockMixedBlock.GREENSTONE), state.func_177229_b(BlockMixedBlock.REDSTONE));
            	
            	else
            		return BlockMixedBlock.colorMultiplier(false,false,false);
            }
            
        }, BlocksInit.mixstone_block_blue, BlocksInit.mixstone_block_green, BlocksInit.mixstone_block_red);
        
        
    }

}
