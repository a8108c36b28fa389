// Stand-in for the game's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public abstract class AbstractContainerMenu {
    public final int containerId;
    public final NonNullList<Slot> slots = NonNullList.create();

    /**
     * Takes only a container id, unlike the game's constructor, which also takes the menu type.
     */
    protected AbstractContainerMenu(int containerId) {
        this.containerId = containerId;
    }
}
