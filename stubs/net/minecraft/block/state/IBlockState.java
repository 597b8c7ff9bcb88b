// Stand-in for Minecraft's IBlockState: one immutable combination of a block's property values; each call hands on to the block.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.state.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;

public interface IBlockState {
    Block func_177230_c();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_206870_a(IProperty<T> property, V value);

    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

    default int func_185911_a(IBlockReader world, BlockPos pos, EnumFacing side) {
        return func_177230_c().func_180656_a(this, world, pos, side);
    }

    default int func_185893_b(IBlockReader world, BlockPos pos, EnumFacing side) {
        return func_177230_c().func_176211_b(this, world, pos, side);
    }

    default boolean func_185897_m() {
        return func_177230_c().func_149744_f(this);
    }

    default boolean func_185915_l() {
        return func_177230_c().isNormalCube(this);
    }

    default boolean func_185898_k() {
        return func_177230_c().isBlockNormalCube(this);
    }

    default boolean func_185896_q() {
        return func_177230_c().isTopSolid(this);
    }

    default boolean func_200015_d(IBlockReader world, BlockPos pos) {
        return func_177230_c().isOpaqueCube(this, world, pos);
    }

    default BlockFaceShape func_193401_d(IBlockReader world, BlockPos pos, EnumFacing face) {
        return func_177230_c().func_193383_a(world, this, pos, face);
    }

    default boolean func_185912_n() {
        return func_177230_c().hasComparatorInputOverride(this);
    }

    default Material func_185904_a() {
        return func_177230_c().getMaterial(this);
    }

    default boolean func_196955_c(IWorldReaderBase world, BlockPos pos) {
        return func_177230_c().func_196260_a(this, world, pos);
    }

    default IBlockState func_196956_a(EnumFacing facing, IBlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return func_177230_c().func_196271_a(this, facing, facingState, world, pos, facingPos);
    }

    default void func_196949_c(World world, BlockPos pos, int fortune) {
        func_177230_c().func_196255_a(this, world, pos, 1.0F, fortune);
    }

    default SoundType getSoundType(IWorldReader world, BlockPos pos, Entity entity) {
        return func_177230_c().getSoundType(this, world, pos, entity);
    }
}
