/*
 * Checks how an algorithm-2 session ends from the spin screen. Setup stores a game with spins in
 * two rounds, marks it as the open session in preferences and opens the screen. endSession picks
 * the menu item and confirms, then done types an amount and taps Done. Each test then reads the
 * game back from the database and checks the preferences and the next started screen.
 */
package com.talridex;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.ui.Algorithem2.Algo2AddSpinActivity;
import com.talridex.ui.DashboardActivity;
import com.talridex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTestCase {
    private int gameId;
    /**
     * Started only after the game, spins and preferences are stored.
     */
    private Algo2AddSpinActivity activity;

    @Before
    public void openSession() {
        gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        // 14 and 0 are among the picks' top numbers, 1 is not.
        addAlgo2Spins(gameId, 1, 14, 1);
        addAlgo2Spins(gameId, 2, 0);
        // The tests expect these values to go back to 0 once the end is done, and to stay as set
        // while it is refused.
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(2);
        activity = start(Algo2AddSpinActivity.class);
    }

    /**
     * The Yes on the confirm prompt opens the end-of-session dialog, which is then the latest
     * dialog and holds the totals, the amount field and Done.
     */
    private Dialog endSession() {
        shadowOf(activity).clickMenuItem(R.id.menu_end_session_algo_2);
        tapPrompt(activity.getString(R.string.yes));
        return latestDialog();
    }

    /**
     * Idling lets the work that Done posts to the main looper finish before the caller asserts.
     */
    private static void done(Dialog dialog, String amount) {
        ((EditText) dialog.findViewById(R.id.et_won_amount)).setText(amount);
        dialog.findViewById(R.id.btn_done).performClick();
        idle();
    }

    /**
     * Read from the database on every call, so each assertion sees what Done stored.
     */
    private GameAlgo2 game() {
        return db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
    }

    @Test
    public void endingTheSessionStoresTheWinAndReturnsToTheDashboard() {
        Dialog dialog = endSession();
        // Both rounds count together: three spins in all, two of them wins, giving 2/3 and 1/3.
        assertEquals(activity.getString(R.string.total_wins, "2/3"), text(dialog, R.id.tv_win_total));
        assertEquals(activity.getString(R.string.total_losses, "1/3"), text(dialog, R.id.tv_loss_total));
        done(dialog, "250");

        assertEquals(250, game().getAmount());
        // Status 1 with the switch left as the dialog opens it; the other test gets 0 with it off.
        assertEquals(1, game().getStatus());
        // The same yyyy-MM-dd HH:mm:ss form the games' start times use.
        assertTrue(game().getEndGameDateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(0, PreferenceUtils.getInstance().getGameId());
        assertEquals(0, PreferenceUtils.getInstance().getRound());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noKeepsTheSessionAnEmptyAmountIsRefusedAndSwitchOffIsALoss() {
        shadowOf(activity).clickMenuItem(R.id.menu_end_session_algo_2);
        tapPrompt(activity.getString(R.string.no));
        // After No the latest dialog has no Done button, so the end-of-session dialog never
        // opened.
        assertNull(latestDialog().findViewById(R.id.btn_done));

        Dialog dialog = endSession();
        // A blank amount is refused with a toast, and nothing is stored or cleared.
        done(dialog, " ");
        assertEquals(activity.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        assertNull(game().getEndGameDateTime());
        assertEquals(gameId, PreferenceUtils.getInstance().getGameId());
        assertEquals(2, PreferenceUtils.getInstance().getRound());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CompoundButton) dialog.findViewById(R.id.sw_switch)).setChecked(false);
        done(dialog, "80");
        assertEquals(80, game().getAmount());
        // With the switch off the amount is still stored and the session still cleared, but the
        // status is 0.
        assertEquals(0, game().getStatus());
        assertEquals(0, PreferenceUtils.getInstance().getGameId());
    }
}
