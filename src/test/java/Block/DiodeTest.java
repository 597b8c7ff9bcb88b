/*
 * Tests the mod's repeaters and comparators by placing them on a floor, feeding them dust, wire
 * and containers, ticking the world and reading the packed power word. In that word 0x00F, 0x0F0
 * and 0xF00 hold the red, green and blue strengths, 0x1000, 0x2000 and 0x4000 mark which colours
 * the part has, and 0x8000 marks a lock. Diodes placed with the default look face SOUTH, so z+1 is
 * behind them and x±1 are their sides. Signals reach the output only after the diode's delay in
 * ticks.
 */
package Block;

import static Main.Fixture.pos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import Item.ItemsInit;
import Main.Fixture;
import World.WorldRedstoneHandler;

import net.minecraft.block.BlockRedstoneWire;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.state.properties.ComparatorMode;
import net.minecraft.tileentity.TileEntityInventory;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;

public class DiodeTest {
    private static final EnumFacing UP = EnumFacing.UP;

    /** Places the item's diode on the floor at x, z by a click on the floor's top. */
    private static BlockPos place(Fixture fx, IItemProvider item, int x, int z) {
        // One item is held, so a successful placement empties the hand; the diode's facing follows
        // the player's look directions.
        fx.hold(item, 1);
        fx.click(pos(x, 0, z), UP);
        return pos(x, 1, z);
    }

    private static IBlockState wire(int power) {
        // Power is the wire's strength, 0 to 15. The wire carries red only, so a green channel
        // ignores it.
        return Blocks.field_150488_af.func_176223_P().func_206870_a(BlockRedstoneWire.field_176351_O, power);
    }

    private static IBlockState green() {
        // A full green source: set beside a green diode, it gives 15 on green.
        return BlocksInit.mixstone_block_green.func_176223_P().func_206870_a(BlockMixedBlock.GREENSTONE, true);
    }

    private static ComparatorMode mode(Fixture fx, BlockPos pos) {
        return fx.state(pos).func_177229_b(BlockMixedComparator.MODE);
    }

    private static TileEntityInventory inventory(Fixture fx, BlockPos pos) {
        return (TileEntityInventory) fx.world.func_175625_s(pos);
    }

    @Test
    public void repeaterAddsDustCyclesItsDelayAndRepeatsAtFullStrength() {
        Fixture fx = new Fixture();
        BlockPos r = place(fx, ItemsInit.greenstoneRepeater, 0, 0);
        assertEquals(EnumFacing.SOUTH, fx.state(r).func_177229_b(BlockMixedRepeater.field_185512_D));
        // A greenstone repeater starts with green only and no signal.
        assertEquals(0x2000, fx.power(r));
        ItemStack dust = fx.hold(Items.field_151137_ax, 5);
        // On a repeater, red costs two dust: five down to three.
        fx.click(r, UP);
        assertEquals(0x3000, fx.power(r));
        assertEquals(3, dust.func_190916_E());
        fx.click(r, UP); // red is there: the dust cycles the delay
        fx.hold(null, 0);
        // The dust click above and these three empty-hand clicks are four delay steps and end at
        // 1; a fifth click gives 2.
        for (int i = 0; i < 3; i++) {
            fx.click(r, UP);
        }
        assertEquals(1, (int) fx.state(r).func_177229_b(BlockMixedRepeater.DELAY));
        fx.click(r, UP);
        assertEquals(2, (int) fx.state(r).func_177229_b(BlockMixedRepeater.DELAY));
        // Delay clicks spend no dust.
        assertEquals(3, dust.func_190916_E());

        fx.set(pos(0, 1, 1), wire(5));
        // Delay 2 is four ticks: after three the output is still off, and the fourth brings red to
        // 15 even though the input is 5.
        fx.world.tick(3);
        assertEquals(0x3000, fx.power(r));
        fx.world.tick(1);
        assertEquals(0x300F, fx.power(r)); // red 5 behind, 15 in front after 2 x 2 ticks
        fx.world.tick(8);
        // The wire has no green, so green never switches on and no tick is left pending for the
        // repeater.
        assertFalse(fx.world.func_205220_G_().func_205361_b(r, BlocksInit.mixedRepeater)); // green stays off: no more ticks
        WorldRedstoneHandler handler = new WorldRedstoneHandler(fx.world);
        // The handler returns strengths without colour flags: red 15 for SOUTH, nothing for NORTH.
        assertEquals(0x00F, handler.getRedstonePower(r, EnumFacing.SOUTH));
        assertEquals(0, handler.getRedstonePower(r, EnumFacing.NORTH));
        // Swapping the wire for a green block turns red off and green on after the four-tick
        // delay.
        fx.set(pos(0, 1, 1), green());
        fx.world.tick(4);
        assertEquals(0x30F0, fx.power(r));
    }

