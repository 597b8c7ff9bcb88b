/*
 * Checks what loading the mod registers and adds to the game. It checks the exact sets of blocks,
 * items and tile entities under the mod's namespace. It checks that every biome's underground ore
 * features include the two coloured ores with their height ranges, and that the ore helper appends
 * a further vein to every biome. It also checks the number of blocks given client colour handlers,
 * and that a listener from Util.Events is on the Forge event bus.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

import Block.BlocksInit;
import Util.OreGeneratorHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.CompositeFeature;
import net.minecraft.world.gen.feature.MinableConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class LoadingTest {
    /**
     * Keeps only entries whose registry namespace equals the mod id and collects their paths into
     * a sorted set, so registry order and entries from other namespaces do not affect the
     * comparison.
     */
    private static Set<String> names(Iterable<? extends ForgeRegistryEntry<?>> registry) {
        Set<String> names = new TreeSet<>();
        registry.forEach(e -> {
            if (e.getRegistryName().getNamespace().equals(ExtendedRedstonePower.modid)) {
                names.add(e.getRegistryName().getPath());
            }
        });
        return names;
    }

    /**
     * Splits on single spaces; a trailing space adds no empty name, because String.split drops
     * trailing empty strings.
     */
    private static Set<String> set(String names) {
        return new TreeSet<>(Arrays.asList(names.split(" ")));
    }

    @Test
    public void loadsTheMod() {
        Loaded.ensure();
        // These names are expected in both the block and item registries; the trailing space keeps
        // the last name apart from the text joined after it.
        String itemBlocks = "multicolor_block redstone_transmitter greenstone_ore bluestone_ore ";
        assertEquals(set(itemBlocks + "mixed_wire mixstone_block_red mixstone_block_green mixstone_block_blue"
                + " mixed_torch mixed_torch_wall mixed_repeater mixed_comparator"), names(ForgeRegistries.BLOCKS));
        assertEquals(set(itemBlocks + "greenstone_torch greenstone_block greenstone_dust greenstone_repeater"
                + " greenstone_comparator bluestone_torch bluestone_block bluestone_dust bluestone_repeater"
                + " bluestone_comparator"), names(ForgeRegistries.ITEMS));
        assertEquals(set("tileentitypower"), names(ForgeRegistries.TILE_ENTITIES));
        for (Biome biome : ForgeRegistries.BIOMES) {
            Set<String> ores = new TreeSet<>();
            for (CompositeFeature f : biome.getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)) {
                // Both casts assume each underground ore feature has a CountRangeConfig placement
                // and a MinableConfig; any other feature fails the test with a ClassCastException.
                CountRangeConfig range = (CountRangeConfig) f.getPlacementConfig();
                ores.add(((MinableConfig) f.getConfig()).state.func_177230_c().getRegistryName().getPath()
                        + " " + range.bottomOffset + "-" + range.maximum);
            }
            // containsAll lets a biome carry other ores as well; each key reads like
            // "greenstone_ore 20-40", which is bottomOffset, a dash, then maximum.
            assertTrue(biome.getRegistryName() + ": " + ores, ores.containsAll(Arrays.asList("greenstone_ore 20-40", "bluestone_ore 1-5")));
        }
        // The new vein goes last in each biome's list, so the loop below reads the final entry;
        // its size must be 3 and its count 7, the fourth and fifth arguments.
        OreGeneratorHelper.generateOre(BlocksInit.bluestoneOre.func_176223_P(), 1, 5, 3, 7);
        for (Biome biome : ForgeRegistries.BIOMES) {
            List<CompositeFeature> ores = biome.getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES);
            CompositeFeature vein = ores.get(ores.size() - 1);
            assertEquals(3, ((MinableConfig) vein.getConfig()).size);
            assertEquals(7, ((CountRangeConfig) vein.getPlacementConfig()).count);
        }
        assertEquals(9, Minecraft.func_71410_x().func_184125_al().getRegisteredBlocks().size());
        // Matches on a substring of the listener names, so any listener whose name contains the
        // Util.Events. prefix passes.
        assertTrue(MinecraftForge.EVENT_BUS.getListenerNames().toString().contains("Util.Events."));
    }
}
