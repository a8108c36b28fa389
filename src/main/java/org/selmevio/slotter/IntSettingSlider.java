package org.selmevio.slotter;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * A slider over the whole numbers from min to max; each move is passed to the setter, which saves
 * the config.
 */
public class IntSettingSlider extends AbstractSliderButton {
    private final String translationKey;
    private final int min;
    private final int max;
    private final IntConsumer setter;

    public IntSettingSlider(int x, int y, int width, int height, String translationKey, int min, int max, IntSupplier getter, IntConsumer setter) {
        super(x, y, width, height, Component.translatable(translationKey, getter.getAsInt()), (double) (getter.getAsInt() - min) / (max - min));
        this.translationKey = translationKey;
        this.min = min;
        this.max = max;
        this.setter = setter;
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.translatable(translationKey, getIntValue()));
    }

    @Override
    protected void applyValue() {
        setter.accept(getIntValue());
    }

    private int getIntValue() {
        // Rounds to the nearest whole number, so each end of the track reaches min and max.
        return min + (int) Math.round(value * (max - min));
    }
}
