/*
 * Tests the mod's torches: placement on floors, walls and undersides, the colours dust adds,
 * extended mode, turning off while their supporting block is powered, burning out, and drops. Each
 * test uses the instance Fixture, which JUnit builds anew for every test method, places parts by
 * clicks and reads the packed power word after ticking. In that word 0x00F, 0x0F0 and 0xF00 are
 * the red, green and blue strengths, 0x1000, 0x2000 and 0x4000 mark the torch's colours, and
 * 0x8000 marks extended mode. A lit torch gives 15 on each of its colours, and switching takes two
 * ticks.
 */
package Block;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import Item.ItemsInit;
import Main.Fixture;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;

public class TorchTest {
    private final Fixture f = new Fixture();

    private static BlockPos pos(int x, int y, int z) {
        return Fixture.pos(x, y, z);
    }

    /**
     * A red mixstone block with each colour flag set as given. Under a torch it powers just those
     * channels, and with none set it powers nothing.
     */
    private static IBlockState mixed(boolean red, boolean green, boolean blue) {
        return BlocksInit.mixstone_block_red.func_176223_P().func_206870_a(BlockMixedBlock.REDSTONE, red)
                .func_206870_a(BlockMixedBlock.GREENSTONE, green).func_206870_a(BlockMixedBlock.BLUESTONE, blue);
    }

    /** Puts one of the item in hand and right-clicks the face of pos with it. */
    private EnumActionResult use(IItemProvider item, BlockPos pos, EnumFacing face) {
        f.hold(item, 1);
        return f.click(pos, face);
    }

    /**
     * Breaks the block as the player and lists each drop as its count and registry path, in drop
     * order.
     */
    private List<String> drops(BlockPos pos) {
        List<String> names = new ArrayList<String>();
        for (ItemStack stack : PlayerInteractionManager.breakBlock(f.player, pos)) {
            names.add(stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName().getPath());
        }
        return names;
    }

