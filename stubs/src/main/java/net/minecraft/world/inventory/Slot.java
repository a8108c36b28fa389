// Stand-in for the game's Slot: one index of a container.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private final List<ItemStack> container;
    private final int slot;

    public Slot(List<ItemStack> container, int slot) {
        this.container = container;
        this.slot = slot;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.get(slot);
    }

    /**
     * Unlike the game's Slot, never calls setChanged afterward.
     */
    public void set(ItemStack stack) {
        container.set(slot, stack);
    }
}
