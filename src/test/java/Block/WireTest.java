/*
 * Tests the mod's wire: placing it with each dust, turning redstone parts into mixed ones, adding
 * colours, how colours travel and connect, and what breaking or losing support drops. Helpers put
 * dust on the floor row at y 0 so wires sit at (x,1,0), and later dust is added by clicking the
 * wire's top. Power words pack the red, green and blue strengths into 0x00F, 0x0F0 and 0xF00 and
 * the colour flags into 0x1000, 0x2000 and 0x4000. Each colour weakens by one per wire,
 * independently of the others.
 */
package Block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import Item.ItemsInit;
import Main.Fixture;

import net.minecraft.block.BlockRedstoneTorchWall;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.state.properties.RedstoneSide;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

public class WireTest {
    /**
     * The three dusts; RED is the redstone dust item.
     */
    private static final Item RED = Items.field_151137_ax, GREEN = ItemsInit.greenstone, BLUE = ItemsInit.bluestone;
    private final Fixture f = new Fixture();

    private static BlockPos pos(int x, int y, int z) {
        return Fixture.pos(x, y, z);
    }

    /** Right-clicks the top of the block at pos holding count of the item; returns the stack in hand. */
    private ItemStack use(Item item, int count, BlockPos pos) {
        // Returns the held stack so callers can check how much the click spent.
        ItemStack stack = f.hold(item, count);
        f.click(pos, EnumFacing.UP);
        return stack;
    }

    /** A wire on the floor at x, 0: placed with the first dust, the others added by right-clicking it. */
    private BlockPos wire(int x, Item... dusts) {
        // dusts must not be empty: the first dust creates the wire, and each later one adds a
        // colour.
        use(dusts[0], 1, pos(x, 0, 0));
        for (int i = 1; i < dusts.length; i++) {
            use(dusts[i], 1, pos(x, 1, 0));
        }
        return pos(x, 1, 0);
    }

    /** A mixstone block on the floor at x, 0 giving red and green. */
    private BlockPos redGreenBlock(int x) {
        // Adding red to a mixstone block costs five dust, so five are held.
        use(ItemsInit.greenstone_block, 1, pos(x, 0, 0));
        use(RED, 5, pos(x, 1, 0));
        return pos(x, 1, 0);
    }

    private static List<Object> contents(List<ItemStack> stacks) {
        // Flattens the drops into item and count pairs, so a whole drop list can be compared with
        // a single equals.
        List<Object> list = new ArrayList<Object>();
        for (ItemStack stack : stacks) {
            list.add(stack.func_77973_b());
            list.add(stack.func_190916_E());
        }
        return list;
    }

    private void assertBlock(Object block, BlockPos pos) {
        // Block singletons are compared by identity.
        assertSame(block, f.state(pos).func_177230_c());
    }

