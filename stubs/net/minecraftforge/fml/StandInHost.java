// Stand-in for FML's mod loading: finds a mod in a jar or classes directory, constructs it and posts its lifecycle events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.CompositeFeature;
import net.minecraft.world.gen.feature.MinableConfig;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public class StandInHost {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private StandInHost() {
    }

    /** Loads the mod in modRoot (a jar or a classes directory; its classes must be on the classpath); returns its mod id. */
    @SuppressWarnings("unchecked")
    public static String load(Path modRoot) {
        String modId;
        List<String> classNames;
        if (Files.isDirectory(modRoot)) {
            modId = readModId(modRoot, modRoot);
            classNames = classNames(modRoot);
        } else {
            try (FileSystem jar = FileSystems.newFileSystem(modRoot, (ClassLoader) null)) {
                Path root = jar.getPath("/");
                modId = readModId(modRoot, root);
                classNames = classNames(root);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot open " + modRoot, e);
            }
        }

        IEventBus modBus = new EventBus();
        Class<?> modClass = null;
        // Classes come from the context loader here, unlike FML, which loads mod classes through
        // its own transforming class loader.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (String name : classNames) {
            Class<?> c;
            try {
                c = Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mod class " + name + " is not on the classpath", e);
            }
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                modClass = c;
            }
            // Any class with @EventBusSubscriber is registered, whatever its modid or dist values,
            // unlike FML, which registers it only for a matching mod and side.
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\") in " + modRoot);
        }

        FMLJavaModLoadingContext.setActive(new FMLJavaModLoadingContext(modBus));
        try {
            modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException("Constructing " + modClass.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        } finally {
            FMLJavaModLoadingContext.setActive(null);
        }

        // Only block, item and tile entity type registry events are posted here, and no client
        // setup or inter-mod events come between common setup and load complete, unlike FML, which
        // posts Register for every registry and those events too.
        modBus.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>((Class<TileEntityType<?>>) (Class<?>) TileEntityType.class, ForgeRegistries.TILE_ENTITIES));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
        return modId;
    }

    private static String readModId(Path modRoot, Path root) {
        Path toml = root.resolve("META-INF").resolve("mods.toml");
        if (!Files.isRegularFile(toml)) {
            throw new IllegalStateException("No META-INF/mods.toml in " + modRoot);
        }
        try {
            // Only the first modId the pattern finds is used, unlike FML, which parses the TOML
            // and loads each [[mods]] entry.
            Matcher m = MOD_ID.matcher(new String(Files.readAllBytes(toml), StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException("No modId in META-INF/mods.toml of " + modRoot);
            }
            return m.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> classNames(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(s -> s.endsWith(".class") && !s.endsWith("module-info.class") && !s.endsWith("package-info.class"))
                    .map(s -> s.substring(0, s.length() - 6).replace(root.getFileSystem().getSeparator(), "."))
                    .sorted()
                    .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        String modId = load(Paths.get(args[0]));
        System.out.println("Loaded mod " + modId + " from " + args[0]);
        printNames("Blocks", ForgeRegistries.BLOCKS, modId);
        printNames("Items", ForgeRegistries.ITEMS, modId);
        printNames("Tile entity types", ForgeRegistries.TILE_ENTITIES, modId);

        Biome biome = ForgeRegistries.BIOMES.iterator().next();
        System.out.println("Ore features in " + biome.getRegistryName() + ":");
        for (CompositeFeature feature : biome.getFeatures(GenerationStage.Decoration.UNDERGROUND_ORES)) {
            if (feature.getConfig() instanceof MinableConfig && feature.getPlacementConfig() instanceof CountRangeConfig) {
                MinableConfig ore = (MinableConfig) feature.getConfig();
                CountRangeConfig range = (CountRangeConfig) feature.getPlacementConfig();
                System.out.println("  " + ore.state.func_177230_c().getRegistryName() + ": count " + range.count
                        + ", heights " + range.bottomOffset + ".." + range.maximum + ", vein size " + ore.size);
            }
        }

        System.out.println("Blocks with a colour handler: " + Minecraft.func_71410_x().func_184125_al().getRegisteredBlocks().size());
        System.out.println("Listeners on the Forge event bus:");
        for (String listener : MinecraftForge.EVENT_BUS.getListenerNames()) {
            System.out.println("  " + listener);
        }
    }

    private static <V> void printNames(String heading, IForgeRegistry<V> registry, String modId) {
        List<ResourceLocation> names = registry.getValues().stream()
                .map(v -> ((ForgeRegistryEntry<?>) v).getRegistryName())
                .filter(n -> n.getNamespace().equals(modId))
                .collect(Collectors.toList());
        System.out.println(heading + " (" + names.size() + "):");
        for (ResourceLocation name : names) {
            System.out.println("  " + name);
        }
    }
}
