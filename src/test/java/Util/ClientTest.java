/*
 * Drives the client side of the mod through placed blocks and its tile entity. Blocks are placed
 * by right clicks on a fresh Fixture world, and the world is ticked so power spreads. The tests
 * then read block tints from the client's block colours, the debug lines for the block the view
 * ray hits, and the tile entity's power word after NBT, packet and chunk-tag round trips. The
 * Minecraft object is shared across tests, so the debug flag and screen that tests set are cleared
 * after each one.
 */
package Util;

import static Main.Fixture.pos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import Block.BlocksInit;
import Init.ExtendedRedstoneTab;
import Init.ExtendedRedstoneTabs;
import Item.ItemsInit;
import Main.Fixture;
import Main.Loaded;
import Tileentity.TileEntityPower;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;

public class ClientTest {
    private final Minecraft mc = Minecraft.func_71410_x();

    /**
     * mc is shared, so a debug flag or screen object left set here would change the debug lines
     * seen by later tests.
     */
    @After
    public void closeDebugScreen() {
        mc.field_71474_y.field_74330_P = false;
        mc.field_147125_j = null;
    }

    /**
     * Reads tint index 0 for the state now at p; the expected values are ARGB words with alpha
     * 0xff.
     */
    private int tint(Fixture f, BlockPos p) {
        return mc.func_184125_al().getColor(f.state(p), f.world, p, 0);
    }

    /** Places item on top of the floor block at (x, 0, z) and adds the extra items by right-clicking what it placed. */
    private static BlockPos place(Fixture f, Item item, int x, int z, Item... extras) {
        f.hold(item, 1);
        f.click(pos(x, 0, z), EnumFacing.UP);
        for (Item extra : extras) {
            f.hold(extra, 5);
            f.click(pos(x, 1, z), EnumFacing.UP);
        }
        return pos(x, 1, z);
    }

    private List<String> debugLines(BlockPos lookedAt) {
        mc.field_71476_x = new RayTraceResult(lookedAt);
        return mc.debugOverlayRight();
    }

    @Test
    public void loadingTheModCreatesTheCreativeTab() {
        Loaded.ensure();
        List<ItemGroup> tabs = new ArrayList<>();
        for (ItemGroup group : ItemGroup.GROUPS) {
            if (group instanceof ExtendedRedstoneTab) {
                tabs.add(group);
            }
        }
        assertEquals(Collections.singletonList(ExtendedRedstoneTabs.extendedRedstoneTab), tabs);
        assertSame(ItemsInit.greenstone, tabs.get(0).func_78016_d().func_77973_b());
        assertSame(ItemGroup.field_78028_d, ItemsInit.greenstone.getGroup());
    }

    @Test
    public void blockColoursShowTheirPower() {
        Fixture f = new Fixture();
        BlockPos torch = place(f, ItemsInit.greenstoneTorch, 0, 0);
        BlockPos wire = place(f, ItemsInit.greenstone, 1, 0);
        BlockPos multicolor = place(f, Item.func_150898_a(BlocksInit.multicolorBlock), -1, 0);
        BlockPos repeater = place(f, ItemsInit.greenstoneRepeater, 0, -1, Items.field_151137_ax);
        BlockPos block = place(f, ItemsInit.greenstone_block, 0, 4);
        // Four ticks let the torch's power reach the repeater and wire before anything is read.
        f.world.tick(4);
        // 0x30f0 is green channel 15 in the middle nibble plus presence bits 0x3000, with the lock
        // bit 0x8000 clear.
        assertEquals(0x30f0, f.power(repeater));
        assertEquals(0xff00fd00, tint(f, torch));
        assertEquals(0xff00ff00, tint(f, wire));
        assertEquals(0xff7fff4c, tint(f, multicolor)); // full green bleeds into red
        assertEquals(0xff00fd00, tint(f, repeater));
        assertEquals(0xff14d214, tint(f, block));
    }

    @Test
    public void wireTintsOnlyTheColoursItHas() {
        Fixture f = new Fixture();
        place(f, ItemsInit.greenstoneTorch, 0, 0);
        // The extra item changes the wire's power word to 0x30f0: green 15 and a second presence
        // bit.
        BlockPos wire = place(f, ItemsInit.greenstone, 1, 0, Items.field_151137_ax);
        assertEquals(0x30f0, f.power(wire));
        // red present at 0 is dim (0x4c), blue absent is black
        assertEquals(0xff4cff00, tint(f, wire));
    }

    @Test
    public void torchAndDiodeShowTheirColoursWhenAllChannelsAreOff() {
        Fixture f = new Fixture();
        // The torch goes on top of the block and the extra item on top of the torch, so every
        // later read uses block.func_177984_a().
        BlockPos block = place(f, ItemsInit.greenstone_block, 0, 0, Items.field_151137_ax);
        f.hold(ItemsInit.greenstoneTorch, 1);
        f.click(block, EnumFacing.UP);
        f.hold(Items.field_151137_ax, 1);
        f.click(block.func_177984_a(), EnumFacing.UP);
        BlockPos comparator = place(f, ItemsInit.greenstoneComparator, 3, 0, Items.field_151137_ax);
        f.world.tick(10);
        // 0x3000 has both presence bits set but every channel at 0, yet the tint still shows the
        // colours.
        assertEquals(0x3000, f.power(block.func_177984_a()));
        assertEquals(0xfffdfd00, tint(f, block.func_177984_a()));
        assertEquals(0x3000, f.power(comparator));
        assertEquals(0xfffdfd00, tint(f, comparator));
    }