    @Test
    public void torchItemsPlaceALitTorchOnTopOrOnASide() {
        f.hold(ItemsInit.greenstoneTorch, 2);
        // Clicking a top face places a floor torch one above, lit green, and spends one of the two
        // torches.
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(0, 0, 0), EnumFacing.UP));
        assertEquals(BlocksInit.mixedTorch.func_176223_P(), f.state(pos(0, 1, 0)));
        assertEquals(0x20F0, f.power(pos(0, 1, 0)));
        assertEquals(1, f.player.field_71071_by.mainHand.func_190916_E());

        f.set(pos(3, 1, 0), Blocks.field_150348_b.func_176223_P());
        f.hold(ItemsInit.bluestoneTorch, 1);
        // Clicking the east face of a block places a wall torch at x 4 facing EAST, lit blue.
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(3, 1, 0), EnumFacing.EAST));
        assertEquals(BlocksInit.mixedTorchWall.func_176223_P().func_206870_a(BlockMixedTorchWall.FACING, EnumFacing.EAST),
                f.state(pos(4, 1, 0)));
        assertEquals(0x4F00, f.power(pos(4, 1, 0)));
        assertEquals(0, f.player.field_71071_by.mainHand.func_190916_E());

        // on the underside of a block: the torch hangs on the wall the player looks at (north)
        IBlockState south = BlocksInit.mixedTorchWall.func_176223_P().func_206870_a(BlockMixedTorchWall.FACING, EnumFacing.SOUTH);
        // Each spot gets a ceiling at y 3 and a wall to the north at (x,2,-1); the torch placed
        // below the ceiling hangs from that wall facing SOUTH.
        for (int x : new int[] { -3, -5 }) {
            f.set(pos(x, 3, 0), Blocks.field_150348_b.func_176223_P());
            f.set(pos(x, 2, -1), Blocks.field_150348_b.func_176223_P());
        }
        assertEquals(EnumActionResult.SUCCESS, use(ItemsInit.greenstoneTorch, pos(-3, 3, 0), EnumFacing.DOWN));
        assertEquals(EnumActionResult.SUCCESS, use(ItemsInit.bluestoneTorch, pos(-5, 3, 0), EnumFacing.DOWN));
        assertEquals(south, f.state(pos(-3, 2, 0)));
        assertEquals(south, f.state(pos(-5, 2, 0)));
    }

    @Test
    public void torchTurnsItsChannelOffWhileTheBlockItStandsOnIsPowered() {
        f.set(pos(0, 2, 0), Blocks.field_150348_b.func_176223_P());
        use(ItemsInit.greenstoneTorch, pos(0, 2, 0), EnumFacing.UP);
        // The floor torch at y 3 gains blue and shows 0x6FF0; next come a wall torch on the
        // block's east side and a green wire at (-1,1,0).
        use(ItemsInit.bluestone, pos(0, 3, 0), EnumFacing.UP);
        use(ItemsInit.greenstoneTorch, pos(0, 2, 0), EnumFacing.EAST);
        use(ItemsInit.greenstone, pos(-1, 0, 0), EnumFacing.UP);
        f.world.tick(2);
        assertEquals(0x6FF0, f.power(pos(0, 3, 0)));
        assertEquals(0x20F0, f.power(pos(1, 2, 0)));
        assertEquals(0x2000, f.power(pos(-1, 1, 0)));

        // A torch under the block at (0,2,0) powers that block on green and reaches the wire at
        // once.
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        assertEquals(0x20F0, f.power(pos(-1, 1, 0)));
        // One tick later nothing has switched. After the second tick the upper torch loses green
        // but keeps blue, and the green-only wall torch goes dark.
        f.world.tick(1);
        assertEquals(0x6FF0, f.power(pos(0, 3, 0)));
        f.world.tick(1);
        assertEquals(0x6F00, f.power(pos(0, 3, 0)));
        assertEquals(0x2000, f.power(pos(1, 2, 0)));
        assertEquals(false, f.state(pos(1, 2, 0)).func_177229_b(BlockMixedTorch.LIT));

        // Removing the lower torch unpowers the block; two ticks later both torches are lit again
        // and the wire is back to 0x2000.
        PlayerInteractionManager.breakBlock(f.player, pos(0, 1, 0));
        f.world.tick(2);
        assertEquals(0x6FF0, f.power(pos(0, 3, 0)));
        assertEquals(0x20F0, f.power(pos(1, 2, 0)));
        assertEquals(0x2000, f.power(pos(-1, 1, 0)));
    }

    @Test
    public void dustAddsAColourAndAnythingElseTogglesExtendedMode() {
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        BlockPos torch = pos(0, 1, 0);
        f.hold(ItemsInit.bluestone, 3);
        // Adding blue spends one dust.
        f.click(torch, EnumFacing.UP);
        assertEquals(0x6FF0, f.power(torch));
        assertEquals(2, f.player.field_71071_by.mainHand.func_190916_E());

        // Dust of a colour the torch already has is not spent; instead it toggles extended mode,
        // the 0x8000 flag.
        f.click(torch, EnumFacing.UP);
        assertEquals(0xEFF0, f.power(torch));
        assertEquals(2, f.player.field_71071_by.mainHand.func_190916_E());
        assertEquals(BlockMixedTorch.EnumTorchTypes.EXTENDED, f.state(torch).func_177229_b(BlockMixedTorch.TORCHTYP));

        // Red is added in extended mode too, leaving all three colours at 15 with the flag kept.
        use(Items.field_151137_ax, torch, EnumFacing.UP);
        assertEquals(0xFFFF, f.power(torch));
        assertEquals(0, f.player.field_71071_by.mainHand.func_190916_E());
        // A non-dust item toggles the mode back to NORMAL and clears the flag.
        use(ItemsInit.greenstoneTorch, torch, EnumFacing.UP);
        assertEquals(0x7FFF, f.power(torch));
        assertEquals(BlockMixedTorch.EnumTorchTypes.NORMAL, f.state(torch).func_177229_b(BlockMixedTorch.TORCHTYP));
    }

    @Test
    public void torchToggledOffEightTimesWithinSixtyTicksBurnsOutAndTriesAgainLater() {
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        // Eight cycles of two ticks lit and two dark give eight turn-offs within 32 ticks.
        for (int i = 0; i < 8; i++) {
            f.set(pos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
            f.world.tick(2);
            assertEquals(0x20F0, f.power(pos(0, 1, 0)));
            f.set(pos(0, 0, 0), mixed(false, true, false));
            f.world.tick(2);
            assertEquals(0x2000, f.power(pos(0, 1, 0)));
        }
        // The block is unpowered, yet the torch stays dark for 159 ticks and relights on the 160th
        // after it was unpowered.
        f.set(pos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
        f.world.tick(2);
        assertEquals(0x2000, f.power(pos(0, 1, 0)));
        f.world.tick(157);
        assertEquals(0x2000, f.power(pos(0, 1, 0)));
        f.world.tick(1);
        assertEquals(0x20F0, f.power(pos(0, 1, 0)));
    }

    @Test
    public void brokenTorchDropsItsTorchAndTheAddedDust() {
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        // Blue and red each cost one dust, and on breaking each comes back as one dust after the
        // torch item.
        use(ItemsInit.bluestone, pos(0, 1, 0), EnumFacing.UP);
        use(Items.field_151137_ax, pos(0, 1, 0), EnumFacing.UP);
        assertEquals(Arrays.asList("1 greenstone_torch", "1 bluestone_dust", "1 redstone"), drops(pos(0, 1, 0)));

        f.set(pos(2, 1, 0), Blocks.field_150429_aA.func_176223_P());
        // Greenstone turns a redstone torch red and green; breaking it gives back a redstone torch
        // plus the one greenstone.
        use(ItemsInit.greenstone, pos(2, 1, 0), EnumFacing.UP);
        f.world.tick(2);
        assertEquals(0x30FF, f.power(pos(2, 1, 0)));
        assertEquals(Arrays.asList("1 redstone_torch", "1 greenstone_dust"), drops(pos(2, 1, 0)));
    }

    @Test
    public void torchItemWithNothingToStandOnOrHangOnPlacesNothing() {
        f.set(pos(0, 3, 0), Blocks.field_150348_b.func_176223_P());
        f.hold(ItemsInit.greenstoneTorch, 1);
        // With no wall beside the spot below, clicking the underside fails: nothing is placed and
        // the torch stays in hand.
        assertEquals(EnumActionResult.FAIL, f.click(pos(0, 3, 0), EnumFacing.DOWN));
        assertEquals(Blocks.field_150350_a.func_176223_P(), f.state(pos(0, 2, 0)));
        assertEquals(1, f.player.field_71071_by.mainHand.func_190916_E());
    }

    @Test
    public void floorAndWallTorchTurnOffEachChannelPoweredInTheBlockTheyRestOn() {
        f.set(pos(0, 1, 0), Blocks.field_150348_b.func_176223_P());
        BlockPos floor = pos(0, 2, 0);
        BlockPos wall = pos(1, 1, 0);
        use(ItemsInit.greenstoneTorch, pos(0, 1, 0), EnumFacing.UP);
        // The floor torch at (0,2,0) and the wall torch at (1,1,0) both rest on the block at
        // (0,1,0).
        use(ItemsInit.greenstoneTorch, pos(0, 1, 0), EnumFacing.EAST);
        for (BlockPos torch : new BlockPos[] { floor, wall }) {
            // Blue and then red make each torch 0x7FFF, still NORMAL.
            use(ItemsInit.bluestone, torch, EnumFacing.UP);
            use(Items.field_151137_ax, torch, EnumFacing.UP);
        }
        // Each input powers one channel, and only that channel of each torch goes off.
        boolean[][] inputs = { { true, false, false }, { false, true, false }, { false, false, true } };
        int[] words = { 0x7FF0, 0x7F0F, 0x70FF };
        for (int i = 0; i < 3; i++) {
            f.set(pos(0, 1, 0), mixed(inputs[i][0], inputs[i][1], inputs[i][2]));
            f.world.tick(2);
            assertEquals(words[i], f.power(floor));
            assertEquals(words[i], f.power(wall));
        }
        f.set(pos(0, 1, 0), Blocks.field_150348_b.func_176223_P());
        // A fully powered block at (1,0,0), under the wall torch, changes neither torch, since the
        // wall torch rests on (0,1,0).
        f.set(pos(1, 0, 0), mixed(true, true, true));
        f.world.tick(2);
        assertEquals(0x7FFF, f.power(floor));
        assertEquals(0x7FFF, f.power(wall));
    }

    @Test
    public void extendedTorchTurnsAllOffOnlyWhileEveryColourIsPowered() {
        use(ItemsInit.greenstoneTorch, pos(3, 0, 0), EnumFacing.UP);
        // A torch item clicked on a green-only torch leaves it NORMAL, whereas on a two-colour
        // torch the same click toggles the mode.
        use(ItemsInit.greenstoneTorch, pos(3, 1, 0), EnumFacing.UP);
        assertEquals(0x20F0, f.power(pos(3, 1, 0)));
        assertEquals(BlockMixedTorch.EnumTorchTypes.NORMAL, f.state(pos(3, 1, 0)).func_177229_b(BlockMixedTorch.TORCHTYP));

        BlockPos torch = pos(0, 1, 0);
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        use(ItemsInit.bluestone, torch, EnumFacing.UP);
        use(ItemsInit.greenstoneTorch, torch, EnumFacing.UP);
        assertEquals(0xEFF0, f.power(torch));
        // The extended torch has green and blue; with red and green powered, blue is unpowered, so
        // the torch stays lit.
        f.set(pos(0, 0, 0), mixed(true, true, false));
        f.world.tick(2);
        assertEquals(0xEFF0, f.power(torch));
        // With green and blue powered, every colour the torch has, all channels go off and only
        // the flags remain.
        f.set(pos(0, 0, 0), mixed(false, true, true));
        f.world.tick(2);
        assertEquals(0xE000, f.power(torch));
        // Blue alone is not enough, so the torch relights fully.
        f.set(pos(0, 0, 0), mixed(false, false, true));
        f.world.tick(2);
        assertEquals(0xEFF0, f.power(torch));
    }

    @Test
    public void torchToggledOffEightTimesOverMoreThanSixtyTicksDoesNotBurnOut() {
        use(ItemsInit.greenstoneTorch, pos(0, 0, 0), EnumFacing.UP);
        // Each cycle takes nine ticks, so the eighth turn-off comes 63 ticks after the first,
        // outside the 60-tick window, and the torch relights every time.
        for (int i = 0; i < 8; i++) {
            f.set(pos(0, 0, 0), mixed(false, true, false));
            f.world.tick(2);
            assertEquals(0x2000, f.power(pos(0, 1, 0)));
            f.set(pos(0, 0, 0), Blocks.field_150348_b.func_176223_P());
            f.world.tick(7);
            assertEquals(0x20F0, f.power(pos(0, 1, 0)));
        }
    }
}
