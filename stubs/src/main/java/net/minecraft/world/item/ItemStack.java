// Stand-in for the game's ItemStack: an item name and a count.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    private final String name;
    private final int count;

    public ItemStack(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /**
     * Only count decides here; in the game, air is empty too.
     */
    public boolean isEmpty() {
        return count <= 0;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + name;
    }
}
