/*
 * Draws a preview of the main-inventory slots above the hotbar: either the three in the selected
 * slot's column or all 27. It draws after the GUI has rendered. onRenderGui decides visibility and
 * advances the shared slideProgress. It then calls getPosition, which sizes the panel with
 * getDisplayWidth and getDisplayHeight and places it relative to the vanilla hotbar. Finally it
 * draws through renderColumn or renderRows, which call renderSlot. Placement, visibility and
 * spacing are all read from Config's static fields on every frame.
 */
package org.selmevio.slotter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class ClientSlotDisplay {
    /**
     * Vanilla hotbar size, used to find the hotbar from the GUI size: it is centred horizontally
     * and sits flush with the bottom edge.
     */
    private static final int HOTBAR_WIDTH = 182;
    private static final int HOTBAR_HEIGHT = 22;
    private static final int SLOT_SIZE = 20;
    private static final int SLOT_INSET = 2;
    private static final int ABOVE_SLOT_COMPACT_X_OFFSET = 1;
    private static final int ROW_COUNT = 3;
    private static final int COLUMN_COUNT = 9;
    /**
     * Ranges from 0 (hidden) to 1 (fully in place). It is advanced once per rendered frame, so the
     * slide takes a fixed number of frames rather than a fixed time.
     */
    private static float slideProgress = 0.0F;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;

        // Resetting to 0 here means that, once the display comes back, it slides in from the
        // hidden position instead of popping in.
        if (!Config.showSlotDisplay || player == null || minecraft.options.hideGui || minecraft.screen != null) {
            slideProgress = 0.0F;
            return;
        }

        boolean swapKeyDown = ClientSlotSwapper.isSwapKeyDown();
        boolean alwaysVisible = Config.displayVisibility == Config.DisplayVisibility.ALWAYS;
        boolean shouldRender = alwaysVisible || swapKeyDown;
        updateSlideProgress(shouldRender);

        // When the panel is no longer wanted, keep drawing it until slideProgress reaches 0, so it
        // slides out instead of vanishing.
        if (!shouldRender && slideProgress <= 0.0F) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        int centerX = graphics.guiWidth() / 2;
        int hotbarX = centerX - HOTBAR_WIDTH / 2;
        int hotbarY = graphics.guiHeight() - HOTBAR_HEIGHT;
        int selectedSlot = player.getInventory().selected;
        Position position = getPosition(graphics.guiHeight(), hotbarX, hotbarY, selectedSlot, alwaysVisible, swapKeyDown);

        if (Config.displayEntireRow) {
            renderRows(graphics, minecraft, player.getInventory(), selectedSlot, position.x, position.y);
        } else {
            renderColumn(graphics, minecraft, player.getInventory(), selectedSlot, position.x, position.y);
        }
    }

    /**
     * Moves 0.18 per call toward the target and clamps there; starting from 0 it reads 0.18, 0.36,
     * 0.54, 0.72, 0.9, then 1.0 on the sixth frame.
     */
    private static void updateSlideProgress(boolean shouldRender) {
        float target = shouldRender ? 1.0F : 0.0F;
        if (slideProgress < target) {
            slideProgress = Math.min(target, slideProgress + 0.18F);
        } else if (slideProgress > target) {
            slideProgress = Math.max(target, slideProgress - 0.18F);
        }
    }

    /**
     * Above-selected layout, compact column, slot 4 selected, gap 12: selectedCenter is hotbarX +
     * 90, x is hotbarX + 81, and finalY is hotbarY - 72 for the 60-pixel-tall column; it slides up
     * from hotbarY - 20.
     */
    private static Position getPosition(int screenHeight, int hotbarX, int hotbarY, int selectedSlot, boolean alwaysVisible, boolean swapKeyDown) {
        int displayWidth = getDisplayWidth(selectedSlot);
        int displayHeight = getDisplayHeight();

        if (Config.displayLayout == Config.DisplayLayout.VERTICAL_ABOVE_SELECTED_SLOT) {
            int selectedCenter = hotbarX + 10 + selectedSlot * SLOT_SIZE;
            int x = Config.displayEntireRow ? hotbarX + (HOTBAR_WIDTH - displayWidth) / 2 : selectedCenter - displayWidth / 2 + ABOVE_SLOT_COMPACT_X_OFFSET;
            int finalY = hotbarY - Config.displayGap - displayHeight;
            int hiddenY = hotbarY - SLOT_SIZE;
            // When always visible and the key is not held, the panel sits at its final spot
            // without interpolating; holding the key switches to the interpolated position.
            int y = alwaysVisible && !swapKeyDown ? finalY : lerp(hiddenY, finalY, slideProgress);
            return new Position(x, y);
        }

        int sideGap = Config.displayGap;
        int x = Config.displaySide == Config.DisplaySide.LEFT
            ? hotbarX - sideGap - displayWidth
            : hotbarX + HOTBAR_WIDTH + sideGap;

        // Vertical and full-row panels are anchored to the screen bottom plus bottomOffset; the
        // compact horizontal strip is centred on the hotbar, which gives hotbarY + 1 for a
        // 20-pixel-tall strip.
        int finalY = Config.displayLayout == Config.DisplayLayout.VERTICAL_SIDE || Config.displayEntireRow
            ? screenHeight - Config.bottomOffset - displayHeight
            : hotbarY + (HOTBAR_HEIGHT - displayHeight) / 2;
        // Hidden position is one slot height below the screen's bottom edge, so side panels rise
        // in from off-screen.
        int hiddenY = screenHeight + SLOT_SIZE;
        int y = alwaysVisible && !swapKeyDown ? finalY : lerp(hiddenY, finalY, slideProgress);
        return new Position(x, y);
    }

    /**
     * Main inventory index is 9 + row * 9 + selectedSlot; with slot 4 selected it draws 13, 22 and
     * 31. HORIZONTAL lays them out left to right, other layouts top to bottom, and none are
     * dimmed.
     */
    private static void renderColumn(GuiGraphics graphics, Minecraft minecraft, Inventory inventory, int selectedSlot, int originX, int originY) {
        for (int row = 0; row < ROW_COUNT; row++) {
            int x = originX;
            int y = originY;

            if (Config.displayLayout == Config.DisplayLayout.HORIZONTAL) {
                x += row * SLOT_SIZE;
            } else {
                y += row * SLOT_SIZE;
            }

            int inventorySlot = COLUMN_COUNT + row * COLUMN_COUNT + selectedSlot;
            renderSlot(graphics, minecraft, inventory.getItem(inventorySlot), x, y);
        }
    }

    /**
     * Draws all 27 main-inventory slots (index 9 + row * 9 + column); every column except the
     * selected one is dimmed.
     */
    private static void renderRows(GuiGraphics graphics, Minecraft minecraft, Inventory inventory, int selectedSlot, int originX, int originY) {
        for (int row = 0; row < ROW_COUNT; row++) {
            for (int column = 0; column < COLUMN_COUNT; column++) {
                int x = originX + getColumnOffset(column, selectedSlot);
                int y = originY + row * SLOT_SIZE;
                int inventorySlot = COLUMN_COUNT + row * COLUMN_COUNT + column;
                renderSlot(graphics, minecraft, inventory.getItem(inventorySlot), x, y, column != selectedSlot);
            }
        }
    }

    /**
     * Full-row width includes a separation gap on each side of the selected column: 9 * 20 + 2 * 8
     * = 196 with the default separation, or 180 in the above-selected layout, which ignores
     * separation.
     */
    private static int getDisplayWidth(int selectedSlot) {
        if (Config.displayEntireRow) {
            int separation = Config.displayLayout == Config.DisplayLayout.VERTICAL_ABOVE_SELECTED_SLOT ? 0 : Config.displaySeparation;
            return COLUMN_COUNT * SLOT_SIZE + separation * 2;
        }

        return Config.displayLayout == Config.DisplayLayout.HORIZONTAL ? SLOT_SIZE * ROW_COUNT : SLOT_SIZE;
    }

    private static int getDisplayHeight() {
        if (Config.displayEntireRow) {
            return ROW_COUNT * SLOT_SIZE;
        }

        return Config.displayLayout == Config.DisplayLayout.HORIZONTAL ? SLOT_SIZE : ROW_COUNT * SLOT_SIZE;
    }

    /**
     * Shifts the selected column right by one separation and later columns by two, leaving a gap
     * on both sides of it; with slot 4 selected and separation 8, columns 3, 4 and 5 start at 60,
     * 88 and 116, and the last column ends at 196.
     */
    private static int getColumnOffset(int column, int selectedSlot) {
        int separation = Config.displayLayout == Config.DisplayLayout.VERTICAL_ABOVE_SELECTED_SLOT ? 0 : Config.displaySeparation;

        if (column < selectedSlot) {
            return column * SLOT_SIZE;
        }

        if (column == selectedSlot) {
            return column * SLOT_SIZE + separation;
        }

        return column * SLOT_SIZE + separation * 2;
    }

    private static void renderSlot(GuiGraphics graphics, Minecraft minecraft, ItemStack stack, int x, int y) {
        renderSlot(graphics, minecraft, stack, x, y, false);
    }

    /**
     * Three nested fills (full 20x20 square, then inset by 1, then inset by 2) form the slot
     * frame; the item is drawn at the 2-pixel inset so it fills the inner 16x16 area, with count
     * and durability overlays drawn on top.
     */
    private static void renderSlot(GuiGraphics graphics, Minecraft minecraft, ItemStack stack, int x, int y, boolean dimmed) {
        int borderColor = 0xD0101010;
        int topLeftColor = dimmed ? 0xB05A5A5A : 0xF0707070;
        int bottomRightColor = dimmed ? 0x90202020 : 0xD0202020;
        graphics.fill(x, y, x + SLOT_SIZE, y + SLOT_SIZE, borderColor);
        graphics.fill(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, topLeftColor);
        graphics.fill(x + SLOT_INSET, y + SLOT_INSET, x + SLOT_SIZE - SLOT_INSET, y + SLOT_SIZE - SLOT_INSET, bottomRightColor);

        if (!stack.isEmpty()) {
            graphics.renderItem(stack, x + SLOT_INSET, y + SLOT_INSET);
            graphics.renderItemDecorations(minecraft.font, stack, x + SLOT_INSET, y + SLOT_INSET);
        }
    }

    /**
     * Rounds to the nearest pixel; for example, going from hotbarY - 20 to hotbarY - 72 at 0.5
     * gives hotbarY - 46.
     */
    private static int lerp(int start, int end, float amount) {
        return Math.round(start + (end - start) * amount);
    }

    private record Position(int x, int y) {}
}
