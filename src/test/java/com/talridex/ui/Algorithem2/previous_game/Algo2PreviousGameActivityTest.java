/*
 * Robolectric tests for the list of stored games. Each row shows the game number, casino, table,
 * start and end times, win and loss counts over all spins, and the amount. The list loads through
 * an AsyncTask, so every test opens the screen through a helper that runs the main looper before
 * reading rows. The tests also cover opening a game, deleting only after confirmation (which flags
 * the record rather than removing it), and the empty message.
 */
package com.talridex.ui.Algorithem2.previous_game;

import android.view.View;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class Algo2PreviousGameActivityTest extends AppTestCase {

    private static Algo2PreviousGameActivity open() {
        Algo2PreviousGameActivity activity = start(Algo2PreviousGameActivity.class);
        // The list comes from an AsyncTask, whose result waits behind the first frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void listsTheGamesWithTheirTotalsAndOpensOne() {
        // Spins 14 and 1 in round 1 and 0 in round 2 give 2 wins and 1 loss out of 3.
        int ended = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        // 14 and 0 are among the picks' top numbers, 1 is not.
        addAlgo2Spins(ended, 1, 14, 1);
        addAlgo2Spins(ended, 2, 0);
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(ended);
        game.setAmount(250);
        // With status 1, an end time and amount 250, the row ends in "Amount won: 250". The second
        // game is left as created and has no spins, so it shows a blank end, 0/0 counts and
        // "Amount lost: 0".
        game.setStatus(1);
        game.setEndGameDateTime("2026-12-01 23:30:00");
        db().getGameAlgo2Dao().insertOrUpdate(game);
        int open = addAlgo2Game(addTable("Casino Two", "Table 2"), list(1, 2, 3), list(4, 5, 6));

        Algo2PreviousGameActivity activity = open();
        assertEquals(Arrays.asList(
                "Game " + ended + " | Casino One | Table 1 | Started: 01 Dec 2026 08:00 PM"
                        + " | Ended: 01 Dec 2026 11:30 PM | Total wins: 2/3 , Total losses: 1/3 | Amount won: 250",
                "Game " + open + " | Casino Two | Table 2 | Started: 01 Dec 2026 08:00 PM"
                        + " | Ended:  | Total wins: 0/0 , Total losses: 0/0 | Amount lost: 0"), rows(activity));

        // Tapping the first row passes the game id as a string extra rather than an int.
        tapRow(activity, 0, 0);
        Algo2PreviousGameDetailActivity detail = startNext(activity, Algo2PreviousGameDetailActivity.class);
        assertEquals(String.valueOf(ended), detail.getIntent().getStringExtra("GAME_ID"));
    }

    @Test
    public void deletesAGameOnlyAfterYesAndKeepsItsRow() {
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        Algo2PreviousGameActivity activity = open();

        tapRow(activity, 0, R.id.iv_delete);
        // Answering no keeps both the row and the record's delete flag at 0.
        tapPrompt(activity.getString(R.string.no));
        assertEquals(1, rows(activity).size());
        assertEquals(0, db().getGameAlgo2Dao().getGameAlgo2Data(gameId).getIsdeleted());

        tapRow(activity, 0, R.id.iv_delete);
        // Answering yes sets the flag to 1 and drops the row, yet the record can still be read by
        // id, so the list filters on the flag.
        tapPrompt(activity.getString(R.string.yes));
        assertEquals(0, rows(activity).size());
        assertEquals(1, db().getGameAlgo2Dao().getGameAlgo2Data(gameId).getIsdeleted());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(activity.getString(R.string.no_previous_game_available), text(activity, R.id.tv_no_data));
        // A fresh load confirms that the flagged game stays out of the list.
        assertEquals(0, rows(open()).size());
    }

    @Test
    public void saysSoWhenThereIsNoGame() {
        Algo2PreviousGameActivity activity = open();
        assertEquals(activity.getString(R.string.no_previous_game_available), text(activity, R.id.tv_no_data));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }
}
