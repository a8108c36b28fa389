/*
 * Loads a game with a config file setting a layout, a side that is not one of its values and a gap
 * of 500, then checks the key mappings and what loading made of the file and of Config.
 */
package org.selmevio.slotter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

class StartTest {
    private static String fileAfterLoading;

    @BeforeAll
    static void start() throws Exception {
        Path gameDir = Game.start("displayLayout = \"vertical_side\"\ndisplaySide = \"middle\"\ndisplayGap = 500\n");
        fileAfterLoading = Files.readString(gameDir.resolve("config/slotter-client.toml"));
    }

    @Test
    void loadingRegistersTheKeysAndWritesEverySetting() {
        Map<String, Integer> keys = Arrays.stream(Minecraft.getInstance().options.keyMappings)
            .collect(Collectors.toMap(KeyMapping::getName, mapping -> mapping.getKey().getValue()));
        // Swap defaults to 342 and the settings key starts unbound, as -1.
        assertEquals(Map.of("key.slotter.swap", 342, "key.slotter.open_settings", -1), keys);
        // Loading writes 11 key = value lines, not only the three the file was given.
        assertEquals(11, fileAfterLoading.lines().filter(line -> line.contains(" = ")).count());
    }

    @Test
    void valuesInTheFileReachConfig() {
        assertEquals(Config.DisplayLayout.VERTICAL_SIDE, Config.displayLayout);
        // middle and 500 are not accepted, so side and gap fall back to RIGHT and 12.
        assertEquals(Config.DisplaySide.RIGHT, Config.displaySide);
        assertEquals(12, Config.displayGap);
    }
}
