/*
 * Tests the mod's mixstone blocks, the multicolour lamp, the transmitter and the two ores through
 * a Fixture that each test builds fresh. Each test holds a stack, clicks faces, and then reads
 * block states, stack counts, drops and the lamp's colour. Placement goes through a click on the
 * top face of the block below, so the placed block lands one above the clicked position. Lamp
 * colours are 12-bit values with blue in 0xF00, green in 0x0F0 and red in 0x00F. The bluestone
 * block giving 0xF00, then 0xF0F after red and 0xFFF after green, bears this out.
 */
package Block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import Item.ItemsInit;
import Main.Fixture;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;

public class BlocksTest {
    /**
     * Look directions for the fixture player, with EAST first; a transmitter placed under them
     * faces WEST, so its signal runs towards smaller x.
     */
    private static final EnumFacing[] LOOK_EAST = { EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.UP, EnumFacing.WEST };

    private static BlockPos pos(int x, int y, int z) {
        return Fixture.pos(x, y, z);
    }

    /** Holding one of the item, right-clicks the top of the block below at. */
    private static EnumActionResult place(Fixture f, IItemProvider item, BlockPos at) {
        f.hold(item, 1);
        // The click goes to the block below at, so at must be free and the block under it must
        // take a top-face placement; callers assert SUCCESS or FAIL on the returned result.
        return f.click(at.func_177977_b(), EnumFacing.UP);
    }

    private static int shown(Fixture f, BlockPos at) {
        // Reads the colour from the world rather than from the lamp's state, so neighbours and
        // transmitters placed later show up without any tick.
        return BlockMulticolor.getActualColor(f.world, at);
    }

    private static void assertDrop(IItemProvider item, int count, ItemStack drop) {
        // Only item identity and count are compared; no other stack data is checked.
        assertEquals(item.asItem(), drop.func_77973_b());
        assertEquals(count, drop.func_190916_E());
    }