    @Test
    public void greenstoneDustPlacesGreenWireAndTurnsRedstonePartsGreen() {
        f.set(pos(2, 1, 0), Blocks.field_150488_af.func_176223_P());
        f.set(pos(4, 1, 0), Blocks.field_150429_aA.func_176223_P());
        f.set(pos(6, 1, 0), Blocks.field_150348_b.func_176223_P());
        f.set(pos(6, 1, 1), Blocks.field_196677_cy.func_176223_P().func_206870_a(BlockRedstoneTorchWall.field_196530_b, EnumFacing.SOUTH));
        f.set(pos(-3, 1, 0), Blocks.field_196633_cV.func_176223_P());
        // Ten greenstone are held: one places the wire and one goes to each of the four converted
        // parts, leaving five.
        ItemStack dust = f.hold(GREEN, 10);
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(0, 0, 0), EnumFacing.UP));
        for (BlockPos pos : new BlockPos[] { pos(2, 1, 0), pos(4, 1, 0), pos(6, 1, 1), pos(-3, 1, 0) }) {
            assertEquals(EnumActionResult.SUCCESS, f.click(pos, EnumFacing.UP));
        }
        f.world.tick(2);
        assertBlock(BlocksInit.mixedWire, pos(0, 1, 0));
        assertEquals(0x2000, f.power(pos(0, 1, 0)));
        assertBlock(BlocksInit.mixedWire, pos(2, 1, 0));
        // The converted redstone wire keeps red and gains green, both unpowered.
        assertEquals(0x3000, f.power(pos(2, 1, 0)));
        assertBlock(BlocksInit.mixedTorch, pos(4, 1, 0));
        // Converted torches give 15 on both red and green, and the wall torch keeps its facing.
        assertEquals(0x30FF, f.power(pos(4, 1, 0)));
        assertBlock(BlocksInit.mixedTorchWall, pos(6, 1, 1));
        assertEquals(EnumFacing.SOUTH, f.state(pos(6, 1, 1)).func_177229_b(BlockMixedTorchWall.FACING));
        assertEquals(0x30FF, f.power(pos(6, 1, 1)));
        assertBlock(BlocksInit.mixedRepeater, pos(-3, 1, 0));
        assertEquals(0x3000, f.power(pos(-3, 1, 0)));
        assertEquals(5, dust.func_190916_E());
    }

    @Test
    public void bluestoneDustPlacesBlueWireAndTurnsRedstonePartsBlue() {
        f.set(pos(2, 1, 0), Blocks.field_150488_af.func_176223_P());
        f.set(pos(4, 1, 0), Blocks.field_150429_aA.func_176223_P());
        // Three clicks from ten leave seven.
        ItemStack dust = f.hold(BLUE, 10);
        f.click(pos(0, 0, 0), EnumFacing.UP);
        f.click(pos(2, 1, 0), EnumFacing.UP);
        f.click(pos(4, 1, 0), EnumFacing.UP);
        f.world.tick(2);
        assertBlock(BlocksInit.mixedWire, pos(0, 1, 0));
        assertEquals(0x4000, f.power(pos(0, 1, 0)));
        assertEquals(0x5000, f.power(pos(2, 1, 0)));
        assertBlock(BlocksInit.mixedTorch, pos(4, 1, 0));
        assertEquals(0x5F0F, f.power(pos(4, 1, 0)));
        assertEquals(7, dust.func_190916_E());
    }

    @Test
    public void redstoneDustPlacesRedWireButNotOnTheModsBlocks() {
        Minecraft.func_71410_x().field_71476_x = new RayTraceResult(pos(3, 0, 3)); // the client looks elsewhere
        wire(1, GREEN);
        // Red dust on the floor makes the mod's wire, red only, and spends one of five.
        ItemStack dust = use(RED, 5, pos(0, 0, 0));
        assertBlock(BlocksInit.mixedWire, pos(0, 1, 0));
        assertEquals(0x1000, f.power(pos(0, 1, 0)));
        assertEquals(RedstoneSide.NONE, f.state(pos(0, 1, 0)).func_177229_b(BlockMixedWire.EAST)); // red does not join green
        assertEquals(4, dust.func_190916_E());
        // One redstone on a greenstone block's top is too few to add red, and no wire goes on top,
        // so the dust stays.
        use(ItemsInit.greenstone_block, 1, pos(2, 0, 0));
        dust = use(RED, 1, pos(2, 1, 0));
        assertBlock(Blocks.field_150350_a, pos(2, 2, 0));
        assertEquals(1, dust.func_190916_E());
    }

    @Test
    public void dustAddsItsColourToAWireOnce() {
        // The redstone block at x 1 feeds red only.
        f.set(pos(1, 1, 0), Blocks.field_150451_bX.func_176223_P());
        BlockPos wire = wire(0, GREEN);
        assertEquals(0x2000, f.power(wire));
        ItemStack red = use(RED, 2, wire);
        // Adding red spends one dust, and the wire takes red 15 from the block at once.
        assertEquals(0x300F, f.power(wire));
        // A second red click spends nothing and changes nothing.
        f.click(wire, EnumFacing.UP);
        assertEquals(0x300F, f.power(wire));
        assertEquals(1, red.func_190916_E());
        // Blue adds a third colour flag; there is no blue source, so its strength stays 0.
        assertEquals(0, use(BLUE, 1, wire).func_190916_E());
        assertEquals(0x700F, f.power(wire));
    }

    @Test
    public void wireCarriesItsColoursFromAPoweredNeighbourWhileItIsThere() {
        BlockPos source = redGreenBlock(0);
        BlockPos near = wire(1, GREEN);
        BlockPos far = wire(2, GREEN);
        // Green is 15 beside the source and 14 one wire further; these wires lack red, so the
        // block's red does not reach them.
        assertEquals(0x20F0, f.power(near));
        assertEquals(0x20E0, f.power(far));
        // Breaking the source drops both wires to 0 at once, with no ticks.
        PlayerInteractionManager.breakBlock(f.player, source);
        assertEquals(0x2000, f.power(near));
        assertEquals(0x2000, f.power(far));
    }

    @Test
    public void brokenWireDropsOneDustOfEachColour() {
        BlockPos wire = wire(0, GREEN, BLUE, RED);
        List<ItemStack> drops = PlayerInteractionManager.breakBlock(f.player, wire);
        // Drops come in blue, green, red order, one of each, regardless of the order the dusts
        // were added.
        assertEquals(Arrays.<Object>asList(BLUE, 1, GREEN, 1, RED, 1), contents(drops));
        assertBlock(Blocks.field_150350_a, wire);
    }

    @Test
    public void dustOnTheSideOfABlockOverAirPlacesNothing() {
        ItemStack dust = f.hold(GREEN, 5);
        // Green dust on a side face over air returns FAIL, whereas red in aWireIsNotLeftOnAir
        // returns PASS; neither spends dust.
        assertEquals(EnumActionResult.FAIL, f.click(pos(8, 0, 0), EnumFacing.EAST));
        assertBlock(Blocks.field_150350_a, pos(9, 0, 0));
        assertEquals(5, dust.func_190916_E());
    }

    @Test
    public void eachColourLosesOnePerBlockOnItsOwn() {
        // The green torch at x 0 and the redstone block at x 5 feed opposite ends of the row.
        use(ItemsInit.greenstoneTorch, 1, pos(0, 0, 0));
        f.set(pos(5, 1, 0), Blocks.field_150451_bX.func_176223_P());
        // Green falls from F at x 1 while red falls from F at x 4, so x 1 has green 15 and red 12.
        int[] expected = { 0x30FC, 0x30ED, 0x30DE, 0x30CF };
        for (int x = 1; x <= 4; x++) {
            wire(x, GREEN, RED);
        }
        for (int x = 1; x <= 4; x++) {
            assertEquals(expected[x - 1], f.power(pos(x, 1, 0)));
        }
    }

    @Test
    public void aColourDoesNotPassAWireThatLacksIt() {
        redGreenBlock(0);
        assertEquals(0x30FF, f.power(wire(1, GREEN, RED)));
        // The green-only wire at x 2 carries green 14 but stops red.
        assertEquals(0x20E0, f.power(wire(2, GREEN)));
        // So x 3 gets green 13 and red 0.
        assertEquals(0x30D0, f.power(wire(3, GREEN, RED)));
    }

    @Test
    public void wiresOfDisjointColoursDoNotConnect() {
        BlockPos green = wire(0, GREEN);
        BlockPos blue = wire(1, BLUE);
        // Green and blue wires share no colour, so they do not connect.
        assertEquals(RedstoneSide.NONE, f.state(green).func_177229_b(BlockMixedWire.EAST));
        // Adding green to the blue wire gives the two a shared colour and joins them.
        use(GREEN, 1, blue);
        assertEquals(RedstoneSide.SIDE, f.state(green).func_177229_b(BlockMixedWire.EAST));
    }

    @Test
    public void aWireIsNotLeftOnAir() {
        ItemStack dust = f.hold(RED, 5);
        // Red dust on a side face over air returns PASS and places nothing.
        assertEquals(EnumActionResult.PASS, f.click(pos(8, 0, 0), EnumFacing.EAST));
        assertBlock(Blocks.field_150350_a, pos(9, 0, 0));
        assertEquals(5, dust.func_190916_E());
        BlockPos wire = wire(0, GREEN);
        // Removing the floor removes the wire, and its one greenstone is dropped into the world.
        f.set(pos(0, 0, 0), Blocks.field_150350_a.func_176223_P());
        assertBlock(Blocks.field_150350_a, wire);
        assertEquals(Arrays.<Object>asList(GREEN, 1), contents(f.world.droppedItems));
    }
}
