/*
 * Defines a mixed-channel repeater block whose red, green and blue inputs are tracked in a
 * TileEntityPower attached at its position. Right-clicking with a channel item adds that channel
 * to the tile and charges it to 15 if the matching bit of shouldBePowered is set; clicking with
 * anything else cycles DELAY. Lock state is recomputed from side power and mirrored into the tile,
 * and drops are chosen from the channels recorded in the tile. On the client, the per-channel
 * power levels in the tile set the colour of the emitted particles.
 */
package Block;

import Item.ItemsInit;

import Tileentity.TileEntityPower;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Item;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMixedRepeater extends BlockMixedDiode {
    public static final BooleanProperty LOCKED = BlockStateProperties.field_208191_r;
    public static final IntegerProperty DELAY = BlockStateProperties.field_208126_aa;

    public BlockMixedRepeater() {
        // Properties give zero hardness and resistance and a light level of 7.
        super(Block.Properties.func_200945_a(Material.field_151594_q).func_200942_a().func_200948_a(0.0F, 0.0F).func_200951_a(7).func_200947_a(SoundType.field_185848_a));
        // Default state faces north with the shortest DELAY of 1, unlocked and unpowered; all four
        // properties must also be registered in func_206840_a.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, EnumFacing.NORTH).func_206870_a(DELAY, 1).func_206870_a(LOCKED, false).func_206870_a(POWERED, false));
    }

    public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
        boolean update = false;
        boolean power = false;
        // Players without edit permission get false so the click is not consumed; the client
        // returns true without touching the tile, leaving all changes to the server.
        if (!playerIn.field_71075_bZ.field_75099_e) {
            return false;
        } else if (worldIn.field_72995_K) {
            return true;
        } else {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            if (tileentity instanceof TileEntityPower) {
                TileEntityPower tilepower = (TileEntityPower)tileentity;
                ItemStack itemstack = playerIn.func_184586_b(hand);
                if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone) {
                    if (!tilepower.getBluePresentFromTile()) {
                        tilepower.setBluePresentToTile();
                        // shouldBePowered returns a bitmask with 4 for blue, 2 for green and 1 for
                        // red, so a blue input alone gives 4 and 4 & 4 is nonzero, charging blue
                        // to 15.
                        if ((this.shouldBePowered(worldIn, pos, state) & 4) != 0) {
                            tilepower.setBluePowerToTile(15);
                            power = true;
                        }

                        // Each added channel costs two items from the stack in the hand used, and
                        // the same count is given back in getDrops.
                        itemstack.func_190918_g(2);
                        update = true;
                    }
                } else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone) {
                    if (!tilepower.getGreenPresentFromTile()) {
                        tilepower.setGreenPresentToTile();
                        if ((this.shouldBePowered(worldIn, pos, state) & 2) != 0) {
                            tilepower.setGreenPowerToTile(15);
                            power = true;
                        }

                        itemstack.func_190918_g(2);
                        update = true;
                    }
                } else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax && !tilepower.getRedPresentFromTile()) {
                    tilepower.setRedPresentToTile();
                    if ((this.shouldBePowered(worldIn, pos, state) & 1) != 0) {
                        tilepower.setRedPowerToTile(15);
                        power = true;
                    }

                    itemstack.func_190918_g(2);
                    update = true;
                }
            }

            if (update) {
                // POWERED is only ever raised here, never cleared, and only if a newly added
                // channel was charged.
                if (power && !state.func_177229_b(POWERED)) {
                    worldIn.func_180501_a(pos, state.func_206870_a(POWERED, true), 2);
                }

                worldIn.func_184138_a(pos, state, state, 3);
                this.notifyNeighbors(worldIn, pos, state);
                return true;
            } else {
                // No channel was added, so the click cycles DELAY to its next value and writes the
                // new state with flag 3.
                worldIn.func_180501_a(pos, state.func_177231_a(DELAY), 3);
                return true;
            }
        }
    }

    /**
     * The base item depends on which channel was present when placed, checking blue before green,
     * so a tile with both at start drops only the blue variant.
     */
    public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune) {
        TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);
        if (tilepower.getBluePresentAtStart()) {
            drops.add(new ItemStack(ItemsInit.bluestoneRepeater, 1));
        } else if (tilepower.getGreenPresentAtStart()) {
            drops.add(new ItemStack(ItemsInit.greenstoneRepeater, 1));
        } else {
            drops.add(new ItemStack(Item.func_150898_a(Blocks.field_196633_cV), 1));
        }

        // Channels added after placement return two items each, matching the cost taken in
        // func_196250_a.
        if (tilepower.getBluePresentFromTile() && !tilepower.getBluePresentAtStart()) {
            drops.add(new ItemStack(ItemsInit.bluestone, 2));
        }

        if (tilepower.getGreenPresentFromTile() && !tilepower.getGreenPresentAtStart()) {
            drops.add(new ItemStack(ItemsInit.greenstone, 2));
        }

        if (tilepower.getRedPresentFromTile() && !tilepower.getRedPresentAtStart()) {
            drops.add(new ItemStack(Items.field_151137_ax, 2));
        }

    }

    protected int getDelay(IBlockState state) {
        // Delay is DELAY times two ticks, so DELAY 3 gives 6.
        return state.func_177229_b(DELAY) * 2;
    }

    public IBlockState func_196258_a(BlockItemUseContext context) {
        IBlockState iblockstate = super.func_196258_a(context);
        // LOCKED is set at placement from side power, which also syncs the tile's lock flag if a
        // tile is already present.
        return iblockstate.func_206870_a(LOCKED, this.isLocked(context.func_195991_k(), context.func_195995_a(), iblockstate));
    }

    public IBlockState func_196271_a(IBlockState stateIn, EnumFacing facing, IBlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        // On the server, a change from a side whose axis differs from the facing axis recomputes
        // LOCKED; front and back changes and client calls go to the parent.
        return !worldIn.func_201670_d() && facing.func_176740_k() != stateIn.func_177229_b(field_185512_D).func_176740_k() ? stateIn.func_206870_a(LOCKED, this.isLocked(worldIn, currentPos, stateIn)) : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    public boolean isLocked(IWorldReaderBase worldIn, BlockPos pos, IBlockState state) {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPower) {
            TileEntityPower tilepower = (TileEntityPower)tileentity;
            // Any power from the sides locks the repeater; the tile flag is written only when it
            // differs from this result, which is returned either way.
            boolean sh_locked = this.getPowerOnSides(worldIn, pos, state) > 0;
            boolean is_locked = tilepower.getRepeaterLock();
            if (sh_locked ^ is_locked) {
                tilepower.setRepeaterLock(sh_locked);
            }

            return sh_locked;
        } else {
            // Without a TileEntityPower the repeater is never locked.
            return false;
        }
    }

    protected boolean isAlternateInput(IBlockState state) {
        // Any diode counts as a side input, so only diodes feeding from the sides can lock this
        // repeater.
        return isDiode(state);
    }

    @OnlyIn(Dist.CLIENT)
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPower) {
            TileEntityPower tilepower = (TileEntityPower)tileentity;
            boolean particle = false;
            // Unpowered channels stay at 0.4 and powered ones rise to 1.0, so red and blue powered
            // gives a colour of 1.0, 0.4, 1.0.
            float redValue = 0.4F;
            float greenValue = 0.4F;
            float blueValue = 0.4F;
            if (tilepower.getRedPowerFromTile() > 0) {
                redValue = 1.0F;
                particle = true;
            }

            if (tilepower.getGreenPowerFromTile() > 0) {
                greenValue = 1.0F;
                particle = true;
            }

            if (tilepower.getBluePowerFromTile() > 0) {
                blueValue = 1.0F;
                particle = true;
            }

            if (particle) {
                EnumFacing enumfacing = stateIn.func_177229_b(field_185512_D);
                // The base point is near the block centre, jittered by up to 0.1 on each axis.
                double x = pos.func_177958_n() + 0.5F + (rand.nextFloat() - 0.5F) * 0.2D;
                double y = pos.func_177956_o() + 0.4F + (rand.nextFloat() - 0.5F) * 0.2D;
                double z = pos.func_177952_p() + 0.5F + (rand.nextFloat() - 0.5F) * 0.2D;
                // The particle appears either 5/16 behind centre or, half the time, at the DELAY
                // marker; DELAY 2 gives (2*2-1)/16, or 0.1875 blocks, along the facing.
                float offset = -5.0F;
                if (rand.nextBoolean()) {
                    offset = stateIn.func_177229_b(DELAY) * 2 - 1;
                }

                offset /= 16.0F;
                double dx = (double)offset * enumfacing.func_82601_c();
                double dz = (double)offset * enumfacing.func_82599_e();
                worldIn.func_195594_a(new RedstoneParticleData(redValue, greenValue, blueValue, 1.0F), x + dx, y, z + dz, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder) {
        // Every property used in the default state must appear here or the state container cannot
        // hold it.
        builder.func_206894_a(new IProperty[]{field_185512_D, DELAY, LOCKED, POWERED});
    }
}
