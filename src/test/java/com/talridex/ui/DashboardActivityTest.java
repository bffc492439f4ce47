/*
 * Robolectric tests for the dashboard's totals and tiles. Games are stored with picks 1 to 6, a
 * chosen amount and status, and round-1 spins. The dashboard then shows wins, losses, a
 * whole-number win percentage, and the net amount with a won, lost or neutral label. Deleted games
 * are left out, and the figures are recomputed on resume. The last test maps each tile to the
 * screen and type extra it starts.
 */
package com.talridex.ui;

import android.content.Intent;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.ui.Algorithem2.previous_game.Algo2PreviousGameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DashboardActivityTest extends AppTestCase {

    // Cold 1,2,3 and hot 4,5,6 give the top numbers 0,2,4,12,13,14,15,16,17,23.
    private static int addGame(int amount, int status, Integer... spins) {
        int id = addAlgo2Game(addTable("Casino One", "Table " + amount), list(1, 2, 3), list(4, 5, 6));
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(id);
        game.setAmount(amount);
        game.setStatus(status);
        db().getGameAlgo2Dao().insertOrUpdate(game);
        // When no spins are passed, the game adds only its amount to the totals, as the resume
        // test's last game does.
        addAlgo2Spins(id, 1, spins);
        return id;
    }

    private static void assertShown(DashboardActivity dashboard, String wins, String losses, String percent, String amount, int label) {
        // Pending main-thread work runs before any view is read, so figures posted after start are
        // in place.
        idle();
        assertEquals(wins, text(dashboard, R.id.tv_total_spin_win));
        assertEquals(losses, text(dashboard, R.id.tv_total_spin_loss));
        assertEquals(percent, text(dashboard, R.id.tv_total_win_percent));
        assertEquals(amount, text(dashboard, R.id.tv_total_amount_win_loss));
        assertEquals(dashboard.getString(label), text(dashboard, R.id.tv_text_total_amount_win_loss));
    }

    @Test
    public void showsSpinStatsAndNetAmountOfStoredGames() {
        // Of spins 14, 16 and 7, only 14 and 16 are top numbers. That gives 2 wins and 1 loss, and
        // 2 of 3 shows as 66% because the percentage is truncated, not rounded.
        addGame(50, 1, 14, 16, 7);

        DashboardActivity dashboard = start(DashboardActivity.class);

        assertShown(dashboard, "2", "1", "66%", "50 units", R.string.amount_won_);
    }

    @Test
    public void netsLossesLeavesOutDeletedGamesAndRecomputesOnResume() {
        // Status 0 with amount 20 counts as a loss, shown as -20.
        addGame(20, 0, 7, 9, 14);
        // All three of these spins would win and its 1000 would swamp the net, so the expected
        // figures prove a deleted game is excluded.
        int deleted = addGame(1000, 1, 0, 2, 4);
        db().getGameAlgo2Dao().deleteGameAlgo2FromDb(deleted);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Only the first game counts: 14 wins while 7 and 9 lose, and 1 of 3 shows as 33%.
        assertShown(controller.get(), "1", "2", "33%", "-20 units", R.string.amount_loss_);

        // A won game of 20 with no spins cancels the loss. The net 0 shows without "units" and
        // with the neutral label, while the spin figures stay the same.
        addGame(20, 1);
        controller.pause().resume();
        assertShown(controller.get(), "1", "2", "33%", "0", R.string.amount_won_loss);
    }

    @Test
    public void tilesOpenTheirScreens() {
        DashboardActivity dashboard = start(DashboardActivity.class);
        int[] tiles = {R.id.ll_new_game, R.id.ll_previous_game, R.id.ll_features, R.id.ll_instruction};
        Class<?>[] screens = {CasinoTableListActivity.class, Algo2PreviousGameActivity.class, InstructionActivity.class, InstructionActivity.class};
        // The last two tiles open the same screen and differ only by this type extra, whose
        // spelling matches the value the instruction screen test uses.
        String[] types = {null, null, "NEW_FEARURS", "INSTRUCTION"};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("TYPE"));
        }
    }
}
