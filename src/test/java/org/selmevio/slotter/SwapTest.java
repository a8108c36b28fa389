/*
 * Tests column rotation by scrolling with the swap key, 342, held. Before each test all 36 slots
 * get a one-item stack named by row letter, h for the hotbar and t, m and b for the top, middle
 * and bottom rows, plus the column number; hotbar slot 2 is selected and the key released.
 */
package org.selmevio.slotter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SwapTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    @BeforeEach
    void fillColumns() {
        for (int column = 0; column < 9; column++) {
            Game.run("item " + column + " h" + column + " 1", "item " + (9 + column) + " t" + column + " 1",
                "item " + (18 + column) + " m" + column + " 1", "item " + (27 + column) + " b" + column + " 1");
        }
        Game.run("select 2", "release 342");
    }

    /**
     * The hotbar slot, then the top, middle and bottom rows above it.
     */
    private static List<String> column(int column) {
        return List.of(Game.item(column), Game.item(9 + column), Game.item(18 + column), Game.item(27 + column));
    }

    @Test
    void scrollingWithTheKeyHeldRotatesTheSelectedColumn() {
        Config.setSwapEntireRow(false);
        Config.setReverseScrollDirection(false);
        assertEquals("scroll cancelled", Game.run("press 342", "scroll -1"));
        // A scroll of -1 moves each item of column 2 one row on, hotbar to top, top to middle,
        // middle to bottom and bottom to the hotbar, while the cancelled scroll leaves the
        // selection at 2.
        assertEquals(List.of("1 b2", "1 h2", "1 t2", "1 m2"), column(2));
        assertEquals(List.of("1 h1", "1 t1", "1 m1", "1 b1"), column(1));

        // Two scrolls of +1 undo that step and take one more the other way.
        Game.run("scroll 1", "scroll 1");
        assertEquals(List.of("1 t2", "1 m2", "1 b2", "1 h2"), column(2));

        // Once released, the scroll is not cancelled and moves the selection to 3 without touching
        // the column.
        assertEquals("selected 3", Game.run("release 342", "scroll -1"));
        assertEquals(List.of("1 t2", "1 m2", "1 b2", "1 h2"), column(2));
    }

    @Test
    void entireRowRotatesEveryColumnAndReverseFlipsTheDirection() {
        Config.setSwapEntireRow(true);
        Config.setReverseScrollDirection(true);
        Game.run("press 342", "scroll -1");
        for (int column = 0; column < 9; column++) {
            // Reverse turns -1 the other way, and the entire-row option turns all nine columns.
            assertEquals(List.of("1 t" + column, "1 m" + column, "1 b" + column, "1 h" + column), column(column));
        }
    }
}
