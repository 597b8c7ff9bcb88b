/*
 * On the mod bus tile-entity-type registry event, builds the type for TileEntityPower from its
 * constructor under the mod id and stores it in a static field.
 */
package Tileentity;

import Main.ExtendedRedstonePower;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TileEntitiesInit 
{

	
    /**
     * Stays null until that event runs; every TileEntityPower constructor passes this field to the
     * superclass, so tiles must only be created afterwards.
     */
    public static TileEntityType<TileEntityPower> Power;
	

    @SubscribeEvent
    public static void registerTileEntities(final RegistryEvent.Register<TileEntityType<?>> event)
    {
    	Power = TileEntityType.func_200966_a(ExtendedRedstonePower.modid + ":tileentitypower", TileEntityType.Builder.func_200963_a(TileEntityPower::new));
    }
	

	
	
	
}
