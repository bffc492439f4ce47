/*
 * Tests the hot pick that follows the cold pick in the second algorithm. Next scores the cold and
 * hot numbers together and shows the score in a Play or Don't play prompt. The expected message
 * and score differ between the two Play tests. Play either creates a game at round 1, or, with a
 * game id already stored, updates that game and moves its round on. It then opens the previous-top
 * screen. Don't play returns to the table list and stores nothing.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;
import android.os.Bundle;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.ui.CasinoTableListActivity;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Algo2ChooseHotNumberActivityTest extends AppTestCase {

    // Started as the cold pick starts it.
    private static Algo2ChooseHotNumberActivity startFor(int tableId, ArrayList<Integer> cold) {
        // Both the table id and the cold list travel in one bundle put on the starting intent.
        Bundle extras = new Bundle();
        extras.putInt("TABLE_ID", tableId);
        extras.putSerializable("COLD_NUMBER_LIST", cold);
        return start(Algo2ChooseHotNumberActivity.class, new Intent().putExtras(extras));
    }

    private static void pickAndGoOn(Algo2ChooseHotNumberActivity screen, int... numbers) {
        for (int number : numbers)
            tapRow(screen, number, 0);
        screen.findViewById(R.id.btnNext).performClick();
    }

    private static void assertPrompt(Algo2ChooseHotNumberActivity screen, int message, double score) {
        // Formats the expected score to one decimal, e.g. 45 / 37.0 * 7 ≈ 8.51 shows as 8.5, and
        // compares it with the latest dialog's message.
        String expected = screen.getString(message, String.format("%.1f", score));
        assertEquals(expected, text(latestDialog(), R.id.mMessageText));
    }

    @Test
    public void playStartsAGameOnAGoodTable() {
        int tableId = addTable("Casino One", "Table 1");
        // Six numbers six wheel places apart: no neighbour penalties, so the score is 6 * 5.
        Algo2ChooseHotNumberActivity screen = startFor(tableId, list(0, 2, 13));
        pickAndGoOn(screen, 29, 10, 20);
        // The prompt uses play_dialog_message_ filled with that sum, 30.0.
        assertPrompt(screen, R.string.play_dialog_message_, 30.0);
        tapPrompt(screen.getString(R.string.play));

        int gameId = PreferenceUtils.getInstance().getGameId();
        // No game was stored before, so Play creates one and stores its id with round 1.
        assertEquals(1, PreferenceUtils.getInstance().getRound());
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        assertEquals(tableId, game.getCasinoTableId());
        assertEquals(list(0, 2, 13), game.getLatestColdNumberList());
        assertEquals(list(29, 10, 20), game.getLatestHotNumberList());
        assertEquals(Const.getInstance().wheelNumberArrayList, game.getWheelNumberSequenceList());
        // The previous-top screen is asked to show its play button.
        assertTrue(shadowOf(screen).peekNextStartedActivity().getBooleanExtra("IS_PLAY_BUTTON_DISPLAY", false));
        startNext(screen, Algo2PreviousTopNumberActivity.class);
    }

    @Test
    public void playOnALowScoreAdvancesTheStoredGame() {
        int tableId = addTable("Casino One", "Table 1");
        int gameId = addAlgo2Game(tableId, list(1, 2, 3), list(4, 5, 6));
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(2);

        // Seven wheel neighbours in a row: penalties take the sum of 37 * 5 down to 45.
        Algo2ChooseHotNumberActivity screen = startFor(tableId, list(0, 32, 15));
        pickAndGoOn(screen, 19, 4, 21, 2);
        // Here the prompt uses play_dialog_message and the sum scaled by seven numbers over 37: 45
        // / 37 × 7 ≈ 8.5.
        assertPrompt(screen, R.string.play_dialog_message, 45 / 37.0 * 7);
        tapPrompt(screen.getString(R.string.play));

        // A game id was stored, so Play updates that game instead of adding one: same id, one row,
        // round 2 moved to 3, latest lists replaced.
        assertEquals(gameId, PreferenceUtils.getInstance().getGameId());
        assertEquals(3, PreferenceUtils.getInstance().getRound());
        assertEquals(1, db().getGameAlgo2Dao().getAllGameAlgo2Data().size());
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        assertEquals(tableId, game.getCasinoTableId());
        assertEquals(list(0, 32, 15), game.getLatestColdNumberList());
        assertEquals(list(19, 4, 21, 2), game.getLatestHotNumberList());
        startNext(screen, Algo2PreviousTopNumberActivity.class);
    }

    @Test
    public void needsThreeOrFourPicksAndDontPlayReturnsToTheTables() {
        Algo2ChooseHotNumberActivity screen = startFor(addTable("Casino One", "Table 1"), list(0, 2, 13));
        // Two hot picks are refused with a toast, and nothing is started.
        pickAndGoOn(screen, 29, 10);
        assertEquals(screen.getString(R.string.please_select_four_hot_number_algo_2), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        pickAndGoOn(screen, 20);
        // A third pick passes Next; Don't play opens the table list in a new, cleared task, leaves
        // no game id and stores no game.
        tapPrompt(screen.getString(R.string.dont_play));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CasinoTableListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        assertEquals(0, PreferenceUtils.getInstance().getGameId());
        assertTrue(db().getGameAlgo2Dao().getAllGameAlgo2Data().isEmpty());
    }
}
