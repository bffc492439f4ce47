/*
 * Robolectric tests for the screen shown between rounds. It scores every stored spin against the
 * cold and hot picks in force when that spin was entered, and shows totals for the whole game and
 * for the current round. It also lists the top numbers of the latest picks and decides what the
 * next-round button does. The setup stores a game on one table and sets the round to 2. Each test
 * adds spins per round, and some replace the game's latest picks before starting the screen.
 */
package com.talridex.ui.Algorithem2;

import android.content.Intent;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Algo2NewTopNumberActivityTest extends AppTestCase {
    /**
     * Kept so the new-picks test can check that this table id reaches the pick screen.
     */
    private int tableId;
    private int gameId;

    @Before
    public void openGame() {
        tableId = addTable("Casino One", "Table 1");
        // Top numbers of these picks: 0 2 4 12 13 14 15 16 17 23.
        gameId = addAlgo2Game(tableId, list(1, 2, 3), list(4, 5, 6));
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(2);
    }

    private static List<String> numbers(Algo2NewTopNumberActivity activity) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows(activity))
            numbers.add(row.substring(row.indexOf(" | ") + 3));
        return numbers;
    }

    @Test
    public void showsTotalAndCurrentRoundScoresAndOpensTheNextRound() {
        // In round 1, spins 14, 1, 36, 7 give one win (14). In round 2, spins 0, 16, 5 give two
        // wins (0, 16). That makes totals of 3 wins and 4 losses, while the current round, 2,
        // shows 2 wins and 1 loss.
        addAlgo2Spins(gameId, 1, 14, 1, 36, 7);
        addAlgo2Spins(gameId, 2, 0, 16, 5);
        Algo2NewTopNumberActivity activity = start(Algo2NewTopNumberActivity.class);

        assertEquals(activity.getString(R.string.total_wins, "3"), text(activity, R.id.tv_win_total));
        assertEquals(activity.getString(R.string.total_losses, "4"), text(activity, R.id.tv_loss_total));
        assertEquals(activity.getString(R.string.current_wins, "2"), text(activity, R.id.tv_win));
        assertEquals(activity.getString(R.string.current_losses, "1"), text(activity, R.id.tv_loss));

        // The button moves the stored round to 3 before opening the spin screen, which then has no
        // spins for that round.
        activity.findViewById(R.id.next_round).performClick();
        assertEquals(3, PreferenceUtils.getInstance().getRound());
        Algo2AddSpinActivity spins = startNext(activity, Algo2AddSpinActivity.class);
        assertEquals("Round 3", spins.getSupportActionBar().getTitle().toString());
        assertEquals(0, rows(spins).size());
    }

    @Test
    public void scoresEachSpinByItsOwnPicksAndListsTheLatestTopNumbers() {
        // These five round-2 spins are added while the first picks are still the latest: 14, 0 and
        // 16 win, while 7 and 5 lose.
        addAlgo2Spins(gameId, 2, 14, 0, 16, 7, 5);
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        // Top numbers of the new picks: 3 7 8 10 11 12 13 14 18 24.
        game.setLatestColdNumberList(list(7, 8, 9));
        game.setLatestHotNumberList(list(10, 11, 12));
        // Replacing the picks after the spins must not rescore them. Under the new top numbers
        // only 14 and 7 would win, so the asserted 3 wins and 2 losses show that each spin keeps
        // its own picks.
        db().getGameAlgo2Dao().insertOrUpdate(game);
        Algo2NewTopNumberActivity activity = start(Algo2NewTopNumberActivity.class);

        assertEquals(activity.getString(R.string.total_wins, "3"), text(activity, R.id.tv_win_total));
        assertEquals(activity.getString(R.string.current_losses, "2"), text(activity, R.id.tv_loss));
        // The list opens in ascending order with the new picks' top numbers, and one sort tap
        // turns it descending.
        assertEquals(activity.getString(R.string.ascending_number_order), text(activity, R.id.tv_order_text));
        assertEquals("[3, 7, 8, 10, 11, 12, 13, 14, 18, 24]", numbers(activity).toString());
        shadowOf(activity).clickMenuItem(R.id.menu_sort);
        assertEquals(activity.getString(R.string.descending_number_order), text(activity, R.id.tv_order_text));
        assertEquals("[24, 18, 14, 13, 12, 11, 10, 8, 7, 3]", numbers(activity).toString());
    }

    @Test
    public void offersNewPicksEveryThirtySpins() {
        // Ten spins in each of rounds 1 to 3 make thirty, and at that count the next-round button
        // asks before advancing.
        for (int round = 1; round <= 3; round++)
            addAlgo2Spins(gameId, round, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        PreferenceUtils.getInstance().setRound(3);

        Algo2NewTopNumberActivity activity = start(Algo2NewTopNumberActivity.class);
        activity.findViewById(R.id.next_round).performClick();
        assertEquals(activity.getString(R.string.new_cold_and_hot_number_message),
                text(ShadowAlertDialog.getLatestAlertDialog(), R.id.mMessageText));
        // Answering yes opens the cold-number pick for the same table and leaves the round at 3.
        tapPrompt(activity.getString(R.string.yes));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Algo2ChooseColdNumberActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(tableId, intent.getIntExtra("TABLE_ID", 0));
        assertEquals(3, PreferenceUtils.getInstance().getRound());

        // Tapping again and answering no moves the round to 4 and goes straight to spin entry.
        activity.findViewById(R.id.next_round).performClick();
        tapPrompt(activity.getString(R.string.no));
        assertEquals(4, PreferenceUtils.getInstance().getRound());
        startNext(activity, Algo2AddSpinActivity.class);
    }
}
