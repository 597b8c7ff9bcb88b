// Stand-in for Minecraft's World (with Forge's additions): block states and tile entities by position, neighbour
// updates, scheduled block ticks, entities, and the drops of broken blocks. The host advances it with tick(n).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class World implements IWorld {
    /**
     * Always false here, so code runs as on the server; in Minecraft a client world has true.
     */
    public final boolean field_72995_K = false;
    public final Random field_73012_v = new Random();
    /** What blocks broken in this world dropped, and the experience they gave. */
    public final List<ItemStack> droppedItems = new ArrayList<ItemStack>();
    public int droppedExperience;

    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final Chunk chunk = new Chunk();
    private final BlockTicks blockTicks = new BlockTicks();
    private long gameTime;

    /** A single-player game: the client shows the world made last. */
    public World() {
        Minecraft.func_71410_x().field_71441_e = this;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    /** The tile entity at pos; a block that has one and lacks it gets it now. */
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity tileEntity = tileEntities.get(pos);
        IBlockState state = func_180495_p(pos);
        if (tileEntity == null && state.func_177230_c().hasTileEntity(state)) {
            tileEntity = ((ITileEntityProvider) state.func_177230_c()).func_196283_a_(this);
            tileEntity.setWorld(this);
            tileEntity.setPos(pos.func_185334_h());
            tileEntities.put(pos.func_185334_h(), tileEntity);
        }
        return tileEntity;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    /**
     * Minecraft checks entity bounding boxes against the state's collision shape, not the whole
     * block cube used here.
     */
    public boolean func_195584_a(IBlockState state, BlockPos pos) {
        return !state.func_177230_c().blocksMovement(state) || func_175647_a(Entity.class, new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1), null).isEmpty();
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** Flags: 1 tells the neighbours (neighborChanged), 2 the clients, 16 skips the neighbours' post-placement updates. */
    public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
        pos = pos.func_185334_h();
        IBlockState oldState = func_180495_p(pos);
        if (oldState == newState) {
            return false;
        }
        if (newState.func_177230_c() == Blocks.field_150350_a) {
            states.remove(pos);
        } else {
            states.put(pos, newState);
        }
        if (oldState.func_177230_c() != newState.func_177230_c()) {
            tileEntities.remove(pos);
            func_175625_s(pos);
            oldState.func_177230_c().func_196243_a(oldState, this, pos, newState, false);
            newState.func_177230_c().func_196259_b(newState, this, pos, oldState);
        }
        markAndNotifyBlock(pos, chunk, oldState, newState, flags);
        return true;
    }

    public void markAndNotifyBlock(BlockPos pos, Chunk chunk, IBlockState oldState, IBlockState newState, int flags) {
        if ((flags & 2) != 0) {
            func_184138_a(pos, oldState, newState, flags);
        }
        // Minecraft also updates comparators here when the new state gives a comparator reading;
        // this stub does not.
        if ((flags & 1) != 0) {
            func_195593_d(pos, oldState.func_177230_c());
        }
        if ((flags & 16) == 0) {
            oldState.func_177230_c().func_196248_b(oldState, this, pos, flags & ~1);
            for (EnumFacing facing : EnumFacing.values()) {
                BlockPos neighbor = pos.func_177972_a(facing);
                IBlockState neighborState = func_180495_p(neighbor);
                Block.func_196263_a(neighborState, neighborState.func_196956_a(facing.func_176734_d(), newState, this, neighbor, pos), this, neighbor, flags & ~1);
            }
            newState.func_177230_c().func_196248_b(newState, this, pos, flags & ~1);
        }
    }

    /**
     * Always air here; Minecraft leaves the fluid that was in the block.
     */
    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_185904_a() == Material.field_151579_a;
    }

    public void func_175713_t(BlockPos pos) {
        tileEntities.remove(pos);
    }

    /**
     * One chunk for every position here; Minecraft's world has a chunk per 16 by 16 column.
     */
    public Chunk func_175726_f(BlockPos pos) {
        return chunk;
    }

    /** Asks the clients to redraw the block: nothing to do here. */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    public void func_195593_d(BlockPos pos, Block block) {
        func_175695_a(pos, block, null);
    }

    public void func_175695_a(BlockPos pos, Block block, EnumFacing skip) {
        // Minecraft tells neighbours in the order west, east, down, up, north, south; here the
        // order is that of EnumFacing.values().
        for (EnumFacing facing : EnumFacing.values()) {
            if (facing != skip) {
                func_190524_a(pos.func_177972_a(facing), block, pos);
            }
        }
    }

    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
        IBlockState state = func_180495_p(pos);
        state.func_177230_c().func_189540_a(state, this, pos, block, fromPos);
    }

    /** Tells the blocks beside pos, and those behind a solid block beside it that ask for weak changes, that the
     *  inventory at pos changed (comparators read it). */
    public void updateComparatorOutputLevel(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            BlockPos neighbor = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(neighbor);
            state.func_177230_c().onNeighborChange(state, this, neighbor, pos);
            if (state.func_185915_l()) {
                neighbor = neighbor.func_177972_a(facing);
                state = func_180495_p(neighbor);
                if (state.func_177230_c().getWeakChanges(state, this, neighbor)) {
                    state.func_177230_c().onNeighborChange(state, this, neighbor, pos);
                }
            }
        }
    }

    public ITickList<Block> func_205220_G_() {
        return blockTicks;
    }

    public long func_82737_E() {
        return gameTime;
    }

    /** The host advances the world: each game tick runs the block ticks then due, by due time, then priority. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            gameTime++;
            List<ScheduledTick> due = new ArrayList<ScheduledTick>();
            for (ScheduledTick tick : blockTicks.pending) {
                if (tick.due <= gameTime) {
                    due.add(tick);
                }
            }
            due.sort(Comparator.comparingLong((ScheduledTick tick) -> tick.due).thenComparing(tick -> tick.priority).thenComparingLong(tick -> tick.order));
            blockTicks.pending.removeAll(due);
            for (ScheduledTick tick : due) {
                IBlockState state = func_180495_p(tick.pos);
                if (state.func_177230_c() == tick.block) {
                    tick.block.func_196267_b(state, this, tick.pos, field_73012_v);
                }
            }
        }
    }

    /** The host's random tick of one block, for a block whose properties ask for random ticks. */
    public void randomTick(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        // The host picks the block here; Minecraft's server picks random blocks in each chunk
        // section every tick, three by default.
        if (state.func_177230_c().ticksRandomly(state)) {
            state.func_177230_c().func_196267_b(state, this, pos, field_73012_v);
        }
    }

    public void spawnEntity(Entity entity) {
        entities.add(entity);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<T>();
        for (Entity entity : entities) {
            // An entity counts only if its position is inside the box here; Minecraft takes any
            // entity whose bounding box meets it.
            if (clazz.isInstance(entity) && box.contains(entity.posX, entity.posY, entity.posZ)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.test(t)) {
                    found.add(t);
                }
            }
        }
        return found;
    }

    /** Sounds and particles: the stand-in has none. */
    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    private static class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long due, order;
        final TickPriority priority;

        ScheduledTick(BlockPos pos, Block block, long due, TickPriority priority, long order) {
            this.pos = pos;
            this.block = block;
            this.due = due;
            this.priority = priority;
            this.order = order;
        }
    }

    private class BlockTicks implements ITickList<Block> {
        final List<ScheduledTick> pending = new ArrayList<ScheduledTick>();
        long scheduled;

        public void func_205360_a(BlockPos pos, Block block, int delay) {
            func_205362_a(pos, block, delay, TickPriority.NORMAL);
        }

        public void func_205362_a(BlockPos pos, Block block, int delay, TickPriority priority) {
            if (!func_205361_b(pos, block)) {
                pending.add(new ScheduledTick(pos.func_185334_h(), block, gameTime + delay, priority, scheduled++));
            }
        }

        public boolean func_205361_b(BlockPos pos, Block block) {
            for (ScheduledTick tick : pending) {
                if (tick.pos.equals(pos) && tick.block == block) {
                    return true;
                }
            }
            return false;
        }
    }
}
