// Stand-in for Minecraft's BlockPos: an immutable block position (x, y, z), with its mutable and pooled forms.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return new BlockPos(x + facing.func_82601_c() * n, y + facing.func_96559_d() * n, z + facing.func_82599_e() * n);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177967_a(facing, 1);
    }

    public BlockPos func_177984_a() {
        return func_177972_a(EnumFacing.UP);
    }

    public BlockPos func_177977_b() {
        return func_177972_a(EnumFacing.DOWN);
    }

    public BlockPos func_177978_c() {
        return func_177972_a(EnumFacing.NORTH);
    }

    public BlockPos func_177968_d() {
        return func_177972_a(EnumFacing.SOUTH);
    }

    public BlockPos func_177976_e() {
        return func_177972_a(EnumFacing.WEST);
    }

    public BlockPos func_177974_f() {
        return func_177972_a(EnumFacing.EAST);
    }

    /**
     * Always a new copy here; Minecraft's immutable BlockPos returns itself.
     */
    public BlockPos func_185334_h() {
        return new BlockPos(x, y, z);
    }

    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos func_189533_g(BlockPos pos) {
            x = pos.x;
            y = pos.y;
            z = pos.z;
            return this;
        }

        public MutableBlockPos func_189536_c(EnumFacing facing) {
            x += facing.func_82601_c();
            y += facing.func_96559_d();
            z += facing.func_82599_e();
            return this;
        }
    }

    public static class PooledMutableBlockPos extends MutableBlockPos implements AutoCloseable {
        /**
         * Always a new position here; Minecraft takes one from a shared pool.
         */
        public static PooledMutableBlockPos func_185346_s() {
            return new PooledMutableBlockPos();
        }

        /**
         * Does nothing here; Minecraft puts the position back in the pool.
         */
        public void close() {
        }
    }
}
