/*
 * Tests the slot preview by drawing frames in one game, started once, and comparing pixels. Each
 * test starts with any screen closed, key 342 released, hotbar slot 0 selected and four display
 * settings reset. A preview item counts as right when its 16 x 16 pixels equal those of the same
 * item drawn in the hotbar.
 */
package org.selmevio.slotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/**
 * On the 640 x 360 GUI the hotbar's item n is drawn at x 232 + 20n, y 341.
 */
class DisplayTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    @BeforeEach
    void defaults() {
        Game.run("esc", "release 342", "select 0");
        Config.setShowSlotDisplay(true);
        Config.setDisplayEntireRow(false);
        Config.setDisplayLayout(Config.DisplayLayout.HORIZONTAL);
        Config.setDisplayVisibility(Config.DisplayVisibility.ALWAYS);
    }

    private static void assertHotbarItemAt(BufferedImage image, int hotbarSlot, int x, int y) {
        // i % 16 is the column and i / 16 the row inside the square; for hotbarSlot 1 the
        // reference square starts at 252, 341.
        for (int i = 0; i < 16 * 16; i++) {
            assertEquals(image.getRGB(232 + 20 * hotbarSlot + i % 16, 341 + i / 16), image.getRGB(x + i % 16, y + i / 16));
        }
    }

    @Test
    void previewDrawsTheThreeSlotsBesideTheHotbar() throws Exception {
        // Slots 9, 18 and 27 are column 0 of the three rows; hotbar slots 1-3 hold the same items
        // only as references.
        Game.run("item 9 apple 1", "item 18 bread 1", "item 27 coal 1", "item 1 apple 1", "item 2 bread 1", "item 3 coal 1");
        BufferedImage image = Game.frames(1);
        // 12 px right of the hotbar, the top row first.
        for (int row = 0; row < 3; row++) {
            assertHotbarItemAt(image, row + 1, 425 + 20 * row, 341);
        }

        Config.setShowSlotDisplay(false);
        image = Game.frames(1);
        // With the preview off, a pixel inside the first preview item must be the plain sky, as at
        // 0, 0.
        assertEquals(image.getRGB(0, 0), image.getRGB(426, 342));

        Config.setShowSlotDisplay(true);
        Minecraft.getInstance().setScreen(new SlotterSettingsScreen());
        image = Game.frames(1);
        // The screen's background is translucent, so a preview under it would still show through;
        // matching a pixel near the top of the screen means it was not drawn.
        assertEquals(image.getRGB(466, 5), image.getRGB(466, 342));
    }

    @Test
    void columnsKeepTheirPlaces() throws Exception {
        // Full row, top row 60 px above the bottom: columns 3, 4 and 5 are 0, 8 and 16 px off a
        // flush grid.
        Config.setDisplayEntireRow(true);
        // defaults() does not reset the separation, so 8 stays for any test that runs after this
        // one.
        Config.setDisplaySeparation(8);
        Game.run("select 4", "item 12 dirt 1", "item 13 egg 1", "item 14 flint 1", "item 5 dirt 1", "item 6 egg 1", "item 7 flint 1");
        BufferedImage image = Game.frames(1);
        for (int i = 0; i < 3; i++) {
            assertHotbarItemAt(image, 5 + i, 485 + 28 * i, 302);
        }

        // Above the selected slot: the bottom row ends 12 px above hotbar item 6, straight over it.
        Config.setDisplayEntireRow(false);
        Config.setDisplayLayout(Config.DisplayLayout.VERTICAL_ABOVE_SELECTED_SLOT);
        Game.run("select 6", "item 33 egg 1");
        image = Game.frames(1);
        // Slot 33 is column 6 of the bottom row; x 352 is hotbar item 6's x, 232 + 6 x 20.
        assertHotbarItemAt(image, 6, 352, 308);
    }

    @Test
    void slideReachesItsFinalSpotOnTheSixthFrame() throws Exception {
        Config.setDisplayVisibility(Config.DisplayVisibility.WHILE_HELD);
        Game.run("item 9 iron 1", "item 1 iron 1");
        Game.frames(6);
        Game.run("press 342");
        BufferedImage image = Game.frames(5);
        // Five frames after the press the first item is not yet in place: a pixel of hotbar item 1
        // still differs from the same pixel of its final spot.
        assertNotEquals(image.getRGB(253, 342), image.getRGB(426, 342));
        assertHotbarItemAt(Game.frames(1), 1, 425, 341);
    }
}
