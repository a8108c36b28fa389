/*
 * Declares the mod's config spec and mirrors each value into a public static field that the rest
 * of the mod reads directly. loadValues copies spec values into those fields on every config event
 * and after each setter. Setters write to the spec, save the file and reload the fields, so a
 * change shows on the next frame. Enum settings are stored as their names and parsed
 * case-insensitively, with a fixed fallback for unknown text. Each enum also provides next(), used
 * to cycle values, and a display name.
 */
package org.selmevio.slotter;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "slotter", bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final int GLFW_KEY_LEFT_ALT = 342; // GLFW.GLFW_KEY_LEFT_ALT
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    private static final ModConfigSpec.BooleanValue SWAP_ENTIRE_ROW = BUILDER
        .comment("When true, scrolling cycles every hotbar column at once. When false, only the selected hotbar slot column is cycled.")
        .define("swapEntireRow", false);
    /**
     * Read only when ClientSlotSwapper.registerKeys creates the key mapping, so changing it has no
     * effect on a mapping that already exists.
     */
    private static final ModConfigSpec.IntValue SWAP_KEY = BUILDER
        .comment("Default GLFW key code for the slot swap keybind. 342 is Left Alt. This is used when Minecraft creates the keybind; later in-game changes are stored in options.txt.")
        .defineInRange("swapKey", GLFW_KEY_LEFT_ALT, -1, 348);
    private static final ModConfigSpec.BooleanValue REVERSE_SCROLL_DIRECTION = BUILDER
        .comment("When true, reverses which direction inventory columns cycle when scrolling.")
        .define("reverseScrollDirection", false);
    private static final ModConfigSpec.BooleanValue DISPLAY_ENTIRE_ROW = BUILDER
        .comment("When true, the preview display shows all inventory columns instead of only the selected column.")
        .define("displayEntireRow", false);
    private static final ModConfigSpec.BooleanValue SHOW_SLOT_DISPLAY = BUILDER
        .comment("Whether to render the slot preview display near the hotbar.")
        .define("showSlotDisplay", true);
    /**
     * Kept as a plain string, so unrecognised text is stored as written and DisplayLayout.parse
     * falls back to HORIZONTAL when reading it.
     */
    private static final ModConfigSpec.ConfigValue<String> DISPLAY_LAYOUT = BUILDER
        .comment("Slot preview layout. Valid values: HORIZONTAL, VERTICAL_SIDE, VERTICAL_ABOVE_SELECTED_SLOT.")
        .define("displayLayout", DisplayLayout.HORIZONTAL.name());
    private static final ModConfigSpec.ConfigValue<String> DISPLAY_SIDE = BUILDER
        .comment("Side used by HORIZONTAL and VERTICAL_SIDE layouts. Valid values: LEFT, RIGHT.")
        .define("displaySide", DisplaySide.RIGHT.name());
    private static final ModConfigSpec.ConfigValue<String> DISPLAY_VISIBILITY = BUILDER
        .comment("When the slot preview is shown. Valid values: ALWAYS, WHILE_HELD.")
        .define("displayVisibility", DisplayVisibility.WHILE_HELD.name());
    /**
     * These three ranges match the clamps in the setters and the sliders on the settings screen.
     */
    private static final ModConfigSpec.IntValue DISPLAY_GAP = BUILDER
        .comment("Distance in pixels between the hotbar and the slot preview.")
        .defineInRange("displayGap", 12, 0, 80);
    private static final ModConfigSpec.IntValue DISPLAY_SEPARATION = BUILDER
        .comment("Extra pixels between the selected column and the rest of the full-row preview.")
        .defineInRange("displaySeparation", 8, 0, 40);
    private static final ModConfigSpec.IntValue BOTTOM_OFFSET = BUILDER
        .comment("Extra pixels between the bottom of the screen and side preview layouts.")
        .defineInRange("bottomOffset", 0, 0, 120);
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Initial values match the spec defaults, so code that reads them before the first config
     * event sees the same values a fresh config file would give.
     */
    public static boolean swapEntireRow = false;
    public static int swapKey = GLFW_KEY_LEFT_ALT;
    public static boolean reverseScrollDirection = false;
    public static boolean displayEntireRow = false;
    public static boolean showSlotDisplay = true;
    public static DisplayLayout displayLayout = DisplayLayout.HORIZONTAL;
    public static DisplaySide displaySide = DisplaySide.RIGHT;
    public static DisplayVisibility displayVisibility = DisplayVisibility.WHILE_HELD;
    public static int displayGap = 12;
    public static int displaySeparation = 8;
    public static int bottomOffset = 0;

    public enum DisplayLayout {
        HORIZONTAL,
        VERTICAL_SIDE,
        VERTICAL_ABOVE_SELECTED_SLOT;

        /**
         * Matching ignores case, and any text that matches no name, including null, falls back to
         * HORIZONTAL.
         */
        static DisplayLayout parse(String value) {
            for (DisplayLayout layout : values()) {
                if (layout.name().equalsIgnoreCase(value)) {
                    return layout;
                }
            }

            return HORIZONTAL;
        }

        /**
         * Cycles in declaration order and wraps, so VERTICAL_ABOVE_SELECTED_SLOT goes back to
         * HORIZONTAL.
         */
        DisplayLayout next() {
            DisplayLayout[] layouts = values();
            return layouts[(ordinal() + 1) % layouts.length];
        }

        /**
         * Fixed English labels, passed to the settings screen as the value shown in its translated
         * button text.
         */
        public String displayName() {
            return switch (this) {
                case HORIZONTAL -> "Horizontal";
                case VERTICAL_SIDE -> "Vertical on Side";
                case VERTICAL_ABOVE_SELECTED_SLOT -> "Vertical Above Selected Slot";
            };
        }
    }

    public enum DisplaySide {
        LEFT,
        RIGHT;

        /**
         * Unknown text falls back to RIGHT, the spec default.
         */
        static DisplaySide parse(String value) {
            for (DisplaySide side : values()) {
                if (side.name().equalsIgnoreCase(value)) {
                    return side;
                }
            }

            return RIGHT;
        }

        DisplaySide next() {
            return this == LEFT ? RIGHT : LEFT;
        }

        public String displayName() {
            return this == LEFT ? "Left" : "Right";
        }
    }

    public enum DisplayVisibility {
        ALWAYS,
        WHILE_HELD;

        /**
         * Unknown text falls back to WHILE_HELD, the spec default.
         */
        static DisplayVisibility parse(String value) {
            for (DisplayVisibility visibility : values()) {
                if (visibility.name().equalsIgnoreCase(value)) {
                    return visibility;
                }
            }

            return WHILE_HELD;
        }

        DisplayVisibility next() {
            return this == ALWAYS ? WHILE_HELD : ALWAYS;
        }

        public String displayName() {
            return this == ALWAYS ? "Always" : "Only While Holding Swap Key";
        }
    }

    /**
     * Runs on the mod event bus for both the initial load and later reloads of the file,
     * refreshing every mirror field.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        loadValues();
    }

    public static void setSwapEntireRow(boolean value) {
        SWAP_ENTIRE_ROW.set(value);
        save();
    }

    public static void setShowSlotDisplay(boolean value) {
        SHOW_SLOT_DISPLAY.set(value);
        save();
    }

    public static void setDisplayEntireRow(boolean value) {
        DISPLAY_ENTIRE_ROW.set(value);
        save();
    }

    public static void setReverseScrollDirection(boolean value) {
        REVERSE_SCROLL_DIRECTION.set(value);
        save();
    }

    public static void setDisplayLayout(DisplayLayout value) {
        DISPLAY_LAYOUT.set(value.name());
        save();
    }

    public static void setDisplaySide(DisplaySide value) {
        DISPLAY_SIDE.set(value.name());
        save();
    }

    public static void setDisplayVisibility(DisplayVisibility value) {
        DISPLAY_VISIBILITY.set(value.name());
        save();
    }

    /**
     * Clamps to the spec range before setting; for example, 95 becomes 80 and -3 becomes 0.
     */
    public static void setDisplayGap(int value) {
        DISPLAY_GAP.set(Math.max(0, Math.min(80, value)));
        save();
    }

    public static void setDisplaySeparation(int value) {
        DISPLAY_SEPARATION.set(Math.max(0, Math.min(40, value)));
        save();
    }

    public static void setBottomOffset(int value) {
        BOTTOM_OFFSET.set(Math.max(0, Math.min(120, value)));
        save();
    }

    /**
     * Reloading right after saving updates the static fields at once instead of waiting for a
     * config event.
     */
    private static void save() {
        SPEC.save();
        loadValues();
    }

    private static void loadValues() {
        swapEntireRow = SWAP_ENTIRE_ROW.get();
        swapKey = SWAP_KEY.get();
        reverseScrollDirection = REVERSE_SCROLL_DIRECTION.get();
        displayEntireRow = DISPLAY_ENTIRE_ROW.get();
        showSlotDisplay = SHOW_SLOT_DISPLAY.get();
        // Enum fields are parsed from the stored names, so a hand-edited value with different case
        // still loads.
        displayLayout = DisplayLayout.parse(DISPLAY_LAYOUT.get());
        displaySide = DisplaySide.parse(DISPLAY_SIDE.get());
        displayVisibility = DisplayVisibility.parse(DISPLAY_VISIBILITY.get());
        displayGap = DISPLAY_GAP.get();
        displaySeparation = DISPLAY_SEPARATION.get();
        bottomOffset = BOTTOM_OFFSET.get();
    }
}
