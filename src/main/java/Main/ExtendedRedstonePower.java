/*
 * Mod entry class: its constructor subscribes the instance to the mod event bus and runs the
 * side-specific proxy's construct hook. On common setup it calls the proxy's setup hook and passes
 * a state of each ore block to the ore generator, with different numeric arguments for greenstone
 * and bluestone. On load complete it calls setup again, registers the block colour handlers and
 * subscribes an Events instance to the game bus.
 */
package Main;

import Block.BlocksInit;

import Init.ExtendedRedstoneTab;
import Init.ExtendedRedstoneTabs;

import Proxy.ClientProxy;
import Proxy.CommonProxy;

import Util.Events;
import Util.ModColorHandler;
import Util.OreGeneratorHelper;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ExtendedRedstonePower.modid)
public class ExtendedRedstonePower 
{
    public static final String modid = "extendedredstonepower";
    public static final ExtendedRedstoneTab tab = ExtendedRedstoneTabs.extendedRedstoneTab;

    /**
     * ClientProxy is built on the client distribution and a plain CommonProxy on a dedicated
     * server.
     */
    private final CommonProxy proxy = (CommonProxy) DistExecutor.runForDist(
            () -> ClientProxy::new,
            () -> CommonProxy::new
    );

	
    public ExtendedRedstonePower()
    {
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        proxy.construct();
    }

    @SubscribeEvent
    public void setup(final FMLCommonSetupEvent event)
    {
        proxy.setup();

        OreGeneratorHelper.generateOre(BlocksInit.greenstoneOre.func_176223_P(), 20, 40, 8, 8);
        OreGeneratorHelper.generateOre(BlocksInit.bluestoneOre.func_176223_P(), 1, 5, 8, 8);
    }

    @SubscribeEvent
    public void ready(final FMLLoadCompleteEvent event)
    {
        proxy.setup();
        ModColorHandler.registerColorHandlers();
        //Events
		MinecraftForge.EVENT_BUS.register(new Events());
    }  
    
	

}
