// Stand-in for the game's InventoryMenu, with its slots in the game's order.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        // Menu 0 the crafting result, 1-4 the crafting grid, 5-8 the armour, 9-35 the main
        // inventory, 36-44 the hotbar.
        slots.add(new Slot(NonNullList.withSize(1, ItemStack.EMPTY), 0));
        NonNullList<ItemStack> craftingGrid = NonNullList.withSize(4, ItemStack.EMPTY);
        for (int i = 0; i < 4; i++) {
            slots.add(new Slot(craftingGrid, i));
        }
        for (int i = 0; i < 4; i++) {
            slots.add(new Slot(inventory.items, 39 - i));
        }
        for (int i = 9; i < 36; i++) {
            slots.add(new Slot(inventory.items, i));
        }
        for (int i = 0; i < 9; i++) {
            slots.add(new Slot(inventory.items, i));
        }
    }
}
