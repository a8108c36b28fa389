// Stand-in for the game's entry point: loads the mod, then plays the game's part, one command a line.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    public static void main(String[] args) throws Exception {
        // Only a lone --gameDir is read, else run is used; the game's main parses many launch
        // options and opens a window instead of reading commands.
        start(Path.of(args.length == 2 && args[0].equals("--gameDir") ? args[1] : "run"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.println(execute(line));
            }
        }
    }

    public static void start(Path gameDir) throws Exception {
        Minecraft minecraft = new Minecraft();
        ModLoader.load(gameDir, minecraft.options);
        minecraft.player = new LocalPlayer();
        minecraft.gameMode = new MultiPlayerGameMode();
    }

    /**
     * Carries out one command and tells what came of it, or gives a one-line error.
     */
    public static String execute(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        Inventory inventory = minecraft.player.getInventory();
        String[] words = line.trim().split("\\s+");
        try {
            return switch (words[0]) {
                case "item" -> {
                    int slot = number(words[1], 0, 35);
                    inventory.setItem(slot, new ItemStack(words[2], number(words[3], 0, 99)));
                    yield "slot " + slot + ": " + inventory.getItem(slot);
                }
                case "select" -> {
                    inventory.selected = number(words[1], 0, 8);
                    yield "selected " + inventory.selected;
                }
                case "bind" -> {
                    int key = number(words[2], -1, 348);
                    for (KeyMapping mapping : minecraft.options.keyMappings) {
                        if (mapping.getName().equals(words[1])) {
                            mapping.setKey(InputConstants.Type.KEYSYM.getOrCreate(key));
                            yield words[1] + " bound to " + key;
                        }
                    }
                    throw new IllegalArgumentException("no key mapping " + words[1]);
                }
                case "press", "release" -> {
                    int key = number(words[1], 0, 348);
                    for (KeyMapping mapping : minecraft.options.keyMappings) {
                        if (mapping.getKey().getValue() == key) {
                            mapping.setDown(words[0].equals("press"));
                        }
                    }
                    yield (words[0].equals("press") ? "pressed " : "released ") + key;
                }
                case "scroll" -> {
                    double delta = Double.parseDouble(words[1]);
                    if (NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta)).isCanceled()) {
                        yield "scroll cancelled";
                    }
                    if (minecraft.screen == null) {
                        // Scrolling down moves the selection right, wrapping round the hotbar.
                        inventory.selected = Math.floorMod(inventory.selected - (int) Math.signum(delta), 9);
                    }
                    yield "selected " + inventory.selected;
                }
                case "tick" -> {
                    // Only the Post event fires; the game's tick also posts Pre and runs its own
                    // input and world handling.
                    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
                    yield "screen: " + screenName(minecraft);
                }
                case "frame" -> {
                    int frames = words.length > 2 ? number(words[1], 1, 1000) : 1;
                    BufferedImage image = null;
                    for (int i = 0; i < frames; i++) {
                        image = frame(minecraft);
                    }
                    File file = new File(words[words.length - 1]);
                    ImageIO.write(image, "png", file);
                    yield "wrote " + file;
                }
                case "click" -> {
                    // Clicks reach only an open screen; with none they do nothing here, where the
                    // game would attack or use an item.
                    boolean taken = minecraft.screen != null && minecraft.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                    yield (taken ? "clicked" : "nothing there") + "; screen: " + screenName(minecraft);
                }
                case "esc" -> {
                    if (minecraft.screen != null) {
                        minecraft.screen.onClose();
                    }
                    yield "screen: " + screenName(minecraft);
                }
                case "show" -> show(minecraft, inventory);
                default -> throw new IllegalArgumentException("unknown command " + words[0]);
            };
        } catch (ArrayIndexOutOfBoundsException e) {
            return "error: missing argument to " + words[0];
        } catch (RuntimeException | IOException e) {
            return "error: " + e.getMessage();
        }
    }

    private static int number(String word, int min, int max) {
        int number = Integer.parseInt(word);
        if (number < min || number > max) {
            throw new IllegalArgumentException(number + " is not within " + min + " to " + max);
        }
        return number;
    }

    private static String screenName(Minecraft minecraft) {
        return minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName();
    }

    /**
     * The hotbar, 182 x 22 at the bottom centre, then the mod's overlay, then the open screen.
     */
    private static BufferedImage frame(Minecraft minecraft) {
        // Only a sky fill and the hotbar are drawn before the overlay event; the game's GUI also
        // draws the crosshair, health and other layers.
        BufferedImage image = new BufferedImage(Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.fill(0, 0, Minecraft.GUI_WIDTH, Minecraft.GUI_HEIGHT, 0xFF7BA4FF);
        Inventory inventory = minecraft.player.getInventory();
        int x = Minecraft.GUI_WIDTH / 2 - 91;
        int y = Minecraft.GUI_HEIGHT - 22;
        graphics.fill(x, y, x + 182, y + 22, 0xFF3A3A3A);
        // The selection is a 2 px white strip here, not the game's highlight frame.
        graphics.fill(x + inventory.selected * 20, y, x + inventory.selected * 20 + 22, y + 2, 0xFFFFFFFF);
        for (int slot = 0; slot < Inventory.getSelectionSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) {
                graphics.renderItem(stack, x + 3 + slot * 20, y + 3);
                graphics.renderItemDecorations(minecraft.font, stack, x + 3 + slot * 20, y + 3);
            }
        }
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        if (minecraft.screen != null) {
            // The screen gets mouse 0,0 and partial tick 0, where the game passes the cursor and
            // tick fraction.
            minecraft.screen.render(graphics, 0, 0, 0.0F);
        }
        return image;
    }

    private static String show(Minecraft minecraft, Inventory inventory) {
        StringBuilder text = new StringBuilder("selected " + inventory.selected + "; screen: " + screenName(minecraft));
        for (int slot = 0; slot < 36; slot++) {
            text.append(slot % 9 == 0 ? "\nslots " + slot + "-" + (slot + 8) + ":" : "").append(" [").append(inventory.getItem(slot)).append(']');
        }
        if (minecraft.screen != null) {
            for (GuiEventListener child : minecraft.screen.children()) {
                if (child instanceof AbstractWidget widget) {
                    text.append("\n").append(widget.getMessage().getString()).append(" at ").append(widget.getX()).append(',').append(widget.getY())
                        .append(" size ").append(widget.getWidth()).append('x').append(widget.getHeight());
                }
            }
        }
        return text.toString();
    }
}
