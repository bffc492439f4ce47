/*
 * Robolectric tests for the screen that lists one past round's spins, opened with the game id and
 * round as string extras. When the round has spins, its top-number menu hands that round's own
 * cold and hot picks to the top-number screen. When the round has no spins, the menu finishes the
 * screen without starting anything.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Intent;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Algo2PreviousRoundSpinListActivityTest extends AppTestCase {

    /**
     * Both extras travel as strings, matching what the game detail screen sends.
     */
    private static Algo2PreviousRoundSpinListActivity open(int gameId, String round) {
        return start(Algo2PreviousRoundSpinListActivity.class,
                new Intent().putExtra("GAME_ID", String.valueOf(gameId)).putExtra("ROUND", round));
    }

    @Test
    public void listsTheRoundsSpinsAndItsTopNumbers() {
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        // Round 1 is played with picks 1 to 6. The picks are then replaced and round 2 gets a
        // spin, so round 1's stored picks differ from the game's latest ones.
        addAlgo2Spins(gameId, 1, 14, 1);
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        game.setLatestColdNumberList(list(7, 8, 9));
        game.setLatestHotNumberList(list(10, 11, 12));
        db().getGameAlgo2Dao().insertOrUpdate(game);
        addAlgo2Spins(gameId, 2, 36);

        Algo2PreviousRoundSpinListActivity activity = open(gameId, "1");
        assertEquals("Round 1", activity.getSupportActionBar().getTitle().toString());
        // Only round 1's spins appear, numbered from 1 in entry order; round 2's 36 is left out.
        assertEquals(Arrays.asList("Spin 1 | 14", "Spin 2 | 1"), rows(activity));

        shadowOf(activity).clickMenuItem(R.id.top_number);
        Algo2TopNumberActivity top = startNext(activity, Algo2TopNumberActivity.class);
        // The extras carry the round's own picks, not the game's latest 7, 8, 9 and 10, 11, 12.
        assertEquals(list(1, 2, 3), top.getIntent().getSerializableExtra("COLD_NUMBER_LIST"));
        assertEquals(list(4, 5, 6), top.getIntent().getSerializableExtra("HOT_NUMBER_LIST"));
        assertEquals(top.getString(R.string.ascending_number_order), text(top, R.id.tv_order_text));
        List<String> numbers = new ArrayList<>();
        for (String row : rows(top))
            numbers.add(row.substring(row.indexOf(" | ") + 3));
        // The top numbers of round 1's picks, not of the game's latest ones.
        assertEquals("[0, 2, 4, 12, 13, 14, 15, 16, 17, 23]", numbers.toString());
    }

    @Test
    public void aRoundWithoutSpinsSaysSoAndTopNumbersClosesIt() {
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        Algo2PreviousRoundSpinListActivity activity = open(gameId, "1");
        assertEquals(activity.getString(R.string.no_score_available_please_add_your_score), text(activity, R.id.tv_no_data));
        // When the round has no spins, the menu finishes this screen and starts no other.
        shadowOf(activity).clickMenuItem(R.id.top_number);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
