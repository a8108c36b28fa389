/*
 * Each client tick, drains every queued press of the open-settings key and opens the settings
 * screen only while a player exists and no other screen is open.
 */
package org.selmevio.slotter;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public class ClientSettingsOpener {
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();

        while (ClientSlotSwapper.consumeOpenSettingsClick()) {
            if (minecraft.player == null || minecraft.screen != null) {
                continue;
            }

            minecraft.setScreen(new SlotterSettingsScreen());
        }
    }
}