    @Test
    public void greenstoneBlockPlacesAMixstoneBlockThatTakesDustAndDropsIt() {
        Fixture f = new Fixture();
        // Two blocks are held, so the placement below must leave exactly one.
        ItemStack blocks = f.hold(ItemsInit.greenstone_block, 2);
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(0, 0, 0), EnumFacing.UP));
        BlockPos at = pos(0, 1, 0);
        assertEquals(BlocksInit.mixstone_block_green.func_176223_P().func_206870_a(BlockMixedBlock.GREENSTONE, true), f.state(at));
        assertEquals(1, blocks.func_190916_E());
        ItemStack dust = f.hold(ItemsInit.bluestone, 7);
        // Seven bluestone dust are held on a side face; adding blue spends five, leaving two.
        assertEquals(EnumActionResult.SUCCESS, f.click(at, EnumFacing.NORTH));
        assertTrue(f.state(at).func_177229_b(BlockMixedBlock.BLUESTONE));
        assertEquals(2, dust.func_190916_E());
        List<ItemStack> drops = PlayerInteractionManager.breakBlock(f.player, at);
        // Breaking returns the placing block first and the spent dust second (five bluestone
        // here), and the position goes back to air.
        assertEquals(2, drops.size());
        assertDrop(ItemsInit.greenstone_block, 1, drops.get(0));
        assertDrop(ItemsInit.bluestone, 5, drops.get(1));
        assertEquals(Blocks.field_150350_a, f.state(at).func_177230_c());
    }

    @Test
    public void mixstoneBlockItemPlacesOnlyOnATopFaceWithAirAbove() {
        Fixture f = new Fixture();
        ItemStack blocks = f.hold(ItemsInit.bluestone_block, 1);
        // A side face does not place: clicking east of (8,0,0) leaves (9,0,0) empty.
        assertEquals(EnumActionResult.FAIL, f.click(pos(8, 0, 0), EnumFacing.EAST));
        assertEquals(Blocks.field_150350_a, f.state(pos(9, 0, 0)).func_177230_c());
        // A block already sitting above the clicked top face stops placement, and the stack keeps
        // its one block.
        f.set(pos(1, 1, 0), Blocks.field_150348_b.func_176223_P());
        assertEquals(EnumActionResult.FAIL, f.click(pos(1, 0, 0), EnumFacing.UP));
        assertEquals(Blocks.field_150348_b, f.state(pos(1, 1, 0)).func_177230_c());
        assertEquals(1, blocks.func_190916_E());
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(0, 0, 0), EnumFacing.UP));
        assertEquals(BlocksInit.mixstone_block_blue.func_176223_P().func_206870_a(BlockMixedBlock.BLUESTONE, true), f.state(pos(0, 1, 0)));
        assertEquals(0, blocks.func_190916_E());
        // used from the off hand, the off hand's stack is spent
        ItemStack blue = f.player.field_71071_by.offHand = new ItemStack(ItemsInit.bluestone_block, 2);
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(2, 0, 0), EnumFacing.UP));
        ItemStack green = f.player.field_71071_by.offHand = new ItemStack(ItemsInit.greenstone_block, 2);
        assertEquals(EnumActionResult.SUCCESS, f.click(pos(3, 0, 0), EnumFacing.UP));
        assertEquals(1, blue.func_190916_E());
        assertEquals(1, green.func_190916_E());
        assertEquals(BlocksInit.mixstone_block_green, f.state(pos(3, 1, 0)).func_177230_c());
    }

    @Test
    public void mixstoneBlockGivesFifteenOnEachOfItsColours() {
        Fixture f = new Fixture();
        BlockPos at = pos(0, 1, 0);
        BlockPos lamp = pos(1, 1, 0);
        // The lamp placed next to the bluestone block shows full blue, 0xF00.
        place(f, ItemsInit.bluestone_block, at);
        place(f, Item.func_150898_a(BlocksInit.multicolorBlock), lamp);
        assertEquals(0xF00, shown(f, lamp));
        f.hold(Items.field_151137_ax, 5);
        // Five redstone dust make the block red and blue, so the lamp gains red 0x00F.
        assertEquals(EnumActionResult.SUCCESS, f.click(at, EnumFacing.NORTH));
        assertEquals(0xF0F, shown(f, lamp));
        f.hold(ItemsInit.greenstone, 5);
        assertEquals(EnumActionResult.SUCCESS, f.click(at, EnumFacing.NORTH));
        assertEquals(0xFFF, shown(f, lamp));
    }

    @Test
    public void redMixstoneBlockDropsTheRedstoneBlockAndTheDustAdded() {
        Fixture f = new Fixture();
        BlockPos at = pos(0, 1, 0);
        // The red block is set directly rather than placed, so it costs no item; adding green
        // spends five greenstone, and all five come back on breaking.
        f.set(at, BlocksInit.mixstone_block_red.func_176223_P().func_206870_a(BlockMixedBlock.REDSTONE, true));
        f.hold(ItemsInit.greenstone, 5);
        assertEquals(EnumActionResult.SUCCESS, f.click(at, EnumFacing.NORTH));
        List<ItemStack> drops = PlayerInteractionManager.breakBlock(f.player, at);
        assertEquals(2, drops.size());
        assertDrop(Blocks.field_150451_bX, 1, drops.get(0));
        assertDrop(ItemsInit.greenstone, 5, drops.get(1));
    }

    @Test
    public void multicolorBlockShowsThePowerOfItsNeighbours() {
        Fixture f = new Fixture();
        BlockPos lamp = pos(0, 1, 0);
        assertEquals(EnumActionResult.SUCCESS, place(f, Item.func_150898_a(BlocksInit.multicolorBlock), lamp));
        assertEquals(BlocksInit.multicolorBlock, f.state(lamp).func_177230_c());
        // The greenstone block lands at (0,1,1), south of the lamp, giving it full green.
        place(f, ItemsInit.greenstone_block, pos(0, 1, 1));
        assertEquals(0x0F0, shown(f, lamp));
        // The block colour handler's tint for a lamp showing 0x0F0, read at tint index 0.
        assertEquals(0xFF7FFF4C, Minecraft.func_71410_x().func_184125_al().getColor(f.state(lamp), f.world, lamp, 0));
    }

    @Test
    public void transmitterFacesAwayFromTheLookAndSendsItsPowerAlongIt() {
        Fixture f = new Fixture();
        f.player.lookDirections = LOOK_EAST;
        BlockPos sender = pos(4, 1, 0);
        assertEquals(EnumActionResult.SUCCESS, place(f, Item.func_150898_a(BlocksInit.redstoneTransmitter), sender));
        // The transmitter at x 4 faces west, away from the EAST look.
        assertEquals(EnumFacing.WEST, f.state(sender).func_177229_b(BlockRedstoneTransmitter.FACING));
        place(f, ItemsInit.greenstone_block, pos(4, 1, 1));
        place(f, Item.func_150898_a(BlocksInit.multicolorBlock), pos(0, 1, 0));
        // The lamp four blocks west shows the green fed into the transmitter beside it, though no
        // green source touches the lamp.
        assertEquals(0x0F0, shown(f, pos(0, 1, 0)));
    }

    @Test
    public void transmitterFacingTheLampOverridesItsNeighboursAndFacingAwayDoesNot() {
        Fixture f = new Fixture();
        BlockPos lamp = pos(0, 1, 0);
        BlockPos sender = pos(4, 1, 0);
        place(f, Item.func_150898_a(BlocksInit.multicolorBlock), lamp);
        place(f, ItemsInit.bluestone_block, pos(0, 1, 1));
        place(f, ItemsInit.greenstone_block, pos(4, 1, 1));
        f.player.lookDirections = LOOK_EAST;
        place(f, Item.func_150898_a(BlocksInit.redstoneTransmitter), sender);
        // The lamp touches a bluestone block yet shows only the transmitter's green: a transmitter
        // aimed at it replaces its neighbours' colours.
        assertEquals(0x0F0, shown(f, lamp));
        PlayerInteractionManager.breakBlock(f.player, sender);
        // With WEST first, the new transmitter faces EAST, away from the lamp, so the lamp falls
        // back to its bluestone neighbour, 0xF00.
        f.player.lookDirections = new EnumFacing[] { EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.UP, EnumFacing.EAST };
        place(f, Item.func_150898_a(BlocksInit.redstoneTransmitter), sender);
        assertEquals(EnumFacing.EAST, f.state(sender).func_177229_b(BlockRedstoneTransmitter.FACING));
        assertEquals(0xF00, shown(f, lamp));
    }

    @Test
    public void transmitterReachesSixteenBlocksButNotSeventeen() {
        Fixture f = new Fixture();
        f.player.lookDirections = LOOK_EAST;
        place(f, Item.func_150898_a(BlocksInit.redstoneTransmitter), pos(8, 1, 0));
        place(f, ItemsInit.greenstone_block, pos(8, 1, 1));
        // The transmitter at x 8 faces west, so the lamp at x -8 is sixteen blocks along its line.
        place(f, Item.func_150898_a(BlocksInit.multicolorBlock), pos(-8, 1, 0));
        f.hold(Item.func_150898_a(BlocksInit.multicolorBlock), 1);
        // Clicking the lamp's west face places a second lamp at x -9, seventeen blocks away.
        f.click(pos(-8, 1, 0), EnumFacing.WEST);
        assertEquals(BlocksInit.multicolorBlock, f.state(pos(-9, 1, 0)).func_177230_c());
        assertEquals(0x0F0, shown(f, pos(-8, 1, 0)));
        // The far lamp shows 0: the reach stops at sixteen, and the first lamp passes nothing on
        // to it.
        assertEquals(0, shown(f, pos(-9, 1, 0)));
    }

    @Test
    public void oresLightUpGoDarkAndDropTheirDust() {
        Fixture f = new Fixture();
        BlockPos at = pos(0, 1, 0);
        assertEquals(EnumActionResult.SUCCESS, place(f, Item.func_150898_a(BlocksInit.greenstoneOre), at));
        assertEquals(BlocksInit.greenstoneOre.func_176223_P(), f.state(at));
        // A left click lights the ore, and one random tick turns it dark again.
        PlayerInteractionManager.leftClickBlock(f.player, at);
        assertTrue(f.state(at).func_177229_b(BlockBluestoneOre.LIT));
        f.world.randomTick(at);
        assertEquals(false, f.state(at).func_177229_b(BlockBluestoneOre.LIT));
        PlayerInteractionManager.walkOn(f.player, at);
        assertTrue(f.state(at).func_177229_b(BlockBluestoneOre.LIT));
        // The random tick darkens the ore that walking lit, so the right click below has to light
        // it on its own.
        f.world.randomTick(at);
        f.click(at, EnumFacing.UP);
        assertTrue(f.state(at).func_177229_b(BlockBluestoneOre.LIT));
        // Each ore drops one stack of four or five of its own dust and one to five experience. The
        // experience is measured as the rise in the world's dropped-experience counter across the
        // break.
        Block[] ores = { BlocksInit.greenstoneOre, BlocksInit.bluestoneOre };
        Item[] dusts = { ItemsInit.greenstone, ItemsInit.bluestone };
        for (int i = 0; i < 2; i++) {
            place(f, Item.func_150898_a(ores[i]), pos(i, 1, 1));
            int experience = f.world.droppedExperience;
            List<ItemStack> drops = PlayerInteractionManager.breakBlock(f.player, pos(i, 1, 1));
            assertEquals(1, drops.size());
            assertEquals(dusts[i], drops.get(0).func_77973_b());
            int count = drops.get(0).func_190916_E();
            assertTrue(count + " dust", count == 4 || count == 5);
            experience = f.world.droppedExperience - experience;
            assertTrue(experience + " experience", experience >= 1 && experience <= 5);
        }
    }
}
