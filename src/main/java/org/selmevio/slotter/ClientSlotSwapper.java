/*
 * Turns a held key plus mouse scroll into rotating items between hotbar slots and the three
 * main-inventory slots above them. Each move is sent as a SWAP click on the player's inventory
 * menu through the client's game mode. registerKeys fills the two static key mappings. Until it
 * has run, isSwapKeyDown and consumeOpenSettingsClick return false. ClientSlotDisplay reads
 * isSwapKeyDown and ClientSettingsOpener drains consumeOpenSettingsClick. onMouseScroll cycles
 * either the selected column or all hotbar columns, then cancels the scroll event.
 */
package org.selmevio.slotter;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ClientSlotSwapper {
    private static final String CATEGORY = "key.categories.slotter";
    private static KeyMapping swapKey;
    private static KeyMapping openSettingsKey;

    /**
     * The swap key's default binding is taken from Config.swapKey only at this point; the settings
     * key starts unbound.
     */
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        swapKey = new KeyMapping("key.slotter.swap", InputConstants.Type.KEYSYM, Config.swapKey, CATEGORY);
        event.register(swapKey);
        openSettingsKey = new KeyMapping("key.slotter.open_settings", InputConstants.Type.KEYSYM, InputConstants.UNKNOWN.getValue(), CATEGORY);
        event.register(openSettingsKey);
    }

    public static boolean isSwapKeyDown() {
        return swapKey != null && swapKey.isDown();
    }

    public static boolean consumeOpenSettingsClick() {
        return openSettingsKey != null && openSettingsKey.consumeClick();
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        // Zero-delta scrolls, or scrolls without the swap key, are left untouched so vanilla
        // hotbar scrolling still works.
        if (event.getScrollDeltaY() == 0.0 || !isSwapKeyDown()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // gameMode is needed to send the swap clicks, and no swapping happens while any screen is
        // open.
        if (player == null || minecraft.gameMode == null || minecraft.screen != null) {
            return;
        }

        // A negative vertical delta counts as scrolling down.
        boolean scrollDown = event.getScrollDeltaY() < 0.0;
        if (Config.reverseScrollDirection) {
            scrollDown = !scrollDown;
        }

        if (Config.swapEntireRow) {
            for (int hotbarSlot = 0; hotbarSlot < Inventory.getSelectionSize(); hotbarSlot++) {
                cycleColumn(minecraft, player, hotbarSlot, scrollDown);
            }
        } else {
            int hotbarSlot = player.getInventory().selected;
            cycleColumn(minecraft, player, hotbarSlot, scrollDown);
        }

        // Cancelled only after swapping, so vanilla does not also move the selected hotbar slot.
        event.setCanceled(true);
    }

    /**
     * Three swaps through the hotbar slot rotate four items; scrolling down moves the hotbar item
     * to the top row, top to middle, middle to bottom and bottom to the hotbar, and scrolling up
     * runs the reverse rotation.
     */
    private static void cycleColumn(Minecraft minecraft, LocalPlayer player, int hotbarSlot, boolean scrollDown) {
        // Main inventory rows start right after the 9 hotbar slots
        int topInventorySlot = 9 + hotbarSlot;
        int middleInventorySlot = 18 + hotbarSlot;
        int bottomInventorySlot = 27 + hotbarSlot;

        if (scrollDown) {
            swapInventorySlotWithHotbar(minecraft, player, topInventorySlot, hotbarSlot);
            swapInventorySlotWithHotbar(minecraft, player, middleInventorySlot, hotbarSlot);
            swapInventorySlotWithHotbar(minecraft, player, bottomInventorySlot, hotbarSlot);
        } else {
            swapInventorySlotWithHotbar(minecraft, player, bottomInventorySlot, hotbarSlot);
            swapInventorySlotWithHotbar(minecraft, player, middleInventorySlot, hotbarSlot);
            swapInventorySlotWithHotbar(minecraft, player, topInventorySlot, hotbarSlot);
        }
    }

    /**
     * A SWAP click whose button value is a hotbar index exchanges the clicked menu slot with that
     * hotbar slot; if no menu slot matches, nothing is sent.
     */
    private static void swapInventorySlotWithHotbar(Minecraft minecraft, LocalPlayer player, int inventorySlot, int hotbarSlot) {
        int menuSlot = findMenuSlot(player, inventorySlot);
        if (menuSlot < 0) {
            return;
        }

        minecraft.gameMode.handleInventoryMouseClick(player.inventoryMenu.containerId, menuSlot, hotbarSlot, ClickType.SWAP, player);
    }

    /**
     * Menu slot numbers differ from inventory indices, so this returns the first menu slot whose
     * container index equals inventorySlot, or -1 when none does.
     */
    private static int findMenuSlot(LocalPlayer player, int inventorySlot) {
        for (int i = 0; i < player.inventoryMenu.slots.size(); i++) {
            Slot slot = player.inventoryMenu.slots.get(i);
            if (slot.getContainerSlot() == inventorySlot) {
                return i;
            }
        }

        return -1;
    }
}
