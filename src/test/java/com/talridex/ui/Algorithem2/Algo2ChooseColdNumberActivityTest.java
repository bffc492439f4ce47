/*
 * Tests the second algorithm's cold-number pick: tapping grid cells, the checks on Next, and the
 * toolbar menu. Next passes the picks in tap order and the table id to the hot pick, which
 * startNext then opens. The menu items depend on whether PreferenceUtils holds a game id.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Algo2ChooseColdNumberActivityTest extends AppTestCase {

    private static Algo2ChooseColdNumberActivity startFor(int tableId) {
        return start(Algo2ChooseColdNumberActivity.class, new Intent().putExtra("TABLE_ID", tableId));
    }

    private static void pick(Algo2ChooseColdNumberActivity screen, int... numbers) {
        for (int number : numbers)
            tapRow(screen, number, 0);
    }

    /**
     * Clicks Next and returns the started intent, or null when the pick is refused; peeking leaves
     * the intent for startNext to take.
     */
    private static Intent next(Algo2ChooseColdNumberActivity screen) {
        screen.findViewById(R.id.btnNext).performClick();
        return shadowOf(screen).peekNextStartedActivity();
    }

    // The toolbar builds its menu on the next frame.
    private static Menu menu(Algo2ChooseColdNumberActivity screen) {
        // Advancing the main looper by 20 ms lets that frame run before the items are read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void threeColdNumbersGoOnToTheHotPick() {
        int tableId = addTable("Casino One", "Table 1");
        Algo2ChooseColdNumberActivity screen = startFor(tableId);
        // The picks keep tap order, 20, 7, 33, unsorted.
        pick(screen, 20, 7, 33);

        Intent intent = next(screen);
        assertEquals(list(20, 7, 33), intent.getSerializableExtra("COLD_NUMBER_LIST"));
        assertEquals(tableId, intent.getIntExtra("TABLE_ID", 0));
        startNext(screen, Algo2ChooseHotNumberActivity.class);
    }

    @Test
    public void takesOnlyThreeOrFourPicksAndATapDeselects() {
        Algo2ChooseColdNumberActivity screen = startFor(addTable("Casino One", "Table 1"));
        pick(screen, 1, 2);
        // Two picks are too few: Next starts nothing and shows the cold-number toast.
        assertNull(next(screen));
        assertEquals(screen.getString(R.string.please_select_cold_number), ShadowToast.getTextOfLatestToast());

        pick(screen, 3, 4, 5);
        // 3 and 4 make four picks, so 5 is refused with the limit toast.
        assertEquals(screen.getString(R.string.hot_number_limit_message), ShadowToast.getTextOfLatestToast());
        // Tapping 2 deselects it and frees room, so 5 is then taken and added last: 1, 3, 4, 5.
        pick(screen, 2, 5);
        assertEquals(list(1, 3, 4, 5), next(screen).getSerializableExtra("COLD_NUMBER_LIST"));
    }

    @Test
    public void menuOffersTopNumbersAndEndSessionOnlyDuringAGame() {
        // No game is stored yet, so both game items are hidden.
        Menu menu = menu(startFor(1));
        assertFalse(menu.findItem(R.id.top_number).isVisible());
        assertFalse(menu.findItem(R.id.menu_end_session_algo_2).isVisible());

        PreferenceUtils.getInstance().setGameId(addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6)));
        // With a game id stored, top numbers and end session show, and sort stays hidden.
        menu = menu(startFor(1));
        assertTrue(menu.findItem(R.id.top_number).isVisible());
        assertTrue(menu.findItem(R.id.menu_end_session_algo_2).isVisible());
        assertFalse(menu.findItem(R.id.menu_sort).isVisible());
    }
}
