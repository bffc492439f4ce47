/*
 * Tests the second algorithm's spin entry screen for a game already in round 2, reached through
 * Play on the previous-top screen. The setup stores a round-1 spin with the game's first picks. It
 * then replaces the game's latest cold and hot lists, so each new spin can be seen to carry the
 * picks current when it is stored. Results are read from the list rows and from the database per
 * round. enter and the edit step call idle before anything is read back.
 */
package com.talridex.ui.Algorithem2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Algo2AddSpinActivityTest extends AppTestCase {
    private int gameId;

    @Before
    public void openGameInRound2() {
        // Round 1 uses cold 1, 2, 3 and hot 4, 5, 6; the spin 7 stored there must keep those lists
        // after the game's picks change.
        gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(1, 2, 3), list(4, 5, 6));
        addAlgo2Spins(gameId, 1, 7);
        // New picks for round 2, as Algo2ChooseHotNumberActivity stores them.
        GameAlgo2 game = db().getGameAlgo2Dao().getGameAlgo2Data(gameId);
        game.setLatestColdNumberList(list(7, 8, 9));
        game.setLatestHotNumberList(list(10, 11, 12, 13));
        db().getGameAlgo2Dao().insertOrUpdate(game);
        PreferenceUtils.getInstance().setGameId(gameId);
        // The spin screen reads the game id and round 2 from here; its title and the stored round
        // are checked against them.
        PreferenceUtils.getInstance().setRound(2);
    }

    /**
     * Opens the spin screen through the previous-top screen with its play button shown, the way
     * the hot pick leads there.
     */
    private Algo2AddSpinActivity open() {
        Algo2PreviousTopNumberActivity top = start(Algo2PreviousTopNumberActivity.class,
                new Intent().putExtra("IS_PLAY_BUTTON_DISPLAY", true));
        top.findViewById(R.id.btn_play).performClick();
        return startNext(top, Algo2AddSpinActivity.class);
    }

    private static void enter(Algo2AddSpinActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.et_score)).setText(number);
        activity.findViewById(R.id.tv_add).performClick();
        idle();
    }

    private List<GameRoundSpinAlgo2> round2() {
        return db().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(2, gameId);
    }

    @Test
    public void storesSpinsOfTheStoredRoundWithTheLatestPicksAndEditsThem() {
        Algo2AddSpinActivity activity = open();
        assertEquals("Round 2", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, PreferenceUtils.getInstance().getRound());
        // Both 17 and 0 are accepted and stored under round 2, in entry order.
        enter(activity, "17");
        enter(activity, "0");

        assertEquals(Arrays.asList("Spin 1 | 17", "Spin 2 | 0"), rows(activity));
        GameRoundSpinAlgo2 spin = round2().get(0);
        assertEquals(17, spin.getNumber());
        assertEquals(list(7, 8, 9), spin.getColdNumberList());
        assertEquals(list(10, 11, 12, 13), spin.getHotNumberList());
        assertEquals(list(1, 2, 3), db().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(1, gameId).get(0).getColdNumberList());

        // Editing replaces the number in place: still two spins, and the edited one keeps the cold
        // list it was stored with.
        tapRow(activity, 0, R.id.iv_edit);
        Dialog dialog = latestDialog();
        assertEquals("Spin 1", text(dialog, R.id.tv_title));
        ((EditText) dialog.findViewById(R.id.et_number)).setText("36");
        dialog.findViewById(R.id.btn_edit).performClick();
        idle();
        assertEquals("Spin 1 | 36", rows(activity).get(0));
        assertEquals(2, round2().size());
        assertEquals(36, round2().get(0).getNumber());
        assertEquals(list(7, 8, 9), round2().get(0).getColdNumberList());
    }

    @Test
    public void refusesEmptyAndOutOfRangeNumbers() {
        Algo2AddSpinActivity activity = open();
        enter(activity, "");
        assertEquals(activity.getString(R.string.please_enter_score), ShadowToast.getTextOfLatestToast());
        enter(activity, "37");
        assertEquals(activity.getString(R.string.invalid_score_message), ShadowToast.getTextOfLatestToast());
        assertTrue(round2().isEmpty());
        // With nothing stored after the empty input and the 37, the empty-list message shows.
        assertEquals(activity.getString(R.string.no_score_available_please_add_your_score), text(activity, R.id.tv_no_data));

        enter(activity, "5");
        tapRow(activity, 0, R.id.iv_edit);
        // The edit dialog applies the same checks: 37 and empty input keep it open, and the stored
        // 5 is unchanged.
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText("37");
        dialog.findViewById(R.id.btn_edit).performClick();
        assertEquals(activity.getString(R.string.invalid_score_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_number)).setText("");
        dialog.findViewById(R.id.btn_edit).performClick();
        assertEquals(activity.getString(R.string.please_enter_score), ShadowToast.getTextOfLatestToast());
        assertEquals(5, round2().get(0).getNumber());
    }

    @Test
    public void generatesFromTenSpinsOnly() {
        // Nine round-2 spins are stored before the screen opens, so one more entry reaches ten.
        addAlgo2Spins(gameId, 2, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        Algo2AddSpinActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_add_number).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_generate).getVisibility());

        enter(activity, "10");
        assertEquals(View.GONE, activity.findViewById(R.id.rl_add_number).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_generate).getVisibility());
        // Generate opens the new top numbers screen and leaves the stored round at 2.
        activity.findViewById(R.id.btn_generate).performClick();
        assertEquals(Algo2NewTopNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, PreferenceUtils.getInstance().getRound());
    }

    @Test
    public void backAsksToEndTheSession() {
        Algo2AddSpinActivity activity = open();
        // Back asks whether to end the session instead of leaving; No keeps the screen open and
        // the game id stored.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.end_session_message),
                text(ShadowAlertDialog.getLatestAlertDialog(), R.id.mMessageText));
        tapPrompt(activity.getString(R.string.no));
        assertFalse(activity.isFinishing());
        assertEquals(gameId, PreferenceUtils.getInstance().getGameId());
    }
}
