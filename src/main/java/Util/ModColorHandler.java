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
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_) 
            {
        		
        		TileEntity tile = p_getColor_2_.func_175625_s(p_getColor_3_);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilemixwire = ((TileEntityPower)tile);

                	int red = (tilemixwire.getPower() & 0xf);
                	int green = (tilemixwire.getPower() & 0xf0)>>4;
                	int blue = (tilemixwire.getPower() & 0xf00)>>8;    

                   	int pmet = tilemixwire.getPresentFromTile();
                	
                    return BlockMixedWire.colorMultiplier((blue<<8) | (green<<4) | (red), pmet);
            	}
            	
            	return -1;
                
            }
        }, BlocksInit.mixedWire);
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_) 
            {            	
            	
        		TileEntity tile = p_getColor_2_.func_175625_s(p_getColor_3_);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilemixwire = ((TileEntityPower)tile);
                    return BlockMixedTorch.colorMultiplier(tilemixwire.getPower(), p_getColor_1_);
            	}
                
                return 0;
                
            }
            
        }, BlocksInit.mixedTorch, BlocksInit.mixedTorchWall);

        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_) 
            {            	
            	TileEntity tile = p_getColor_2_.func_175625_s(p_getColor_3_);
            	
            	if (tile instanceof TileEntityPower)
            	{
            		TileEntityPower tilemixwire = ((TileEntityPower)tile);
                    
                    int power = tilemixwire.getPower();
                    if (p_getColor_1_.func_177230_c() == BlocksInit.mixedComparator)
                    {
                    }
                    
                    return BlockMixedRepeater.colorMultiplier(power);
                }
                
                return 0;
            }
            
        }, BlocksInit.mixedRepeater, BlocksInit.mixedComparator);
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_)
            {
            	int power = BlockMulticolor.getActualColor(minecraft.field_71441_e, p_getColor_3_);
                return BlockMulticolor.colorMultiplier(power);
            }
            
        }, BlocksInit.multicolorBlock);
        
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_)
            {
            	if (p_getColor_1_.func_177230_c() instanceof BlockMixedBlock)
                	return BlockMixedBlock.colorMultiplier(p_getColor_1_.func_177229_b(BlockMixedBlock.BLUESTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.GREENSTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.REDSTONE));
            	
            	else
            		return BlockMixedBlock.colorMultiplier(false,false,false);
            }
            
        }, BlocksInit.mixstone_block_blue);
        
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_)
            {
            	if (p_getColor_1_.func_177230_c() instanceof BlockMixedBlock)
                	return BlockMixedBlock.colorMultiplier(p_getColor_1_.func_177229_b(BlockMixedBlock.BLUESTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.GREENSTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.REDSTONE));
            	
            	else
            		return BlockMixedBlock.colorMultiplier(false,false,false);
            }
            
        }, BlocksInit.mixstone_block_green);
        
        
        blockColors.func_186722_a(new IBlockColor() 
        {
            @Override
            public int getColor(IBlockState p_getColor_1_, IWorldReaderBase p_getColor_2_, BlockPos p_getColor_3_, int p_getColor_4_) 
            {
            	if (p_getColor_1_.func_177230_c() instanceof BlockMixedBlock)
                	return BlockMixedBlock.colorMultiplier(p_getColor_1_.func_177229_b(BlockMixedBlock.BLUESTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.GREENSTONE), p_getColor_1_.func_177229_b(BlockMixedBlock.REDSTONE));
            	
            	else
            		return BlockMixedBlock.colorMultiplier(false,false,false);
            }
            
        }, BlocksInit.mixstone_block_red);
        
        
    }

}
