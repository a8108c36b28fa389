/*
 * Shows a column of controls that edit Config. Seven buttons toggle or cycle a setting, three
 * sliders set the pixel values, and a Done button closes the screen. Each button label is built
 * once in init from the current Config fields. After each change the button calls rebuildWidgets,
 * which reruns init so the label shows the new value. The sliders receive a getter and a setter
 * that go through Config's clamping setters.
 */
package org.selmevio.slotter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SlotterSettingsScreen extends Screen {
    private static final int BUTTON_WIDTH = 220;
    private static final int BUTTON_HEIGHT = 20;
    private static final int ROW_GAP = 24;

    protected SlotterSettingsScreen() {
        super(Component.translatable("screen.slotter.settings"));
    }

    @Override
    protected void init() {
        // The 220-pixel column is centred; rows start 112 pixels above the middle and step 24
        // pixels, with 8 extra before the last slider and before Done, so Done sits at height / 2
        // + 168.
        int x = (width - BUTTON_WIDTH) / 2;
        int y = height / 2 - 112;

        // Each button reads the field, flips or cycles it through a Config setter, then rebuilds
        // so its label matches the saved value.
        addButton(x, y, label("swap_entire_row", yesNo(Config.swapEntireRow)), button -> {
            Config.setSwapEntireRow(!Config.swapEntireRow);
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("show_display", yesNo(Config.showSlotDisplay)), button -> {
            Config.setShowSlotDisplay(!Config.showSlotDisplay);
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("display_entire_row", yesNo(Config.displayEntireRow)), button -> {
            Config.setDisplayEntireRow(!Config.displayEntireRow);
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("reverse_scroll_direction", yesNo(Config.reverseScrollDirection)), button -> {
            Config.setReverseScrollDirection(!Config.reverseScrollDirection);
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("display_layout", Config.displayLayout.displayName()), button -> {
            Config.setDisplayLayout(Config.displayLayout.next());
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("display_side", Config.displaySide.displayName()), button -> {
            Config.setDisplaySide(Config.displaySide.next());
            rebuildWidgets();
        });

        y += ROW_GAP;
        addButton(x, y, label("display_visibility", Config.displayVisibility.displayName()), button -> {
            Config.setDisplayVisibility(Config.displayVisibility.next());
            rebuildWidgets();
        });

        y += ROW_GAP;
        // Slider bounds 0 to 80 match the clamp in Config.setDisplayGap; the next two sliders
        // likewise use 0 to 40 and 0 to 120.
        addRenderableWidget(new IntSettingSlider(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, "screen.slotter.settings.display_gap", 0, 80, () -> Config.displayGap, Config::setDisplayGap));

        y += ROW_GAP;
        addRenderableWidget(new IntSettingSlider(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, "screen.slotter.settings.display_separation", 0, 40, () -> Config.displaySeparation, Config::setDisplaySeparation));

        y += ROW_GAP + 8;
        addRenderableWidget(new IntSettingSlider(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, "screen.slotter.settings.bottom_offset", 0, 120, () -> Config.bottomOffset, Config::setBottomOffset));

        y += ROW_GAP + 8;
        addButton(x, y, Component.translatable("gui.done"), button -> onClose());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The base class draws the background, once a frame, and the widgets; the title goes on top.
        super.render(graphics, mouseX, mouseY, partialTick);
        // The title is drawn 24 pixels above the first row of controls.
        graphics.drawCenteredString(font, title, width / 2, height / 2 - 136, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        // Clearing the screen returns straight to gameplay.
        Minecraft.getInstance().setScreen(null);
    }

    private void addButton(int x, int y, Component message, Button.OnPress onPress) {
        addRenderableWidget(Button.builder(message, onPress)
            .bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
            .build());
    }

    /**
     * The value is passed as an argument to the translated label under the screen.slotter.settings
     * prefix.
     */
    private static Component label(String key, String value) {
        return Component.translatable("screen.slotter.settings." + key, value);
    }

    /**
     * Resolves the yes or no text to a plain string at once, so it can be passed as a label
     * argument.
     */
    private static String yesNo(boolean value) {
        return Component.translatable(value ? "gui.yes" : "gui.no").getString();
    }
}
