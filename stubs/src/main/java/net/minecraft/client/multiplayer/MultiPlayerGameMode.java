// Stand-in for the game's MultiPlayerGameMode: inventory clicks carried out as the server does.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /**
     * SWAP, the only click type here, exchanges the menu slot's item with hotbar slot mouseButton.
     */
    public void handleInventoryMouseClick(int containerId, int slotId, int mouseButton, ClickType clickType, Player player) {
        Slot slot = player.inventoryMenu.slots.get(slotId);
        Inventory inventory = player.getInventory();
        ItemStack hotbarItem = inventory.getItem(mouseButton);
        inventory.setItem(mouseButton, slot.getItem());
        slot.set(hotbarItem);
    }
}
