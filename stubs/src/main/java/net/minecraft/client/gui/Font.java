// Stand-in for the game's Font; GuiGraphics draws text with java.awt's default font.
package net.minecraft.client.gui;

public class Font {
}
