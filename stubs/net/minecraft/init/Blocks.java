// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, as plain blocks with the properties it reads,
// and the item blocks of those whose items the mod drops.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockInventory;
import net.minecraft.block.BlockRedstoneDiode;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.BlockRedstoneTorch;
import net.minecraft.block.BlockRedstoneTorchWall;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.BlockTorchWall;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class Blocks {
    public static final Block field_150350_a = named("air", new Block(Block.Properties.func_200945_a(Material.field_151579_a)) {
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        public BlockFaceShape func_193383_a(IBlockReader world, IBlockState state, BlockPos pos, EnumFacing face) {
            return BlockFaceShape.UNDEFINED;
        }
    });
    public static final Block field_150348_b = named("stone", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150371_ca = named("quartz_block", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    /**
     * Gives no light here; Minecraft's glowstone has light level 15.
     */
    public static final Block field_150426_aN = named("glowstone", new Block(Block.Properties.func_200945_a(Material.field_151592_s)));
    /**
     * A plain block here; Minecraft's observer faces a way and pulses when the block it watches
     * changes.
     */
    public static final Block field_190976_dk = named("observer", new Block(Block.Properties.func_200945_a(Material.field_151576_e)));
    public static final Block field_150451_bX = named("redstone_block", new Block(Block.Properties.func_200945_a(Material.field_151573_f)) {
        public boolean func_149744_f(IBlockState state) {
            return true;
        }

        public int func_180656_a(IBlockState state, IBlockReader world, BlockPos pos, EnumFacing side) {
            return 15;
        }
    });
    public static final Block field_150429_aA = named("redstone_torch", new BlockRedstoneTorch(circuit()));
    public static final Block field_196677_cy = named("redstone_wall_torch", new BlockRedstoneTorchWall(circuit()));
    public static final Block field_196591_bQ = named("wall_torch", new BlockTorchWall(circuit()));
    public static final Block field_150488_af = named("redstone_wire", new BlockRedstoneWire(circuit()));
    public static final Block field_196633_cV = named("repeater", new BlockRedstoneRepeater(circuit()));
    /**
     * A bare diode here, with no mode property and no tile entity, unlike Minecraft's comparator.
     */
    public static final Block field_196762_fd = named("comparator", new BlockRedstoneDiode(circuit()));
    public static final Block field_150486_ae = named("chest", new BlockChest());
    public static final Block field_150438_bZ = named("hopper", new BlockInventory(5));

    static {
        // Only these four get items here, so stone, chest and hopper have none, unlike Minecraft.
        for (Block block : new Block[] { field_150429_aA, field_196633_cV, field_196762_fd, field_150451_bX }) {
            new ItemBlock(block, new Item.Properties()).setRegistryName(block.getRegistryName());
        }
    }

    private static Block.Properties circuit() {
        return Block.Properties.func_200945_a(Material.field_151594_q).func_200942_a();
    }

    private static Block named(String name, Block block) {
        return block.setRegistryName(name);
    }
}
