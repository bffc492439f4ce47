/*
 * Robolectric test for the screen that lists a game's rounds. Each row shows the cold and hot
 * picks that round was played with, and tapping a row opens that round's spins.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.content.Intent;

import com.talridex.AppTestCase;
import com.talridex.database.model.algorithem2.GameAlgo2;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Algo2PreviousGameDetailActivityTest extends AppTestCase {

    @Test
    public void listsTheRoundsWithTheirPicksAndOpensOne() {
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        addAlgo2Spins(gameId, 1, 14, 1);
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        // The new picks apply only to spins added afterwards. Round 1 therefore keeps 1, 2, 3 and
        // 4, 5, 6, while round 3 shows the new lists.
        game.setLatestColdNumberList(list(7, 8, 9, 10));
        game.setLatestHotNumberList(list(11, 12, 13));
        db().getGameAlgo2Dao().insertOrUpdate(game);
        // Round 2 has no spins (left before any spin was entered).
        addAlgo2Spins(gameId, 3, 0);

        Algo2PreviousGameDetailActivity activity = start(Algo2PreviousGameDetailActivity.class,
                new Intent().putExtra("GAME_ID", String.valueOf(gameId)));
        assertEquals(Arrays.asList(
                "Round 1 | Cold numbers: 1 , 2 , 3 | Hot numbers: 4 , 5 , 6",
                "Round 3 | Cold numbers: 7 , 8 , 9 , 10 | Hot numbers: 11 , 12 , 13"), rows(activity));

        // The second row is round 3, not round 2, because a round without spins gets no row. The
        // round is sent as the string "3".
        tapRow(activity, 1, 0);
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals(String.valueOf(gameId), intent.getStringExtra("GAME_ID"));
        assertEquals("3", intent.getStringExtra("ROUND"));
        Algo2PreviousRoundSpinListActivity spins = startNext(activity, Algo2PreviousRoundSpinListActivity.class);
        assertEquals(Arrays.asList("Spin 1 | 0"), rows(spins));
    }
}
