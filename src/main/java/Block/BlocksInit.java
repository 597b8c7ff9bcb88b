/*
 * Holds one shared instance of each of the mod's twelve blocks and registers them through Forge's
 * mod event bus. register names each block under ExtendedRedstonePower.modid and adds it to the
 * block registry. registerItem then wraps four of those same instances in ItemBlockDefault items.
 * Because the fields are static final, the objects registered as blocks are exactly the ones the
 * items point to, and the class annotation lets Forge call both static handlers without an
 * instance.
 */
package Block;

import Item.ItemBlockDefault;

import Main.ExtendedRedstonePower;

import net.minecraft.block.Block;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlocksInit {

	/**
	 * These instances are built when the class initialises, so every block constructor runs before
	 * either handler is invoked.
	 */
	public static final BlockMixedWire mixedWire = new BlockMixedWire();
	/**
	 * The arguments 1, 2 and 4 match the single bits that BlockMixedTorchWall.shouldBeOff uses for
	 * red, green and blue.
	 */
	public static final BlockMixedBlock mixstone_block_red = new BlockMixedBlock(1);
	public static final BlockMixedBlock mixstone_block_green = new BlockMixedBlock(2);
	public static final BlockMixedBlock mixstone_block_blue = new BlockMixedBlock(4);
	public static final BlockMixedTorch mixedTorch = new BlockMixedTorch();
	public static final BlockMixedTorchWall mixedTorchWall = new BlockMixedTorchWall();
	public static final BlockMixedRepeater mixedRepeater = new BlockMixedRepeater();
	public static final BlockMixedComparator mixedComparator = new BlockMixedComparator();
	public static final BlockMulticolor multicolorBlock = new BlockMulticolor();
	public static final BlockRedstoneTransmitter redstoneTransmitter = new BlockRedstoneTransmitter();
	public static final BlockGreenstoneOre greenstoneOre = new BlockGreenstoneOre();
	public static final BlockBluestoneOre bluestoneOre = new BlockBluestoneOre();
	
   
	@SubscribeEvent
    public static void register(final RegistryEvent.Register<Block> event) {
        final IForgeRegistry<Block> r = event.getRegistry();
        
        // Each registry name is set before its block reaches r.register, because the registry keys
        // every entry by that name, e.g. modid plus "mixed_wire".
        mixedWire.setRegistryName(ExtendedRedstonePower.modid, "mixed_wire");
        mixstone_block_red.setRegistryName(ExtendedRedstonePower.modid, "mixstone_block_red");
        mixstone_block_green.setRegistryName(ExtendedRedstonePower.modid, "mixstone_block_green");
        mixstone_block_blue.setRegistryName(ExtendedRedstonePower.modid, "mixstone_block_blue");
        mixedTorch.setRegistryName(ExtendedRedstonePower.modid, "mixed_torch");
        mixedTorchWall.setRegistryName(ExtendedRedstonePower.modid, "mixed_torch_wall");
        mixedRepeater.setRegistryName(ExtendedRedstonePower.modid, "mixed_repeater");
        mixedComparator.setRegistryName(ExtendedRedstonePower.modid, "mixed_comparator");
        multicolorBlock.setRegistryName(ExtendedRedstonePower.modid, "multicolor_block");
        redstoneTransmitter.setRegistryName(ExtendedRedstonePower.modid, "redstone_transmitter");
        greenstoneOre.setRegistryName(ExtendedRedstonePower.modid, "greenstone_ore");
        bluestoneOre.setRegistryName(ExtendedRedstonePower.modid, "bluestone_ore");
        
        r.register(mixedWire);
        r.register(mixstone_block_red);
        r.register(mixstone_block_green);
        r.register(mixstone_block_blue);
        r.register(mixedTorch);
        r.register(mixedTorchWall);
        r.register(mixedRepeater);
        r.register(mixedComparator);
        r.register(multicolorBlock);
        r.register(redstoneTransmitter);
        r.register(greenstoneOre);
        r.register(bluestoneOre);
    }
	
	@SubscribeEvent
    public static void registerItem(final RegistryEvent.Register<Item> event) {
        // Only four of the twelve blocks get items here. multicolorBlock and redstoneTransmitter
        // share ItemGroup.field_78028_d, while the two ores share ItemGroup.field_78030_b.
        final IForgeRegistry<Item> r = event.getRegistry();
        //itemBlock
        r.register(new ItemBlockDefault(multicolorBlock, ItemGroup.field_78028_d));
        r.register(new ItemBlockDefault(redstoneTransmitter, ItemGroup.field_78028_d));
        r.register(new ItemBlockDefault(greenstoneOre, ItemGroup.field_78030_b));
        r.register(new ItemBlockDefault(bluestoneOre, ItemGroup.field_78030_b));
		
	}
}
