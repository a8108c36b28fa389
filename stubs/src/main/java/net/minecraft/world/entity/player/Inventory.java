// Stand-in for the game's Inventory: slots 0-8 the hotbar, 9-35 the main inventory, 36-39 the armour.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(40, ItemStack.EMPTY);
    public int selected;

    public static int getSelectionSize() {
        return 9;
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }
}
