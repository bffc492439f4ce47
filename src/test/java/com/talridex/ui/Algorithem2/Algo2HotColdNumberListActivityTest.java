/*
 * Robolectric tests for the screen that lists a game's cold and hot picks. The setup stores one
 * game and points the shared preferences at it, so each started activity reads that game. The
 * tests check the default listing, the three-step sort cycle driven by the menu, and the play
 * button's hand-off to the spin entry screen.
 */
package com.talridex.ui.Algorithem2;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Algo2HotColdNumberListActivityTest extends AppTestCase {

    @Before
    public void openGame() {
        // The cold picks are 20, 3, 9 and the hot picks are 36, 4, 15, 7. The screen finds the
        // game through the stored game id, so the id must be set before any test starts the
        // activity.
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(20, 3, 9), list(36, 4, 15, 7));
        PreferenceUtils.getInstance().setGameId(gameId);
        // The spin screen builds its title from this round, which is why the play test expects
        // "Round 1".
        PreferenceUtils.getInstance().setRound(1);
    }

    /** Each row as "number type", without its position. */
    private static List<String> numbers(Algo2HotColdNumberListActivity activity) {
        List<String> numbers = new ArrayList<>();
        // Everything up to the first separator is dropped and the remaining separator becomes a
        // space, so the row "1 | 20 | C" gives "20 C".
        for (String row : rows(activity))
            numbers.add(row.substring(row.indexOf(" | ") + 3).replace(" | ", " "));
        return numbers;
    }

    @Test
    public void listsColdThenHotNumbersAndPlayOpensTheSpins() {
        Algo2HotColdNumberListActivity activity = start(Algo2HotColdNumberListActivity.class);
        assertEquals(activity.getString(R.string.cold_and_hot_number), text(activity, R.id.tv_order_text));
        // Rows are numbered from 1, and a number from the cold list ends in C.
        assertEquals("1 | 20 | C", rows(activity).get(0));
        // The default order lists the cold picks, then the hot ones, each in stored order rather
        // than sorted.
        assertEquals("[20 C, 3 C, 9 C, 36 H, 4 H, 15 H, 7 H]", numbers(activity).toString());

        activity.findViewById(R.id.btn_play).performClick();
        Algo2AddSpinActivity spins = startNext(activity, Algo2AddSpinActivity.class);
        assertEquals("Round 1", spins.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void sortCyclesAscendingDescendingAndColdFirst() {
        Algo2HotColdNumberListActivity activity = start(Algo2HotColdNumberListActivity.class);
        // Each sort tap moves to the next of three orders: ascending, then descending, then back
        // to cold-then-hot. The caption changes with each tap.
        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        assertEquals(activity.getString(R.string.ascending_number_order), text(activity, R.id.tv_order_text));
        assertEquals("[3 C, 4 H, 7 H, 9 C, 15 H, 20 C, 36 H]", numbers(activity).toString());

        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        assertEquals(activity.getString(R.string.descending_number_order), text(activity, R.id.tv_order_text));
        assertEquals("[36 H, 20 C, 15 H, 9 C, 7 H, 4 H, 3 C]", numbers(activity).toString());

        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        assertEquals(activity.getString(R.string.cold_and_hot_number), text(activity, R.id.tv_order_text));
        assertEquals("[20 C, 3 C, 9 C, 36 H, 4 H, 15 H, 7 H]", numbers(activity).toString());
    }
}
