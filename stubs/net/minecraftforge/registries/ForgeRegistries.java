// Stand-in for Forge's ForgeRegistries: the game's registries of blocks, items, tile entity types and biomes.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("blocks");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("items");
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>("tile_entities");
    public static final IForgeRegistry<Biome> BIOMES = new ForgeRegistry<>("biomes");

    static {
        // Only three featureless biomes exist here, unlike Minecraft, which registers every
        // vanilla biome.
        BIOMES.register(new Biome().setRegistryName("minecraft", "plains"));
        BIOMES.register(new Biome().setRegistryName("minecraft", "desert"));
        BIOMES.register(new Biome().setRegistryName("minecraft", "forest"));
    }

    private ForgeRegistries() {
    }
}
