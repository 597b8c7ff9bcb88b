/*
 * Creates one instance of each of ten items, five greenstone and five bluestone, as static fields
 * when the class loads. When the item registry event fires on the mod bus, it gives each item a
 * path under the mod id and registers it. Every name is assigned before any register call, because
 * Forge keys each registry entry by its registry name.
 */
package Item;

import Main.ExtendedRedstonePower;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Subscribes the static methods to the mod event bus, where registry events are posted; on the
 * default game bus the item registry handler would never be called.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ItemsInit 
{
	
    /**
     * These fields are created once, at class initialisation, and are the same objects registered
     * below, so other code can refer to them directly.
     */
    public static final ItemGreenstoneTorch greenstoneTorch = new ItemGreenstoneTorch();
    public static final ItemGreenstoneBlock greenstone_block = new ItemGreenstoneBlock();
    public static final ItemGreenstone greenstone = new ItemGreenstone();
    public static final ItemGreenstoneRepeater greenstoneRepeater = new ItemGreenstoneRepeater();
    public static final ItemGreenstoneComparator greenstoneComparator = new ItemGreenstoneComparator();  
    
    public static final ItemBluestoneTorch bluestoneTorch = new ItemBluestoneTorch();   
    public static final ItemBluestoneBlock bluestone_block = new ItemBluestoneBlock();
    public static final ItemBluestone bluestone = new ItemBluestone();
    public static final ItemBluestoneRepeater bluestoneRepeater = new ItemBluestoneRepeater();
    public static final ItemBluestoneComparator bluestoneComparator = new ItemBluestoneComparator();

    @SubscribeEvent
    public static void register(final RegistryEvent.Register<Item> event)
    {
    	IForgeRegistry<Item> registry = event.getRegistry();

    	greenstoneTorch.setRegistryName(ExtendedRedstonePower.modid, "greenstone_torch");
    	greenstone_block.setRegistryName(ExtendedRedstonePower.modid, "greenstone_block");
    	// The registered path ends in _dust although the field is named greenstone; the bluestone
    	// item below does the same.
    	greenstone.setRegistryName(ExtendedRedstonePower.modid, "greenstone_dust");
    	greenstoneRepeater.setRegistryName(ExtendedRedstonePower.modid, "greenstone_repeater");
    	greenstoneComparator.setRegistryName(ExtendedRedstonePower.modid, "greenstone_comparator");
    	
    	bluestoneTorch.setRegistryName(ExtendedRedstonePower.modid, "bluestone_torch");
    	bluestone_block.setRegistryName(ExtendedRedstonePower.modid, "bluestone_block");
    	bluestone.setRegistryName(ExtendedRedstonePower.modid, "bluestone_dust");
    	bluestoneRepeater.setRegistryName(ExtendedRedstonePower.modid, "bluestone_repeater");
    	bluestoneComparator.setRegistryName(ExtendedRedstonePower.modid, "bluestone_comparator");
    	
        registry.register(greenstoneTorch);
        registry.register(greenstone_block);
        registry.register(greenstone);
        registry.register(greenstoneRepeater);        
        registry.register(greenstoneComparator);
        registry.register(bluestoneTorch);
        registry.register(bluestone_block);
        registry.register(bluestone);
        registry.register(bluestoneRepeater);
        registry.register(bluestoneComparator);
    }


	
}
