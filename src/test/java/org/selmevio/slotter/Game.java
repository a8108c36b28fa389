/*
 * Drives the stub game for the tests through Main's text commands. start makes a new folder under
 * target and, when config text is given, writes it as the client config before loading, so the mod
 * reads it at start. frames renders that many frames into a temporary PNG and reads the last one
 * back.
 */
package org.selmevio.slotter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Starts the mod as the example does, in a new game dir under target/, and runs its commands.
 */
class Game {
    static Path start(String configText) throws Exception {
        Path gameDir = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game");
        if (configText != null) {
            Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("slotter-client.toml"), configText);
        }
        Main.start(gameDir);
        return gameDir;
    }

    static String run(String... commands) {
        String output = "";
        for (String command : commands) {
            // Each reply replaces the one before, so only the final command's output is returned.
            output = Main.execute(command);
        }
        return output;
    }

    static String item(int slot) {
        return Minecraft.getInstance().player.getInventory().getItem(slot).toString();
    }

    static BufferedImage frames(int count) throws Exception {
        File file = File.createTempFile("frame", ".png", new File("target"));
        run("frame " + count + " " + file);
        return ImageIO.read(file);
    }
}
