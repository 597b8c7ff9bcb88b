// Stand-in for Minecraft's Block (with Forge's additions): defaults for everything the host calls on a block.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.fluid.IFluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> implements IItemProvider {
    protected static final Random RANDOM = new Random();
    protected final StateContainer<Block, IBlockState> field_176227_L;
    private final Properties properties;
    private IBlockState defaultState;

    public Block(Properties properties) {
        this.properties = properties;
        StateContainer.Builder<Block, IBlockState> builder = new StateContainer.Builder<Block, IBlockState>(this);
        func_206840_a(builder);
        field_176227_L = builder.build();
        func_180632_j(field_176227_L.func_177621_b());
    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
    }

    protected final void func_180632_j(IBlockState state) {
        defaultState = state;
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AxisAlignedBB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
    }

    /**
     * Unlike Minecraft, which destroys the block when the new state is air, this stub always sets
     * the new state (with flag 32 cleared).
     */
    public static void func_196263_a(IBlockState oldState, IBlockState newState, IWorld world, BlockPos pos, int flags) {
        if (newState != oldState) {
            world.func_180501_a(pos, newState, flags & ~32);
        }
    }

    public Item asItem() {
        return Item.func_150898_a(this);
    }

    public Material getMaterial(IBlockState state) {
        return properties.material;
    }

    public boolean isNormalCube(IBlockState state) {
        return getMaterial(state).isOpaque() && func_149686_d(state) && !func_149744_f(state);
    }

    public boolean isBlockNormalCube(IBlockState state) {
        return getMaterial(state).isSolid() && func_149686_d(state);
    }

    public boolean isTopSolid(IBlockState state) {
        return getMaterial(state).isOpaque() && func_149686_d(state);
    }

    public boolean isOpaqueCube(IBlockState state, IBlockReader world, BlockPos pos) {
        return isTopSolid(state);
    }

    public boolean blocksMovement(IBlockState state) {
        return properties.blocksMovement && getMaterial(state).isSolid();
    }

    public boolean ticksRandomly(IBlockState state) {
        return properties.ticksRandomly;
    }

    public boolean hasComparatorInputOverride(IBlockState state) {
        return false;
    }

    public IBlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P();
    }

    public boolean func_196260_a(IBlockState state, IWorldReaderBase world, BlockPos pos) {
        return true;
    }

    public IBlockState func_196271_a(IBlockState state, EnumFacing facing, IBlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    public void func_196248_b(IBlockState state, IWorld world, BlockPos pos, int flags) {
    }

    public void func_196259_b(IBlockState state, World world, BlockPos pos, IBlockState oldState) {
    }

    public void func_196243_a(IBlockState state, World world, BlockPos pos, IBlockState newState, boolean isMoving) {
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) {
    }

    public void func_196267_b(IBlockState state, World world, BlockPos pos, Random random) {
    }

    public boolean func_196250_a(IBlockState state, World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void func_196270_a(IBlockState state, World world, BlockPos pos, EntityPlayer player) {
    }

    public void func_176199_a(World world, BlockPos pos, Entity entity) {
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    public int func_180656_a(IBlockState state, IBlockReader world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public int func_176211_b(IBlockState state, IBlockReader world, BlockPos pos, EnumFacing side) {
        return 0;
    }

    public boolean func_149744_f(IBlockState state) {
        return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return true;
    }

    public BlockFaceShape func_193383_a(IBlockReader world, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.SOLID;
    }

    public boolean func_200124_e(IBlockState state) {
        return isBlockNormalCube(state);
    }

    public int func_149750_m(IBlockState state) {
        return properties.lightValue;
    }

    public int func_149738_a(IWorldReaderBase world) {
        return 10;
    }

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    public VoxelShape func_196244_b(IBlockState state, IBlockReader world, BlockPos pos) {
        return func_208617_a(0, 0, 0, 16, 16, 16);
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rotation) {
        return state;
    }

    public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return state;
    }

    public boolean func_189539_a(IBlockState state, World world, BlockPos pos, int id, int param) {
        return false;
    }

    public IItemProvider func_199769_a(IBlockState state, World world, BlockPos pos, int fortune) {
        return this;
    }

    public int func_196264_a(IBlockState state, Random random) {
        return 1;
    }

    /**
     * Drops that pass the chance roll are added to the world's droppedItems list, unlike
     * Minecraft, which spawns item entities in the world.
     */
    public void func_196255_a(IBlockState state, World world, BlockPos pos, float chance, int fortune) {
        NonNullList<ItemStack> drops = NonNullList.create();
        getDrops(state, drops, world, pos, fortune);
        for (ItemStack stack : drops) {
            if (world.field_73012_v.nextFloat() <= chance) {
                world.droppedItems.add(stack);
            }
        }
    }

    /** Forge: the player breaks the block; it becomes what the fluid there leaves. True if the block is gone or will go. */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, IFluidState fluid) {
        // This stub skips the onBlockHarvested call that Forge makes before replacing the block
        // with the fluid's state.
        return world.func_180501_a(pos, fluid.func_206883_i(), 3);
    }

    /** harvestBlock: drops what the block gives; te is the tile entity it had before the player removed it. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        // Unlike Minecraft, this stub adds no statistic or exhaustion, ignores the tool stack and
        // tile entity, and drops with chance 0, which under the chance roll above still lets
        // through a roll of exactly 0.
        state.func_196949_c(world, pos, 0);
    }

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune) {
        Item item = func_199769_a(state, world, pos, fortune).asItem();
        if (item != null) {
            drops.add(new ItemStack(item, func_196264_a(state, world.field_73012_v)));
        }
    }

    public int getExpDrop(IBlockState state, IWorldReader world, BlockPos pos, int fortune) {
        return 0;
    }

    public boolean shouldCheckWeakPower(IBlockState state, IWorldReader world, BlockPos pos, EnumFacing side) {
        return state.func_185915_l();
    }

    public void onNeighborChange(IBlockState state, IWorldReader world, BlockPos pos, BlockPos neighbor) {
    }

    public boolean getWeakChanges(IBlockState state, IWorldReader world, BlockPos pos) {
        return false;
    }

    public SoundType getSoundType(IBlockState state, IWorldReader world, BlockPos pos, Entity entity) {
        return properties.sound;
    }

    public String toString() {
        return "Block{" + (getRegistryName() != null ? getRegistryName() : getClass().getSimpleName()) + "}";
    }

    public static class Properties {
        private final Material material;
        private SoundType sound = SoundType.STONE;
        private boolean blocksMovement = true;
        private boolean ticksRandomly;
        private int lightValue;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties func_200945_a(Material material) {
            return new Properties(material);
        }

        /**
         * Both arguments are ignored, while Minecraft stores the hardness and resistance.
         */
        public Properties func_200948_a(float hardness, float resistance) {
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties func_200942_a() {
            blocksMovement = false;
            return this;
        }

        public Properties func_200944_c() {
            ticksRandomly = true;
            return this;
        }

        public Properties func_200951_a(int lightValue) {
            this.lightValue = lightValue;
            return this;
        }
    }
}
