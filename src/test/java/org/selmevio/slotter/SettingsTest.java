package org.selmevio.slotter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class SettingsTest {
    private static Path gameDir;

    @BeforeAll
    static void start() throws Exception {
        gameDir = Game.start(null);
    }

    @Test
    void boundSettingsKeyOpensTheScreenOnTheNextTick() throws Exception {
        Game.run("bind key.slotter.open_settings 79", "press 79", "release 79");
        assertEquals("screen: SlotterSettingsScreen", Game.run("tick"));
        // The title stays white over the background that is drawn once a frame.
        BufferedImage image = Game.frames(1);
        assertTrue(IntStream.range(0, 80 * 16).anyMatch(i -> image.getRGB(280 + i % 80, 40 + i / 80) == 0xFFFFFFFF));

        Game.run("press 79", "release 79", "tick", "esc");
        assertEquals("screen: none", Game.run("tick"));
    }

    @Test
    void screenChangesAndSavesSettings() throws Exception {
        // On the 640 x 360 GUI the widgets span x 210-430, their rows starting at y 68.
        Minecraft.getInstance().setScreen(new SlotterSettingsScreen());
        Game.run("click 320 78");
        assertTrue(Config.swapEntireRow);
        assertTrue(Files.readString(gameDir.resolve("config/slotter-client.toml")).contains("swapEntireRow = true"));

        Game.run("click 320 174");
        assertEquals(Config.DisplayLayout.VERTICAL_SIDE, Config.displayLayout);

        // The gap slider, clicked a quarter of the way along 0-80, between two whole numbers.
        assertTrue(Game.run("click 265 246", "show").contains("\nPreview Gap: 19 px at"));
        assertEquals(19, Config.displayGap);

        assertEquals("clicked; screen: none", Game.run("click 320 334"));
    }
}
