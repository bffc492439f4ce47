/*
 * Robolectric tests for the screen that lists the top numbers of a game's cold and hot picks. With
 * picks 1 to 6 the list holds ten numbers: 0, 2, 4, 12 to 17 and 23. The tests check that the list
 * opens ascending and that the sort menu toggles between only two orders. They also check that an
 * intent extra decides whether the play button shows.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.view.View;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Algo2PreviousTopNumberActivityTest extends AppTestCase {

    @Before
    public void openGame() {
        // Cold 1,2,3 and hot 4,5,6: the numbers two wheel places either side of each pick.
        PreferenceUtils.getInstance().setGameId(addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6)));
    }

    /**
     * Takes the second field of each row, so "1 | 0" gives "0".
     */
    private static List<String> numbers(Algo2PreviousTopNumberActivity screen) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows(screen))
            numbers.add(row.split(" \\| ")[1]);
        return numbers;
    }

    @Test
    public void showsTheTopNumbersAndPlayOpensTheSpins() {
        // The play button is visible only when this extra is set to true; without it the button is
        // gone.
        Intent intent = new Intent().putExtra("IS_PLAY_BUTTON_DISPLAY", true);
        Algo2PreviousTopNumberActivity screen = start(Algo2PreviousTopNumberActivity.class, intent);

        assertEquals("1 | 0", rows(screen).get(0));
        assertEquals("[0, 2, 4, 12, 13, 14, 15, 16, 17, 23]", numbers(screen).toString());
        assertEquals(screen.getString(R.string.ascending_number_order), text(screen, R.id.tv_order_text));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_play).getVisibility());
        screen.findViewById(R.id.btn_play).performClick();
        startNext(screen, Algo2AddSpinActivity.class);
    }

    @Test
    public void sortTogglesTheOrderAndTheViewerHasNoPlay() {
        Algo2PreviousTopNumberActivity screen = start(Algo2PreviousTopNumberActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_play).getVisibility());

        // Unlike the cold-and-hot list, this sort has two states: descending, then back to
        // ascending.
        shadowOf(screen).clickMenuItem(R.id.menu_sort);
        assertEquals("[23, 17, 16, 15, 14, 13, 12, 4, 2, 0]", numbers(screen).toString());
        assertEquals(screen.getString(R.string.descending_number_order), text(screen, R.id.tv_order_text));

        shadowOf(screen).clickMenuItem(R.id.menu_sort);
        assertEquals("[0, 2, 4, 12, 13, 14, 15, 16, 17, 23]", numbers(screen).toString());
        assertEquals(screen.getString(R.string.ascending_number_order), text(screen, R.id.tv_order_text));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
