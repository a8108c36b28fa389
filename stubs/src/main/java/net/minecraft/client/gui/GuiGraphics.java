// Stand-in for the game's GuiGraphics: draws onto a java.awt image of the GUI size.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 10));
    }

    public int guiWidth() {
        return image.getWidth();
    }

    public int guiHeight() {
        return image.getHeight();
    }

    public void fill(int minX, int minY, int maxX, int maxY, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * An item is a 16 px square in a colour taken from its name, marked with the name's first letter.
     */
    public void renderItem(ItemStack stack, int x, int y) {
        // An item is a flat square coloured by its name's hash here, not the game's item model.
        fill(x, y, x + 16, y + 16, 0xFF000000 | stack.getName().hashCode());
        drawString(stack.getName().substring(0, 1).toUpperCase(), x + 5, y + 12, 0xFFFFFF);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        // Only counts above one are drawn; the game also draws durability bars.
        if (stack.getCount() > 1) {
            drawString(String.valueOf(stack.getCount()), x + 9, y + 17, 0xFFFFFF);
        }
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int rgb) {
        String string = text.getString();
        drawString(string, centerX - graphics.getFontMetrics().stringWidth(string) / 2, y + 8, rgb);
    }

    private void drawString(String text, int x, int baseline, int rgb) {
        graphics.setColor(new Color(rgb));
        graphics.drawString(text, x, baseline);
    }
}
