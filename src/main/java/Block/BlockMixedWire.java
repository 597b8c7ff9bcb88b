/*
 * Implements a placeable wire block that carries three independent 4-bit signal channels, red,
 * green and blue, whose strengths and presence bits live in a TileEntityPower at each position
 * rather than in the block state. The block state holds only the four horizontal connection sides,
 * which getSide and canConnectTo recompute when neighbours change, and those sides select the
 * outline box and the rotation and mirror results. Block addition, neighbour changes, the tick
 * callback, removal and right-clicks reach updateSurroundingRedstone, which runs
 * calculateCurrentChanges for each present channel and then notifies the positions queued in the
 * shared blocksNeedingUpdate set. Output power is packed as blue<<8 | green<<4 | red and reported
 * through func_180656_a, and the client methods turn the same packed value into a tint and
 * particles.
 */
package Block;

import Item.ItemsInit;

import Tileentity.TileEntityPower;

import World.WorldRedstoneHandler;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.BlockRedstoneDiode;
import net.minecraft.block.BlockRedstoneRepeater;
import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.fluid.IFluidState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.RedstoneSide;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReaderBase;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlockMixedWire
  extends Block implements ITileEntityProvider
{
  /**
   * The four horizontal connection properties; each side is NONE, SIDE or UP, and they are the
   * only properties registered in func_206840_a.
   */
  public static final EnumProperty<RedstoneSide> NORTH = BlockStateProperties.field_208160_M;
  public static final EnumProperty<RedstoneSide> EAST = BlockStateProperties.field_208159_L;
  public static final EnumProperty<RedstoneSide> SOUTH = BlockStateProperties.field_208161_N;
  public static final EnumProperty<RedstoneSide> WEST = BlockStateProperties.field_208162_O;
  /**
   * Maps a horizontal direction to its property; UP and DOWN are absent, so they would look up
   * null, which is why func_196271_a handles those two before using the map.
   */
  public static final Map<EnumFacing, EnumProperty<RedstoneSide>> FACING_PROPERTY_MAP = Maps.newEnumMap(ImmutableMap.of(EnumFacing.NORTH, NORTH, EnumFacing.EAST, EAST, EnumFacing.SOUTH, SOUTH, EnumFacing.WEST, WEST));
  /**
   * Sixteen one-pixel-high boxes indexed by the mask from getAABBIndex, starting from the centre
   * square 3..13 on both axes: bit 1 stretches the box to z 16, bit 2 to x 0, bit 4 to z 0 and bit
   * 8 to x 16, so index 15 covers the whole footprint.
   */
  protected static final VoxelShape[] SHAPES = { func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D), func_208617_a(3.0D, 0.0D, 3.0D, 13.0D, 1.0D, 16.0D), func_208617_a(0.0D, 0.0D, 3.0D, 13.0D, 1.0D, 13.0D), func_208617_a(0.0D, 0.0D, 3.0D, 13.0D, 1.0D, 16.0D), func_208617_a(3.0D, 0.0D, 0.0D, 13.0D, 1.0D, 13.0D), func_208617_a(3.0D, 0.0D, 0.0D, 13.0D, 1.0D, 16.0D), func_208617_a(0.0D, 0.0D, 0.0D, 13.0D, 1.0D, 13.0D), func_208617_a(0.0D, 0.0D, 0.0D, 13.0D, 1.0D, 16.0D), func_208617_a(3.0D, 0.0D, 3.0D, 16.0D, 1.0D, 13.0D), func_208617_a(3.0D, 0.0D, 3.0D, 16.0D, 1.0D, 16.0D), func_208617_a(0.0D, 0.0D, 3.0D, 16.0D, 1.0D, 13.0D), func_208617_a(0.0D, 0.0D, 3.0D, 16.0D, 1.0D, 16.0D), func_208617_a(3.0D, 0.0D, 0.0D, 16.0D, 1.0D, 13.0D), func_208617_a(3.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D), func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 13.0D), func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D) };
  /**
   * Cleared only while calculateCurrentChanges reads incoming power, so func_180656_a,
   * func_176211_b and func_149744_f report nothing and the wire does not read its own output as
   * input; as an instance field the toggle applies to every position holding this block.
   */
  private boolean canProvidePower = true;
  /**
   * Positions queued by calculateCurrentChanges; updateSurroundingRedstone notifies and empties
   * it, and it is shared by every position of this block.
   */
  private final Set<BlockPos> blocksNeedingUpdate = Sets.newHashSet();
  /**
   * Presence mask given to each new tile entity and used by canConnectTo in place of a zero mask;
   * at 0 a wire without colours connects to nothing.
   */
  public static short tileStartVal = 0;
  

  public BlockMixedWire()
  {
    super(Block.Properties.func_200945_a(Material.field_151594_q));
    // The default state has no connections; func_196258_a replaces it with computed sides when the
    // block is placed.
    func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(NORTH, RedstoneSide.NONE).func_206870_a(EAST, RedstoneSide.NONE).func_206870_a(SOUTH, RedstoneSide.NONE).func_206870_a(WEST, RedstoneSide.NONE));
  }
  

  public VoxelShape func_196244_b(IBlockState state, IBlockReader worldIn, BlockPos pos)
  {
    return SHAPES[getAABBIndex(state)];
  }
  
  /**
   * Builds the SHAPES index from the connected sides; a lone connection also sets the opposite bit
   * so the box runs straight across, e.g. only SOUTH connected sets both the north and south bits,
   * while SOUTH plus EAST sets just those two.
   */
  private static int getAABBIndex(IBlockState state) {
    int i = 0;
    boolean north = state.func_177229_b(NORTH) != RedstoneSide.NONE;
    boolean east = state.func_177229_b(EAST) != RedstoneSide.NONE;
    boolean south = state.func_177229_b(SOUTH) != RedstoneSide.NONE;
    boolean west = state.func_177229_b(WEST) != RedstoneSide.NONE;
    if ((north) || ((south) && (!north) && (!east) && (!west))) {
      i |= 1 << EnumFacing.NORTH.func_176736_b();
    }
    
    if ((east) || ((west) && (!north) && (!east) && (!south))) {
      i |= 1 << EnumFacing.EAST.func_176736_b();
    }
    
    if ((south) || ((north) && (!east) && (!south) && (!west))) {
      i |= 1 << EnumFacing.SOUTH.func_176736_b();
    }
    
    if ((west) || ((east) && (!north) && (!south) && (!west))) {
      i |= 1 << EnumFacing.WEST.func_176736_b();
    }
    
    return i;
  }
  
  public IBlockState func_196258_a(BlockItemUseContext context)
  {
    IBlockReader iblockreader = context.func_195991_k();
    BlockPos blockpos = context.func_195995_a();
    // All four sides are computed against the world at the target position, so a freshly placed
    // wire already points at neighbours it can join.
    return func_176223_P().func_206870_a(WEST, getSide(iblockreader, blockpos, EnumFacing.WEST)).func_206870_a(EAST, getSide(iblockreader, blockpos, EnumFacing.EAST)).func_206870_a(NORTH, getSide(iblockreader, blockpos, EnumFacing.NORTH)).func_206870_a(SOUTH, getSide(iblockreader, blockpos, EnumFacing.SOUTH));
  }
  


  public IBlockState updatePlacement(World worldIn, BlockPos pos)
  {
    return func_176223_P().func_206870_a(WEST, getSide(worldIn, pos, EnumFacing.WEST)).func_206870_a(EAST, getSide(worldIn, pos, EnumFacing.EAST)).func_206870_a(NORTH, getSide(worldIn, pos, EnumFacing.NORTH)).func_206870_a(SOUTH, getSide(worldIn, pos, EnumFacing.SOUTH));
  }
  

  /**
   * A change below is ignored, a change above can open or close every climbing link in getSide so
   * all four sides are recomputed, and a horizontal change recomputes only that side.
   */
  public IBlockState func_196271_a(IBlockState stateIn, EnumFacing facing, IBlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos)
  {
    if (facing == EnumFacing.DOWN) {
      return stateIn;
    }
    return facing == EnumFacing.UP ? stateIn.func_206870_a(WEST, getSide(worldIn, currentPos, EnumFacing.WEST)).func_206870_a(EAST, getSide(worldIn, currentPos, EnumFacing.EAST)).func_206870_a(NORTH, getSide(worldIn, currentPos, EnumFacing.NORTH)).func_206870_a(SOUTH, getSide(worldIn, currentPos, EnumFacing.SOUTH)) : stateIn.func_206870_a(FACING_PROPERTY_MAP.get(facing), getSide(worldIn, currentPos, facing));
  }
  
  public void func_196248_b(IBlockState state, IWorld worldIn, BlockPos pos, int flags)
  {
    // For each connected side whose neighbour is not this wire, the blocks diagonally below and
    // above that neighbour are asked to recompute their state toward this wire, skipping
    // Blocks.field_190976_dk; try-with-resources releases the pooled position.
    try (BlockPos.PooledMutableBlockPos mutablePos = BlockPos.PooledMutableBlockPos.func_185346_s()) {
      for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
        RedstoneSide redstoneside = state.func_177229_b(FACING_PROPERTY_MAP.get(enumfacing));
        
        if ((redstoneside != RedstoneSide.NONE) && (worldIn.func_180495_p(mutablePos.func_189533_g(pos).func_189536_c(enumfacing)).func_177230_c() != this)) {
          mutablePos.func_189536_c(EnumFacing.DOWN);
          IBlockState iblockstate = worldIn.func_180495_p(mutablePos);
          
          if (iblockstate.func_177230_c() != Blocks.field_190976_dk)
          {
            BlockPos blockpos = mutablePos.func_177972_a(enumfacing.func_176734_d());
            // The diagonal block computes its new state as seen from the opposite direction, given
            // the block on that side, and func_196263_a applies it with the caller's flags.
            IBlockState iblockstate1 = iblockstate.func_196956_a(enumfacing.func_176734_d(), worldIn.func_180495_p(blockpos), worldIn, mutablePos, blockpos);
            func_196263_a(iblockstate, iblockstate1, worldIn, mutablePos, flags);
          }
          
          // The downward step moved the mutable position, so it is rebuilt from pos before
          // stepping up.
          mutablePos.func_189533_g(pos).func_189536_c(enumfacing).func_189536_c(EnumFacing.UP);
          IBlockState iblockstate3 = worldIn.func_180495_p(mutablePos);
          
          if (iblockstate3.func_177230_c() != Blocks.field_190976_dk)
          {
            BlockPos blockpos1 = mutablePos.func_177972_a(enumfacing.func_176734_d());
            IBlockState iblockstate2 = iblockstate3.func_196956_a(enumfacing.func_176734_d(), worldIn.func_180495_p(blockpos1), worldIn, mutablePos, blockpos1);
            func_196263_a(iblockstate3, iblockstate2, worldIn, mutablePos, flags);
          }
        }
      }
    }
  }
  


  /**
   * Returns UP or SIDE for a link climbing onto the block above the neighbour, SIDE for a direct
   * or downward link, and NONE otherwise.
   */
  private RedstoneSide getSide(IBlockReader worldIn, BlockPos pos, EnumFacing face)
  {
    BlockPos blockpos = pos.func_177972_a(face);
    IBlockState iblockstate = worldIn.func_180495_p(pos.func_177972_a(face));
    IBlockState iblockstate1 = worldIn.func_180495_p(pos.func_177984_a());
    

    // Climbing is only possible when the block above this wire fails func_185915_l, the test
    // isPowerSourceAt stores as its normal-cube flags.
    if (!iblockstate1.func_185915_l())
    {
      // The neighbour must offer a SOLID top face or be Blocks.field_150426_aN to carry a wire on
      // top.
      boolean flag = (iblockstate.func_193401_d(worldIn, blockpos, EnumFacing.UP) == BlockFaceShape.SOLID) || (iblockstate.func_177230_c() == Blocks.field_150426_aN);
      


      // The block above the neighbour is tested with a null side, which makes canConnectTo refuse
      // field_196633_cV and field_196762_fd blocks because their facing never equals null.
      if ((flag) && (canConnectTo(worldIn.func_180495_p(blockpos.func_177984_a()), worldIn, blockpos.func_177984_a(), null, pos)))
      {
        if (iblockstate.func_185898_k())
        {
          return RedstoneSide.UP;
        }
        
        return RedstoneSide.SIDE;
      }
    }
    
    // NONE only when the neighbour cannot connect and the downward path is closed, either because
    // the neighbour passes func_185915_l or the block below it cannot connect; e.g. an air gap
    // with a matching wire one level down gives SIDE.
    return (!canConnectTo(worldIn.func_180495_p(blockpos), worldIn, blockpos, face, pos)) && ((iblockstate.func_185915_l()) || (!canConnectTo(worldIn.func_180495_p(blockpos.func_177977_b()), worldIn, blockpos.func_177977_b(), null, pos))) ? RedstoneSide.NONE : RedstoneSide.SIDE;
  }
  



  public boolean func_149686_d(IBlockState state)
  {
    return false;
  }
  

  /**
   * The block below must pass func_185896_q, be Blocks.field_150426_aN, or have a SOLID top face;
   * func_189540_a removes the wire once its state check fails.
   */
  public boolean func_196260_a(IBlockState state, IWorldReaderBase worldIn, BlockPos pos)
  {
    IBlockState iblockstate = worldIn.func_180495_p(pos.func_177977_b());
    return (iblockstate.func_185896_q()) || (iblockstate.func_177230_c() == Blocks.field_150426_aN) || (iblockstate.func_193401_d(worldIn, pos.func_177977_b(), EnumFacing.UP) == BlockFaceShape.SOLID);
  }
  

  public void func_196267_b(IBlockState state, World worldIn, BlockPos pos, Random rand)
  {
    updateSurroundingRedstone(worldIn, pos, state);
  }
  
  /**
   * Runs the calculation with pos as both origin and current position, then notifies every queued
   * position; the set is copied and cleared first because a notification can reach this block's
   * neighbour handler, which calls this method again and adds to the same set.
   */
  private IBlockState updateSurroundingRedstone(World worldIn, BlockPos pos, IBlockState state)
  {
    state = calculateCurrentChanges(worldIn, pos, pos, state);
    List<BlockPos> list = Lists.newArrayList(this.blocksNeedingUpdate);
    this.blocksNeedingUpdate.clear();
    
    for (BlockPos blockpos : list)
    {
      worldIn.func_195593_d(blockpos, this);
    }
    
    return state;
  }
  




  /**
   * For each colour whose presence bit is set, derives a new strength from direct power k, the
   * wire's stored value and the strongest linked wire, writes the packed result only when a
   * channel changed, and queues pos1 with its six neighbours. Absent channels keep the tile's
   * values, since red, green and blue start from them.
   */
  private IBlockState calculateCurrentChanges(World worldIn, BlockPos pos1, BlockPos pos2, IBlockState state)
  {
    TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos1);
    
    WorldRedstoneHandler redstonehandler = new WorldRedstoneHandler(worldIn);
    boolean update = false;
    int i = 0;
    int k = 0;
    int red = 0;
    int green = 0;
    int blue = 0;
    
    // With no tile entity the presence mask stays 0, so no channel is processed and nothing is
    // written.
    if (tilepower != null) {
      red = tilepower.getRedPowerFromTile();
      green = tilepower.getGreenPowerFromTile();
      blue = tilepower.getBluePowerFromTile();
    }
    
    // one pass per colour channel: 0 = red, 1 = green, 2 = blue
    for (int x = 0; x < 3; x++)
    {
      int pow_meta = 0;
      
      if (tilepower != null) {
        pow_meta = tilepower.getPresentFromTile();
      }
      
      if ((pow_meta & (1 << x)) != 0)
      {
        // Own output is off while incoming power is read, so k reflects other sources only.
        this.canProvidePower = false;
        
        switch (x) {
        case 0: 
          // Incoming power arrives packed in nibbles, bits 0-3 red, 4-7 green and 8-11 blue, the
          // same layout this class writes.
          k = redstonehandler.isBlockIndirectlyGettingPowered(pos1) & 0xF;
          i = red;
          break;
        case 1: 
          k = (redstonehandler.isBlockIndirectlyGettingPowered(pos1) & 0xF0) >> 4;
          i = green;
          break;
        case 2: 
          k = (redstonehandler.isBlockIndirectlyGettingPowered(pos1) & 0xF00) >> 8;
          i = blue;
        }
        
        this.canProvidePower = true;
        int j = 0;
        
        // pos2 equals pos1 in every call here, so j starts at the wire's own stored strength for
        // this channel.
        j = getMaxCurrentStrength(worldIn, pos2, j, x);
        
        if ((k > 0) && (k > j - 1)) {
          j = k;
        }
        
        int l = 0;
        
        for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL) {
          BlockPos blockpos = pos1.func_177972_a(enumfacing);
          // flag is false only for a neighbour in pos2's column; with pos2 equal to pos1 no
          // horizontal neighbour shares it, so every neighbour is read.
          boolean flag = (blockpos.func_177958_n() != pos2.func_177958_n()) || (blockpos.func_177952_p() != pos2.func_177952_p());
          
          if (flag) {
            l = getMaxCurrentStrength(worldIn, blockpos, l, x);
          }
          
          // Mirrors getSide's diagonal links: above a neighbour passing func_185915_l when this
          // wire's top is open, below a neighbour that fails it.
          if ((worldIn.func_180495_p(blockpos).func_185915_l()) && (!worldIn.func_180495_p(pos1.func_177984_a()).func_185915_l())) {
            if ((flag) && (pos1.func_177956_o() >= pos2.func_177956_o())) {
              l = getMaxCurrentStrength(worldIn, blockpos.func_177984_a(), l, x);
            }
          }
          else if ((!worldIn.func_180495_p(blockpos).func_185915_l()) && (flag) && (pos1.func_177956_o() <= pos2.func_177956_o())) {
            l = getMaxCurrentStrength(worldIn, blockpos.func_177977_b(), l, x);
          }
        }
        

        // The wire follows its strongest neighbour minus one and otherwise decays one step per
        // pass: own red 0 beside a wire at 15 gives l 15 > j 0, so 14; own 14 beside that wire
        // stays 14; once the neighbour drops to 0, j becomes 13, then 12 on the next pass.
        if (l > j) {
          j = l - 1;
        } else if (j > 0) {
          j--;
        } else {
          j = 0;
        }
        
        // Direct power is applied again after the decay so a powered wire holds k; with k 0 this
        // only reassigns 0 when j is already 0.
        if (k > j - 1) {
          j = k;
        }
        
        if (i != j) {
          switch (x) {
          case 0: 
            red = j;
            break;
          case 1: 
            green = j;
            break;
          case 2: 
            blue = j;
          }
          
          update = true;
        }
      }
    }
    
    if ((update) && (tilepower != null)) {
      // The three strengths share one int as nibbles; e.g. red 14, green 0, blue 3 packs to 0x30E.
      tilepower.setPowerToTile(blue << 8 | green << 4 | red);
      
      // The block state carries no power, so this update is signalled with the same state on both
      // sides and flag 3.
      worldIn.func_184138_a(pos1, state, state, 3);
      
      this.blocksNeedingUpdate.add(pos1);
      
      for (EnumFacing enumfacing1 : EnumFacing.values())
      {
        this.blocksNeedingUpdate.add(pos1.func_177972_a(enumfacing1));
      }
    }
    
    return state;
  }
  
  /**
   * Does nothing unless the position holds this wire, so callers may pass any neighbour or
   * diagonal; otherwise notifies it and its six neighbours.
   */
  private void notifyWireNeighborsOfStateChange(World worldIn, BlockPos pos)
  {
    if (worldIn.func_180495_p(pos).func_177230_c() == this)
    {
      worldIn.func_195593_d(pos, this);
      
      for (EnumFacing enumfacing : EnumFacing.values())
      {
        worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
      }
    }
  }
  

  public void func_196259_b(IBlockState state, World worldIn, BlockPos pos, IBlockState oldState)
  {
    updateState(worldIn, pos, state);
  }
  
  /**
   * Works only when worldIn.field_72995_K is false: recomputes the channels, notifies above and
   * below, then wakes wires beside this one and diagonally above or below, choosing up or down
   * with the same func_185915_l rule as getSide; func_196250_a also calls it after adding a
   * colour.
   */
  public void updateState(World worldIn, BlockPos pos, IBlockState state) {
    if (!worldIn.field_72995_K)
    {

      updateSurroundingRedstone(worldIn, pos, state);
      
      for (EnumFacing enumfacing : EnumFacing.Plane.VERTICAL)
      {
        worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
      }
      
      for (EnumFacing enumfacing1 : EnumFacing.Plane.HORIZONTAL)
      {
        notifyWireNeighborsOfStateChange(worldIn, pos.func_177972_a(enumfacing1));
      }
      
      for (EnumFacing enumfacing2 : EnumFacing.Plane.HORIZONTAL) {
        BlockPos blockpos = pos.func_177972_a(enumfacing2);
        
        if (worldIn.func_180495_p(blockpos).func_185915_l()) {
          notifyWireNeighborsOfStateChange(worldIn, blockpos.func_177984_a());
        } else {
          notifyWireNeighborsOfStateChange(worldIn, blockpos.func_177977_b());
        }
      }
    }
  }
  

  public void func_196243_a(IBlockState state, World worldIn, BlockPos pos, IBlockState newState, boolean isMoving)
  {
    // Work happens only when the block changes type and is not moving; super runs first, then
    // neighbours are notified, the channels are recalculated with the old state, and wires around,
    // including diagonals, are woken.
    if ((!isMoving) && (state.func_177230_c() != newState.func_177230_c())) {
      super.func_196243_a(state, worldIn, pos, newState, isMoving);
      
      if (!worldIn.field_72995_K)
      {

        for (EnumFacing enumfacing : EnumFacing.values())
        {
          worldIn.func_195593_d(pos.func_177972_a(enumfacing), this);
        }
        
        updateSurroundingRedstone(worldIn, pos, state);
        
        for (EnumFacing enumfacing1 : EnumFacing.Plane.HORIZONTAL)
        {
          notifyWireNeighborsOfStateChange(worldIn, pos.func_177972_a(enumfacing1));
        }
        
        for (EnumFacing enumfacing2 : EnumFacing.Plane.HORIZONTAL) {
          BlockPos blockpos = pos.func_177972_a(enumfacing2);
          
          if (worldIn.func_180495_p(blockpos).func_185915_l()) {
            notifyWireNeighborsOfStateChange(worldIn, blockpos.func_177984_a());
          } else {
            notifyWireNeighborsOfStateChange(worldIn, blockpos.func_177977_b());
          }
        }
      }
    }
  }
  
  /**
   * Returns the larger of strength and the power of colour typ at pos: this wire's tile channel,
   * or for red only the field_176351_O value of a Blocks.field_150488_af block; e.g. such a block
   * at 9 with strength 5 gives 9 for red and 5 for green.
   */
  private int getMaxCurrentStrength(World worldIn, BlockPos pos, int strength, int typ)
  {
    int i = 0;
    
    if (worldIn.func_180495_p(pos).func_177230_c() != this)
    {
      IBlockState state = worldIn.func_180495_p(pos);
      
      if (state.func_177230_c() == Blocks.field_150488_af)
      {

        if (typ == 0) {
          i = state.func_177229_b(BlockRedstoneWire.field_176351_O);
        }
      }
    } else { TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
      
      // The cast has no type check, so every position holding this block must carry a
      // TileEntityPower.
      int red = tilepower.getRedPowerFromTile();
      int green = tilepower.getGreenPowerFromTile();
      int blue = tilepower.getBluePowerFromTile();
      
      switch (typ) {
      case 0:
        i = red;
        break;
      case 1: 
        i = green;
        break;
      case 2: 
        i = blue;
      }
      
    }
    
    return i > strength ? i : strength;
  }
  


  public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
  {
    if (!worldIn.field_72995_K)
    {
      // While the state's func_196955_c check holds the wire recalculates; otherwise func_196949_c
      // runs and the block at pos is removed.
      if (state.func_196955_c(worldIn, pos)) {
        updateSurroundingRedstone(worldIn, pos, state);
      } else {
        state.func_196949_c(worldIn, pos, 0);
        worldIn.func_175698_g(pos);
      }
    }
  }
  
  // The drops are read from the tile entity: the wire stays until func_180657_a has dropped them.
  public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest, IFluidState fluid)
  {
    return willHarvest || super.removedByPlayer(state, world, pos, player, willHarvest, fluid);
  }
  
  public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack)
  {
    // super runs while te is still available, then the block that removedByPlayer kept in place is
    // removed.
    super.func_180657_a(worldIn, player, pos, state, te, stack);
    worldIn.func_175698_g(pos);
  }
  
  public void getDrops(IBlockState state, NonNullList<ItemStack> drops, World world, BlockPos pos, int fortune)
  {
    // Adds one item per present colour in the order blue, green, red; red yields
    // Items.field_151137_ax, the item that adds red in func_196250_a, and a mask of 0 yields
    // nothing.
    TileEntityPower tilepower = (TileEntityPower)world.func_175625_s(pos);
    

    if (tilepower.getBluePresentFromTile()) {
      drops.add(new ItemStack(ItemsInit.bluestone, 1));
    }
    
    if (tilepower.getGreenPresentFromTile()) {
      drops.add(new ItemStack(ItemsInit.greenstone, 1));
    }
    
    if (tilepower.getRedPresentFromTile()) {
      drops.add(new ItemStack(Items.field_151137_ax, 1));
    }
  }
  
  public int func_176211_b(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side)
  {
    // Strong power equals the state's func_185911_a result, and is 0 while canProvidePower is off.
    return !this.canProvidePower ? 0 : blockState.func_185911_a(blockAccess, pos, side);
  }
  

  public int func_180656_a(IBlockState blockState, IBlockReader blockAccess, BlockPos pos, EnumFacing side)
  {
    // Returns 0 while computing or unpowered; toward a Blocks.field_150488_af block it returns red
    // minus one; otherwise the packed channels go up, toward field_196633_cV or field_196762_fd
    // blocks, sideways when no horizontal link exists, or along a lone straight link, and every
    // remaining case returns 0.
    TileEntityPower tilepower = (TileEntityPower)blockAccess.func_175625_s(pos);
    
    if (!this.canProvidePower) {
      return 0;
    }
    
    int ir = tilepower.getRedPowerFromTile();
    int ig = tilepower.getGreenPowerFromTile();
    int ib = tilepower.getBluePowerFromTile();
    
    if ((ir == 0) && (ig == 0) && (ib == 0)) return 0;
    
    // packed as 0xBGR; the high bits are set when red is 0 so the value stays non-zero
    if (side == EnumFacing.UP)
    {
      if (ir > 0) {
        return ib << 8 | ig << 4 | ir;
      }
      
      // E.g. red 0, green 5, blue 2 returns 0xFFFFF250, a negative int.
      return 0xFFFFF000 | ib << 8 | ig << 4 | ir;
    }
    



    // The checked block is the one on the opposite side of side; it gets plain red minus one, e.g.
    // red 15 gives 14 and red 0 gives 0.
    if (blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d())).func_177230_c() == Blocks.field_150488_af) {
      if (ir == 0) { return 0;
      }
      ir--;
      return ir;
    }
    



    Block block = blockAccess.func_180495_p(pos.func_177972_a(side.func_176734_d())).func_177230_c();
    if ((block == Blocks.field_196633_cV) || (block == Blocks.field_196762_fd)) {
      if (ir > 0) {
        return ib << 8 | ig << 4 | ir;
      }
      return 0xFFFFF000 | ib << 8 | ig << 4 | ir;
    }
    

    // The horizontal directions isPowerSourceAt links to decide whether the output is directional.
    EnumSet<EnumFacing> enumset = EnumSet.noneOf(EnumFacing.class);
    
    for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
    {
      if (isPowerSourceAt(blockAccess, pos, enumfacing)) {
        enumset.add(enumfacing);
      }
    }
    
    if ((side.func_176740_k().func_176722_c()) && (enumset.isEmpty())) {
      if (ir > 0) {
        return ib << 8 | ig << 4 | ir;
      }
      return 0xFFFFF000 | ib << 8 | ig << 4 | ir;
    }
    

    // The packed value goes only toward a linked side whose func_176735_f and func_176746_e
    // directions are both unlinked.
    if ((enumset.contains(side)) && (!enumset.contains(side.func_176735_f())) && (!enumset.contains(side.func_176746_e()))) {
      if (ir > 0) {
        return ib << 8 | ig << 4 | ir;
      }
      return 0xFFFFF000 | ib << 8 | ig << 4 | ir;
    }
    

    return 0;
  }
  


  /**
   * Uses the same climbing, direct and downward link rules as getSide, in that order, with one
   * extra case before the downward check: a field_196633_cV block whose field_196348_c is true and
   * whose field_185512_D equals side.
   */
  private boolean isPowerSourceAt(IBlockReader worldIn, BlockPos pos, EnumFacing side)
  {
    BlockPos blockpos = pos.func_177972_a(side);
    IBlockState iblockstate = worldIn.func_180495_p(blockpos);
    boolean sideIsNormalCube = iblockstate.func_185915_l();
    boolean aboveIsNormalCube = worldIn.func_180495_p(pos.func_177984_a()).func_185915_l();
    

    if ((!aboveIsNormalCube) && (sideIsNormalCube) && (canConnectTo(worldIn.func_180495_p(blockpos.func_177984_a()), worldIn, blockpos.func_177984_a(), null, pos)))
    {
      return true;
    }
    

    if (canConnectTo(iblockstate, worldIn, blockpos, side, pos)) {
      return true;
    }
    

    if ((iblockstate.func_177230_c() == Blocks.field_196633_cV) && (iblockstate.func_177229_b(BlockRedstoneDiode.field_196348_c)) && (iblockstate.func_177229_b(BlockRedstoneDiode.field_185512_D) == side))
    {
      return true;
    }
    

    return (!sideIsNormalCube) && (canConnectTo(worldIn.func_180495_p(blockpos.func_177977_b()), worldIn, blockpos.func_177977_b(), null, pos));
  }
  
  /**
   * Decides whether the wire whose tile sits at origin may link to the block at pos; both masks
   * fall back to tileStartVal when zero, mixed wires need a shared colour bit, mixed torches,
   * repeaters and comparators also need the same Y, the other listed blocks link only through red
   * bit 0x1, and unlisted blocks give false.
   */
  protected boolean canConnectTo(IBlockState blockState, IBlockReader world, BlockPos pos, @Nullable EnumFacing side, BlockPos origin)
  {
    TileEntityPower tilepower_to = null;
    TileEntityPower tilepower_from = null;
    int tilePresentFrom = 0;
    int tilePresentTo = 0;
    


    TileEntity tile = world.func_175625_s(pos);
    if ((tile instanceof TileEntityPower)) {
      tilepower_to = (TileEntityPower)tile;
      tilePresentTo = tilepower_to.getPresentFromTile();
    }
    
    tile = world.func_175625_s(origin);
    if ((tile instanceof TileEntityPower)) {
      tilepower_from = (TileEntityPower)tile;
      tilePresentFrom = tilepower_from.getPresentFromTile();
    }
    
    if (tilePresentTo == 0) {
      tilePresentTo = tileStartVal;
    }
    
    if (tilePresentFrom == 0)
    {
      tilePresentFrom = tileStartVal;
    }
    
    IBlockState statefrom = world.func_180495_p(origin);
    

    if (blockState.func_177230_c() == BlocksInit.mixedWire) {
      // E.g. masks 0b011 and 0b110 share green (0b010) and connect; 0b011 and 0b100 do not.
      if ((tilePresentFrom & tilePresentTo) != 0) {
        return true;
      }
      
      return false;
    }
    
    if (blockState.func_177230_c() == BlocksInit.mixedTorch) {
      if (origin.func_177956_o() == pos.func_177956_o())
      {
        if ((tilePresentFrom & tilePresentTo) != 0) {
          return true;
        }
        
        return false;
      }
      
      return false;
    }
    

    if ((blockState.func_177230_c() == BlocksInit.mixedRepeater) || (blockState.func_177230_c() == BlocksInit.mixedComparator)) {
      if (origin.func_177956_o() == pos.func_177956_o())
      {

        if ((tilePresentFrom & tilePresentTo) != 0) {
          return true;
        }
        
        return false;
      }
      
      return false;
    }
    

    // Blocks.field_150429_aA links only to this wire at the same height when that wire carries
    // red.
    if (blockState.func_177230_c() == Blocks.field_150429_aA) {
      if (world != null)
      {
        if (tilepower_from != null) {
          if (statefrom.func_177230_c() == this)
          {
            if (origin.func_177956_o() == pos.func_177956_o()) {
              int from = tilepower_from.getPresentFromTile();
              
              if ((from & 0x1) != 0) {
                return true;
              }
            } }
        }
      }
      return false;
    }
    

    // Links only along that block's facing axis; with the null side passed for diagonal checks
    // neither test can match.
    if ((blockState.func_177230_c() == Blocks.field_196633_cV) || (blockState.func_177230_c() == Blocks.field_196762_fd)) {
      if (world != null) {
        if (tilepower_from != null)
        {

          int from = tilepower_from.getPresentFromTile();
          
          if ((from & 0x1) != 0) {
            EnumFacing enumfacing = blockState.func_177229_b(BlockRedstoneRepeater.field_185512_D);
            return (enumfacing == side) || (enumfacing.func_176734_d() == side);
          } }
      }
      return false;
    }

    // A Blocks.field_150488_af block links exactly when the origin carries red, at any height.
    if (blockState.func_177230_c() == Blocks.field_150488_af) {
      if (tilepower_from != null)
      {


        return tilepower_from.getRedPresentFromTile();
      }
      
      return false;
    }
    

    return false;
  }
  
  public boolean func_149744_f(IBlockState state)
  {
    return this.canProvidePower;
  }
  


  /**
   * Turns packed strengths into an opaque ARGB tint, zeroing any colour whose presence bit in
   * powerMeta is clear (bit 0 red, 1 green, 2 blue); each output depends only on its own channel c
   * = power / 15, with a base of c * 0.6 + 0.4, or 0.3 at c 0, plus two clamped squared terms.
   */
  @OnlyIn(Dist.CLIENT)
  public static int colorMultiplier(int powerIn, int powerMeta)
  {
    float red = (powerIn & 0xF) / 15.0F;
    float green = (powerIn & 0xF0) >> 4;
    float blue = (powerIn & 0xF00) >> 8;
    green /= 15.0F;
    blue /= 15.0F;
    float red_satred = red * 0.6F + 0.4F;
    
    if (red == 0.0F)
    {
      red_satred = 0.3F;
    }
    
    // c * c * 0.7 - 0.5 turns positive only from strength 13 (13/15 squared times 0.7 is about
    // 0.526), and c * c * 0.6 - 0.7 never does, so red and green gain at most the first term.
    float red_satgreen = red * red * 0.7F - 0.5F;
    float red_satblue = red * red * 0.6F - 0.7F;
    float green_satgreen = green * 0.6F + 0.4F;
    
    if (green == 0.0F)
    {
      green_satgreen = 0.3F;
    }
    
    float green_satred = green * green * 0.7F - 0.5F;
    float green_satblue = green * green * 0.6F - 0.7F;
    float blue_satblue = blue * 0.6F + 0.4F;
    
    if (blue == 0.0F)
    {
      blue_satblue = 0.3F;
    }
    
    float blue_satred = blue * blue * 0.7F - 0.5F;
    // Blue uses 0.7 for both squared terms, so full blue sums 1.0 + 0.2 + 0.2 = 1.4.
    float blue_satgreen = blue * blue * 0.7F - 0.5F;
    
    if (red_satgreen < 0.0F)
    {
      red_satgreen = 0.0F;
    }
    
    if (red_satblue < 0.0F)
    {
      red_satblue = 0.0F;
    }
    
    if (green_satred < 0.0F)
    {
      green_satred = 0.0F;
    }
    
    if (green_satblue < 0.0F)
    {
      green_satblue = 0.0F;
    }
    
    if (blue_satred < 0.0F)
    {
      blue_satred = 0.0F;
    }
    
    if (blue_satgreen < 0.0F)
    {
      blue_satgreen = 0.0F;
    }
    
    float f1 = red_satred + red_satgreen + red_satblue;
    float f2 = green_satred + green_satgreen + green_satblue;
    float f3 = blue_satred + blue_satgreen + blue_satblue;
    
    // Scaled by 255 and clamped: strength 7 gives 0.68 and 173, strength 0 gives 0.3 and 76, full
    // red 1.2 clamps to 255; the presence bit multiplies absent colours to 0.
    int i = MathHelper.func_76125_a((int)(f1 * 255.0F), 0, 255) * (powerMeta & 0x1);
    int j = MathHelper.func_76125_a((int)(f2 * 255.0F), 0, 255) * ((powerMeta & 0x2) >> 1);
    int k = MathHelper.func_76125_a((int)(f3 * 255.0F), 0, 255) * ((powerMeta & 0x4) >> 2);
    // Alpha is fixed at 0xFF with red in bits 16-23, green in 8-15 and blue in 0-7.
    return 0xFF000000 | i << 16 | j << 8 | k;
  }
  

  @OnlyIn(Dist.CLIENT)
  public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
  {
    int red = 0;
    int green = 0;
    int blue = 0;
    
    TileEntity tile = worldIn.func_175625_s(pos);
    
    // Any other tile entity, or none, leaves every channel at 0, and no particle appears.
    if ((tile instanceof TileEntityPower)) {
      TileEntityPower tilepower = (TileEntityPower)tile;
      red = tilepower.getRedPowerFromTile();
      green = tilepower.getGreenPowerFromTile();
      blue = tilepower.getBluePowerFromTile();
    }
    
    if ((red != 0) || (green != 0) || (blue != 0))
    {
      double d0 = pos.func_177958_n() + 0.5D + (rand.nextFloat() - 0.5D) * 0.2D;
      double d1 = pos.func_177956_o() + 0.0625F;
      double d2 = pos.func_177952_p() + 0.5D + (rand.nextFloat() - 0.5D) * 0.2D;
      

      float fred = red / 15.0F;
      float fgreen = green / 15.0F;
      float fblue = blue / 15.0F;
      

      float fred_satred = fred * 0.6F + 0.4F;
      
      if (fred == 0.0F)
      {
        fred_satred = 0.3F;
      }
      
      float fred_satgreen = fred * fred * 0.7F - 0.5F;
      float fred_satblue = fred * fred * 0.6F - 0.7F;
      float fgreen_satgreen = fgreen * 0.6F + 0.4F;
      
      if (fgreen == 0.0F)
      {
        fgreen_satgreen = 0.3F;
      }
      
      float fgreen_satred = fgreen * fgreen * 0.7F - 0.5F;
      float fgreen_satblue = fgreen * fgreen * 0.6F - 0.7F;
      float fblue_satblue = fblue * 0.6F + 0.4F;
      
      if (fblue == 0.0F)
      {
        fblue_satblue = 0.3F;
      }
      
      float fblue_satred = fblue * fblue * 0.7F - 0.5F;
      float fblue_satgreen = fblue * fblue * 0.7F - 0.5F;
      

      if (fred_satgreen < 0.0F)
      {
        fred_satgreen = 0.0F;
      }
      
      if (fred_satblue < 0.0F)
      {
        fred_satblue = 0.0F;
      }
      
      if (fgreen_satred < 0.0F)
      {
        fgreen_satred = 0.0F;
      }
      
      if (fgreen_satblue < 0.0F)
      {
        fgreen_satblue = 0.0F;
      }
      
      if (fblue_satred < 0.0F)
      {
        fblue_satred = 0.0F;
      }
      
      if (fblue_satgreen < 0.0F)
      {
        fblue_satgreen = 0.0F;
      }
      
      float f1 = fred_satred + fred_satgreen + fred_satblue;
      float f2 = fgreen_satred + fgreen_satgreen + fgreen_satblue;
      float f3 = fblue_satred + fblue_satgreen + fblue_satblue;
      

      worldIn.func_195594_a(new RedstoneParticleData(f1, f2, f3, 1.0F), d0, d1, d2, 0.0D, 0.0D, 0.0D);
    }
  }
  

  public BlockRenderLayer func_180664_k()
  {
    return BlockRenderLayer.CUTOUT;
  }
  
  /**
   * Moves each side's value to its new direction, e.g. for CLOCKWISE_90 the old west value becomes
   * north and the old north becomes east; other rotations return the state unchanged.
   */
  public IBlockState func_185499_a(IBlockState state, Rotation rot)
  {
    switch (rot)
    {
    case CLOCKWISE_180: 
      return state.func_206870_a(NORTH, state.func_177229_b(SOUTH)).func_206870_a(EAST, state.func_177229_b(WEST)).func_206870_a(SOUTH, state.func_177229_b(NORTH)).func_206870_a(WEST, state.func_177229_b(EAST));
    case COUNTERCLOCKWISE_90: 
      return state.func_206870_a(NORTH, state.func_177229_b(EAST)).func_206870_a(EAST, state.func_177229_b(SOUTH)).func_206870_a(SOUTH, state.func_177229_b(WEST)).func_206870_a(WEST, state.func_177229_b(NORTH));
    case CLOCKWISE_90: 
      return state.func_206870_a(NORTH, state.func_177229_b(WEST)).func_206870_a(EAST, state.func_177229_b(NORTH)).func_206870_a(SOUTH, state.func_177229_b(EAST)).func_206870_a(WEST, state.func_177229_b(SOUTH));
    }
    
    return state;
  }
  

  /**
   * LEFT_RIGHT swaps north with south and FRONT_BACK swaps east with west; other values go to
   * super.
   */
  public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
  {
    switch (mirrorIn)
    {
    case LEFT_RIGHT: 
      return state.func_206870_a(NORTH, state.func_177229_b(SOUTH)).func_206870_a(SOUTH, state.func_177229_b(NORTH));
    case FRONT_BACK: 
      return state.func_206870_a(EAST, state.func_177229_b(WEST)).func_206870_a(WEST, state.func_177229_b(EAST));
    }
    
    return super.func_185471_a(state, mirrorIn);
  }
  
  protected void func_206840_a(StateContainer.Builder<Block, IBlockState> builder)
  {
    // The constructor sets a default for each of these four properties, so both places must name
    // the same set.
    builder.func_206894_a(new IProperty[] { NORTH, EAST, SOUTH, WEST });
  }
  
  public BlockFaceShape func_193383_a(IBlockReader worldIn, IBlockState state, BlockPos pos, EnumFacing face)
  {
    // Never SOLID, so the SOLID top-face tests in getSide and func_196260_a never pass for this
    // block.
    return BlockFaceShape.UNDEFINED;
  }
  

  /**
   * Where field_72995_K is false, a held bluestone, greenstone or Items.field_151137_ax in the
   * selected inventory slot adds its missing colour bit and takes one item from the stack in hand;
   * a colour already present changes nothing, and true is returned in every case.
   */
  public boolean func_196250_a(IBlockState state, World worldIn, BlockPos pos, EntityPlayer playerIn, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
  {
    boolean update = false;
    
    if (worldIn.field_72995_K) {
      return true;
    }
    ItemStack itemstack = playerIn.func_184586_b(hand);
    TileEntityPower tilepower = (TileEntityPower)worldIn.func_175625_s(pos);
    
    if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.bluestone) {
      if (!tilepower.getBluePresentFromTile())
      {
        tilepower.setBluePresentToTile();
        itemstack.func_190918_g(1);
        update = true;
      }
    } else if (playerIn.field_71071_by.func_70448_g().func_77973_b() == ItemsInit.greenstone) {
      if (!tilepower.getGreenPresentFromTile())
      {
        tilepower.setGreenPresentToTile();
        itemstack.func_190918_g(1);
        update = true;
      }
    } else if ((playerIn.field_71071_by.func_70448_g().func_77973_b() == Items.field_151137_ax) && 
      (!tilepower.getRedPresentFromTile()))
    {
      tilepower.setRedPresentToTile();
      itemstack.func_190918_g(1);
      update = true;
    }
    


    // After a colour is added the channels are recomputed, the block is notified with flag 3, and
    // the tile's func_70296_d runs.
    if (update) {
      updateState(worldIn, pos, state);
      worldIn.markAndNotifyBlock(pos, worldIn.func_175726_f(pos), state, state, 3);
      tilepower.func_70296_d();
    }
    
    return true;
  }
  

  public TileEntity func_196283_a_(IBlockReader worldIn)
  {
    // Each new tile entity gets tileStartVal as both its current and its starting presence mask.
    TileEntityPower tilepower = new TileEntityPower();
    tilepower.setPresentToTile(tileStartVal);
    tilepower.setPresentAtStart(tileStartVal);
    return tilepower;
  }
  
  public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param)
  {
    // Block events are handed to the tile entity at pos; the result is false when there is none.
    super.func_189539_a(state, worldIn, pos, id, param);
    TileEntity tileentity = worldIn.func_175625_s(pos);
    return tileentity != null && tileentity.func_145842_c(id, param);
  }
}
