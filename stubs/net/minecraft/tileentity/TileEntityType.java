// Stand-in for Minecraft's TileEntityType: makes the tile entities of one kind; registering it puts it in the game's
// registry of tile entity types under its id.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;

    private TileEntityType(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    public static <T extends TileEntity> TileEntityType<T> func_200966_a(String id, Builder<T> builder) {
        TileEntityType<T> type = new TileEntityType<T>(builder.factory);
        type.setRegistryName(id);
        ForgeRegistries.TILE_ENTITIES.register(type);
        return type;
    }

    public T create() {
        return factory.get();
    }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;

        private Builder(Supplier<? extends T> factory) {
            this.factory = factory;
        }

        public static <T extends TileEntity> Builder<T> func_200963_a(Supplier<? extends T> factory) {
            return new Builder<T>(factory);
        }
    }
}