    @Test
    public void debugScreenListsThePowerOfTheBlockLookedAt() {
        Fixture f = new Fixture();
        place(f, ItemsInit.greenstoneTorch, 0, 0);
        BlockPos wire = place(f, ItemsInit.greenstone, 1, 0);
        BlockPos multicolor = place(f, Item.func_150898_a(BlocksInit.multicolorBlock), -1, 0);
        mc.field_71474_y.field_74330_P = true;
        // A colour the wire lacks reads -1, while the multicolor block, which has all three, reads
        // 0 on its unpowered channels.
        assertEquals(Arrays.asList("power_red: -1", "power_green: 15", "power_blue: -1"), debugLines(wire));
        assertEquals(Arrays.asList("power_red: 0", "power_green: 15", "power_blue: 0"), debugLines(multicolor));
    }

    @Test
    public void debugScreenAddsNothingForOtherBlocksOrWhenHidden() {
        Fixture f = new Fixture();
        place(f, ItemsInit.greenstoneTorch, 0, 0);
        BlockPos wire = place(f, ItemsInit.greenstone, 1, 0);
        f.set(pos(3, 1, 3), Blocks.field_150486_ae.func_176223_P());
        mc.field_71474_y.field_74330_P = true;
        // Neither the floor block nor the block set at (3, 1, 3) adds debug lines.
        assertEquals(Collections.emptyList(), debugLines(pos(3, 0, 3)));
        assertEquals(Collections.emptyList(), debugLines(pos(3, 1, 3)));
        // Any non-null object here counts as an open screen, and that alone suppresses the lines
        // for a wire that otherwise has them.
        mc.field_147125_j = new Object();
        assertEquals(Collections.emptyList(), debugLines(wire));
        mc.field_147125_j = null;
        mc.field_71474_y.field_74330_P = false;
        assertEquals(Collections.emptyList(), debugLines(wire));
    }

    @Test
    public void tileEntitySavesAndSyncsPowerAndStartColours() {
        Fixture f = new Fixture();
        place(f, ItemsInit.greenstoneTorch, 0, 0);
        BlockPos wire = place(f, ItemsInit.greenstone, 1, 0, Items.field_151137_ax);
        // Three routes must each restore the same power word and start colours: a full NBT write
        // and read, an update packet handled with no network manager, and the chunk update tag.
        TileEntityPower server = (TileEntityPower) f.world.func_175625_s(wire);
        TileEntityPower loaded = new TileEntityPower();
        loaded.func_145839_a(server.func_189515_b(new NBTTagCompound()));
        TileEntityPower client = new TileEntityPower();
        client.setWorld(f.world);
        client.onDataPacket(null, server.func_189518_D_());
        TileEntityPower chunk = new TileEntityPower();
        chunk.func_145839_a(server.func_189517_E_());
        for (TileEntityPower t : Arrays.asList(loaded, client, chunk)) {
            assertEquals(0x30f0, t.getPower());
            assertTrue(t.getGreenPresentAtStart());
            // The start count 2 agrees with green present and red absent, so the second colour
            // counted at start is blue.
            assertEquals(2, t.getPresentAtStart());
            assertFalse(t.getRedPresentAtStart());
        }
    }

    @Test
    public void powerWordPacking() {
        Fixture f = new Fixture();
        TileEntityPower t = (TileEntityPower) f.world.func_175625_s(place(f, ItemsInit.greenstone, 0, 0));
        // getPowerFromTile hides the channels of colours the tile lacks, and the present and lock bits
        t.setPower(0x5fff);
        assertEquals(0xf0f, t.getPowerFromTile());
        t.setPower(0xafff);
        assertEquals(0x0f0, t.getPowerFromTile());
        // setPowerToTile keeps the colour and lock bits, takes only the channels
        t.setPower(0xb000);
        // 0xb000 keeps its top nibble, and only 0xf5a is taken from 0x7f5a, giving 0xbf5a.
        t.setPowerToTile(0x7f5a);
        assertEquals(0xbf5a, t.getPower());
        // the repeater lock bit
        t.setRepeaterLock(false);
        assertEquals(0x3f5a, t.getPower());
        t.swapRepeaterLock();
        assertEquals(0xbf5a, t.getPower());
        assertTrue(t.getRepeaterLock());
        t.swapRepeaterLock();
        // The second swap cleared the bit, so setting it again must give 0xbf5a.
        t.setRepeaterLock(true);
        assertEquals(0xbf5a, t.getPower());
    }
}