    @Test
    public void comparatorAddsDustPassesTheRearSignalAndTogglesItsMode() {
        Fixture fx = new Fixture();
        BlockPos c = place(fx, ItemsInit.greenstoneComparator, 0, 0);
        assertEquals(EnumFacing.SOUTH, fx.state(c).func_177229_b(BlockMixedComparator.field_185512_D));
        assertEquals(ComparatorMode.COMPARE, mode(fx, c));
        assertEquals(0x2000, fx.power(c));
        ItemStack dust = fx.hold(Items.field_151137_ax, 5);
        // On a comparator, red costs three dust: five down to two.
        fx.click(c, UP);
        assertEquals(0x3000, fx.power(c));
        assertEquals(2, dust.func_190916_E());

        fx.set(pos(0, 1, 1), wire(9));
        // The rear signal takes two ticks, passes at its own strength of 9, and sets POWERED.
        fx.world.tick(1);
        assertEquals(0x3000, fx.power(c));
        fx.world.tick(1);
        assertEquals(0x3009, fx.power(c));
        assertTrue(fx.state(c).func_177229_b(BlockMixedDiode.POWERED));
        fx.hold(null, 0);
        // An empty-hand click toggles COMPARE to SUBTRACT.
        fx.click(c, UP);
        assertEquals(ComparatorMode.SUBTRACT, mode(fx, c));

        // With this player capability flag cleared, the bluestone click does nothing: mode, power
        // and dust stay, and no block appears above.
        fx.player.field_71075_bZ.field_75099_e = false;
        ItemStack blue = fx.hold(ItemsInit.bluestone, 3);
        fx.click(c, UP);
        assertEquals(ComparatorMode.SUBTRACT, mode(fx, c));
        assertEquals(0x3009, fx.power(c));
        assertEquals(3, blue.func_190916_E());
        assertEquals(Blocks.field_150350_a, fx.state(pos(0, 2, 0)).func_177230_c());
    }

    @Test
    public void breakingDropsTheItemAndTheAddedDust() {
        Fixture fx = new Fixture();
        BlockPos r = pos(0, 1, 0);
        fx.set(r, Blocks.field_196633_cV.func_176223_P());
        ItemStack dust = fx.hold(ItemsInit.greenstone, 5);
        fx.click(r, UP); // greenstone dust turns a vanilla repeater into a red and green one
        assertEquals(BlocksInit.mixedRepeater, fx.state(r).func_177230_c());
        assertEquals(0x3000, fx.power(r));
        assertEquals(4, dust.func_190916_E());
        assertEquals("[1xItem{minecraft:repeater}, 2xItem{extendedredstonepower:greenstone_dust}]",
                PlayerInteractionManager.breakBlock(fx.player, r).toString());

        // The bluestone comparator takes three greenstone and returns all three on breaking, along
        // with its own item.
        BlockPos c = place(fx, ItemsInit.bluestoneComparator, 2, 0);
        fx.hold(ItemsInit.greenstone, 3);
        fx.click(c, UP);
        assertEquals("[1xItem{extendedredstonepower:bluestone_comparator}, 3xItem{extendedredstonepower:greenstone_dust}]",
                PlayerInteractionManager.breakBlock(fx.player, c).toString());
    }

    @Test
    public void tooLittleDustAddsNoColourToAComparator() {
        Fixture fx = new Fixture();
        BlockPos c = place(fx, ItemsInit.greenstoneComparator, 0, 0);
        // Two bluestone are fewer than the three a colour costs, so this counts as a plain click:
        // no colour is added, no dust is spent, and the mode toggles.
        ItemStack dust = fx.hold(ItemsInit.bluestone, 2);
        fx.click(c, UP);
        assertEquals(0x2000, fx.power(c));
        assertEquals(2, dust.func_190916_E());
        assertEquals(ComparatorMode.SUBTRACT, mode(fx, c));
    }

    @Test
    public void aPoweredDiodeAtItsSideLocksARepeater() {
        Fixture fx = new Fixture();
        // Green sources sit behind (z+1) and at the east side. A block at the side does not lock,
        // so the output is green 15.
        BlockPos r = place(fx, ItemsInit.greenstoneRepeater, 0, 0);
        fx.set(pos(1, 1, 0), green());
        fx.set(pos(0, 1, 1), green());
        fx.world.tick(2);
        assertEquals(0x20F0, fx.power(r));

        // Looking EAST, the second repeater at x -1 points into r's west side, and its input at x
        // -2 is behind it.
        fx.player.lookDirections = new EnumFacing[] { EnumFacing.EAST };
        BlockPos d = place(fx, ItemsInit.greenstoneRepeater, -1, 0);
        fx.set(pos(-2, 1, 0), green());
        fx.world.tick(2);
        assertEquals(0x20F0, fx.power(d));
        assertEquals(0xA0F0, fx.power(r)); // the lock bit
        assertTrue(fx.state(r).func_177229_b(BlockMixedRepeater.LOCKED));
        // While r is locked, removing its input changes nothing for ten ticks.
        fx.set(pos(0, 1, 1), Blocks.field_150350_a.func_176223_P());
        fx.world.tick(10);
        assertEquals(0xA0F0, fx.power(r));

        fx.set(pos(-2, 1, 0), Blocks.field_150350_a.func_176223_P());
        // With d's input gone, two ticks unpower d and unlock r; r's own two-tick delay then turns
        // its green off.
        fx.world.tick(2);
        assertEquals(0x20F0, fx.power(r));
        assertFalse(fx.state(r).func_177229_b(BlockMixedRepeater.LOCKED));
        fx.world.tick(2);
        assertEquals(0x2000, fx.power(r));
    }

