package org.selmevio.slotter;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Registers the client config, the key mappings and the game-bus listeners; Config joins the mod
 * bus through its own @EventBusSubscriber.
 */
@Mod(value = "slotter", dist = Dist.CLIENT)
public class Slotter {
    public Slotter(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        modEventBus.addListener(ClientSlotSwapper::registerKeys);
        NeoForge.EVENT_BUS.register(ClientSlotSwapper.class);
        NeoForge.EVENT_BUS.register(ClientSlotDisplay.class);
        NeoForge.EVENT_BUS.register(ClientSettingsOpener.class);
    }
}