    @Test
    public void compareAndSubtractWorkOnEachChannel() {
        Fixture fx = new Fixture();
        BlockPos c = place(fx, ItemsInit.greenstoneComparator, 0, 0);
        fx.hold(Items.field_151137_ax, 3);
        fx.click(c, UP);
        // A hopper sits behind with two of its five slots full, and red wire of strength 5 runs at
        // the west side.
        fx.set(pos(0, 1, 1), Blocks.field_150438_bZ.func_176223_P());
        inventory(fx, pos(0, 1, 1)).setInventorySlotContents(0, new ItemStack(Items.field_151137_ax, 64));
        inventory(fx, pos(0, 1, 1)).setInventorySlotContents(1, new ItemStack(Items.field_151137_ax, 64));
        fx.set(pos(-1, 1, 0), wire(5));
        fx.world.tick(2);
        assertEquals(0x3066, fx.power(c)); // 2 of 5 hopper slots: red 6, green 6; side red 5
        fx.hold(null, 0);
        // In SUBTRACT, red is 6 - 5 = 1; green has no side input and stays 6.
        fx.click(c, UP);
        assertEquals(0x3061, fx.power(c));
        // Back in COMPARE, a side of 6 equals the rear and the rear passes; a side of 7 exceeds it
        // and cuts red only.
        fx.click(c, UP);
        fx.set(pos(-1, 1, 0), wire(6));
        fx.world.tick(2);
        assertEquals(0x3066, fx.power(c));
        fx.set(pos(-1, 1, 0), wire(7));
        fx.world.tick(2);
        assertEquals(0x3060, fx.power(c));
        fx.set(pos(-1, 1, 0), wire(5));
        fx.hold(ItemsInit.greenstone, 2);
        // Green wire at x 1 and 2, fed by the green block at x 3, gives the east side green 14.
        fx.click(pos(1, 0, 0), UP);
        fx.click(pos(2, 0, 0), UP);
        fx.set(pos(3, 1, 0), green());
        fx.hold(null, 0);
        fx.click(c, UP);
        assertEquals(0x3001, fx.power(c)); // sides red 5 and green 14: each channel less its own stronger side
    }

    @Test
    public void containersAndItemFramesBehindGiveASignal() {
        Fixture fx = new Fixture();
        // A solid block sits directly behind, with the item frame beyond it at z+2.
        fx.set(pos(0, 1, 1), Blocks.field_150348_b.func_176223_P());
        EntityItemFrame frame = new EntityItemFrame(fx.world, pos(0, 1, 2), EnumFacing.SOUTH);
        frame.displayedItem = new ItemStack(Items.field_151137_ax);
        frame.rotation = 3;
        fx.world.spawnEntity(frame);
        BlockPos c = place(fx, ItemsInit.greenstoneComparator, 0, 0);
        fx.hold(Items.field_151137_ax, 3);
        fx.click(c, UP);
        assertEquals(0x3004, fx.power(c)); // the frame behind the stone: rotation 3 + 1, red

        // A container takes the frame's position beyond the solid block.
        fx.set(pos(0, 1, 2), Blocks.field_150486_ae.func_176223_P());
        inventory(fx, pos(0, 1, 2)).setInventorySlotContents(0, new ItemStack(Items.field_151137_ax, 32));
        fx.world.tick(2);
        assertEquals(0x3040, fx.power(c)); // 32 of 27 x 64: 0xFFF / 54 = 75 = 0x04B -> red 0, green 4

        // A hopper directly behind takes over from whatever is beyond it; empty, it gives nothing.
        fx.set(pos(0, 1, 1), Blocks.field_150438_bZ.func_176223_P());
        fx.world.tick(2);
        assertEquals(0x3000, fx.power(c));
        inventory(fx, pos(0, 1, 1)).setInventorySlotContents(0, new ItemStack(Items.field_151137_ax, 64));
        fx.world.tick(2);
        // One full slot of five gives 0xFFF / 5 = 0x333, so red 3 and green 3; the comparator has
        // no blue.
        assertEquals(0x3033, fx.power(c));
    }
}
