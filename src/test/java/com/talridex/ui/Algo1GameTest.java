/*
 * Walks the first algorithm's game across its screens. The flow chooses four hot numbers for a
 * table, enters and edits ten initial spins, and shows the top 19. It then plays rounds of ten
 * spins and ends the session with an amount. startNext opens the activity the previous screen
 * started, so the screens run in the order a player sees them. PreferenceUtils holds the current
 * game id and round that the screens share. Some tests write the game and spins straight to the
 * database and start mid-flow. Ending a session is checked when an algo-2 game has the same id,
 * and only the algo-1 row changes.
 */
package com.talridex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.utils.Const;
import com.talridex.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hot numbers 0, 34, 10 and 22 sit 9 apart on the wheel, so their neighbourhoods do not overlap:
 * 4, 21 and 36 get no neighbour score and stay out of the top 19 unless spun; ten initial 4s put 4 first.
 */
public class Algo1GameTest extends AppTestCase {

    /**
     * Ascending order: the numbers are tapped as 0, 34, 10, 22, yet the extra and the stored list
     * must equal this list, so the chosen hot numbers come out sorted.
     */
    private static final ArrayList<Integer> HOT = list(0, 10, 22, 34);

    @Test
    public void picksFourHotNumbersAndStoresTheInitialSpins() {
        int tableId = addTable("Casino One", "Table 1");
        Intent pick = new Intent().putExtra("TABLE_ID", tableId);
        ChooseHotNumberActivity choose = start(ChooseHotNumberActivity.class, pick);
        // Three picks only: Next must show the four-numbers toast and start nothing.
        for (int number : new int[]{0, 34, 10})
            tapRow(choose, number, 0);
        choose.findViewById(R.id.btnNext).performClick();
        assertEquals(choose.getString(R.string.please_select_four_hot_number), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        tapRow(choose, 22, 0);
        // The fourth pick, 22, completes the set; tapping 5 as a fifth is refused with the limit
        // toast, so the extra below still holds four numbers.
        tapRow(choose, 5, 0);
        assertEquals(choose.getString(R.string.hot_number_limit_message), ShadowToast.getTextOfLatestToast());
        choose.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(choose).peekNextStartedActivity();
        assertEquals(HOT, next.getSerializableExtra("HOT_NUMBER_LIST"));
        // A cell bound again to another number shows that number's own selection.
        RecyclerView grid = choose.findViewById(R.id.recyclerView);
        // Cell 0 was tapped and so is selected; binding it to position 1, never tapped, must clear
        // that state, so selection follows the bound item and not the reused view.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        grid.getAdapter().bindViewHolder(cell, 1);
        assertFalse(cell.itemView.findViewById(R.id.tv_number).isSelected());

        AddInitialSpinActivity initial = startNext(choose, AddInitialSpinActivity.class);
        // Nine spins, eight 4s and one 36, keep Generate hidden; the tenth spin shows it.
        enterSpins(initial, 4, 4, 4, 4, 4, 4, 4, 4, 36);
        assertEquals(View.GONE, initial.findViewById(R.id.btn_generate).getVisibility());
        enterSpins(initial, 4);
        assertEquals(View.VISIBLE, initial.findViewById(R.id.btn_generate).getVisibility());
        // Row index 8 is the ninth spin, the 36; editing it to 4 makes all ten spins 4, which the
        // loop below checks in the database.
        tapRow(initial, 8, R.id.iv_edit);
        Dialog edit = latestDialog();
        assertEquals("Spin 9", text(edit, R.id.tv_title));
        ((EditText) edit.findViewById(R.id.et_number)).setText("4");
        edit.findViewById(R.id.btn_edit).performClick();
        assertEquals("Spin 9 | 4", rows(initial).get(8));
        initial.findViewById(R.id.btn_generate).performClick();

        // Generate saves the game and leaves its id and round 0 in PreferenceUtils for the later
        // screens.
        int gameId = PreferenceUtils.getInstance().getGameId();
        assertEquals(0, PreferenceUtils.getInstance().getRound());
        Game game = db().getGameDao().getGameData(gameId);
        assertEquals(tableId, game.getCasinoTableId());
        assertEquals(HOT, game.getHotNumberList());
        assertEquals(Const.getInstance().wheelNumberArrayList, game.getWheelNumberSequenceList());
        assertNotNull(game.getStartGameDateTime());
        java.util.List<GameRoundSpin> spins = db().getGameRoundSpinDao().getGameRoundSpinFromGameId(gameId);
        assertEquals(10, spins.size());
        for (GameRoundSpin spin : spins) {
            assertEquals(4, spin.getNumber());
            assertEquals(0, spin.getRound());
        }

        // The top list screen is told it was opened from the initial spins.
        assertEquals("INITIAL_SPIN", shadowOf(initial).peekNextStartedActivity().getStringExtra("IS_FROM"));
        PreviousTopNumberActivity top = startNext(initial, PreviousTopNumberActivity.class);
        assertEquals(19, rows(top).size());
        // Ten spins of 4, at 2 points each and with no neighbour score, give the 20 in the first
        // row; the 10 matches the ten spins.
        assertEquals("1 | 4 | " + top.getString(R.string.total_score_title, "20", "10"), rows(top).get(0));
        assertEquals(View.VISIBLE, top.findViewById(R.id.btn_play).getVisibility());

        // Back on the initial spins, Generate stores the same game again, with the spin added since.
        enterSpins(initial, 36);
        // The initial-spin screen is still open under the top list, so a further spin and Generate
        // reuse the stored game id instead of adding a game: still one game, now with 11 spins.
        initial.findViewById(R.id.btn_generate).performClick();
        assertEquals(gameId, PreferenceUtils.getInstance().getGameId());
        assertEquals(1, db().getGameDao().getAllGameData().size());
        assertEquals(11, db().getGameRoundSpinDao().getGameRoundSpinFromGameId(gameId).size());
    }

    @Test
    public void playsRoundsScoredAgainstThePreviousTopNumbers() {
        // Builds the state Generate would leave: a game with ten initial 4s, its id and round 0 in
        // PreferenceUtils.
        int gameId = addAlgo1Game(addTable("Casino One", "Table 1"), HOT);
        addAlgo1Spins(gameId, 0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4);
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(0);
        PreviousTopNumberActivity top = start(PreviousTopNumberActivity.class, new Intent().putExtra("IS_FROM", "INITIAL_SPIN"));
        top.findViewById(R.id.btn_play).performClick();

        AddSpinActivity spins = startNext(top, AddSpinActivity.class);
        // After Play the stored round is 1 and the title shows it.
        assertEquals(1, PreferenceUtils.getInstance().getRound());
        assertEquals("Round 1", spins.getSupportActionBar().getTitle().toString());
        enterSpins(spins, 4, 4, 4, 4, 4, 4, 4, 36, 36);
        assertEquals(View.VISIBLE, spins.findViewById(R.id.rl_add_number).getVisibility());
        assertEquals(View.GONE, spins.findViewById(R.id.btn_generate).getVisibility());
        // The tenth spin hides the entry row, and all ten spins are already stored under round 1
        // before Generate is pressed.
        enterSpins(spins, 36);
        assertEquals(View.GONE, spins.findViewById(R.id.rl_add_number).getVisibility());
        assertEquals(10, db().getGameRoundSpinDao().getGameRoundSpin(1, gameId).size());
        spins.findViewById(R.id.btn_generate).performClick();

        NewTopNumberActivity result = startNext(spins, NewTopNumberActivity.class);
        // Round 1 has seven 4s, in the round-0 top list, and three 36s, outside it: 7 wins and 3
        // losses, equal to the totals in the first round.
        assertTotals(result, 7, 3, 7, 3);
        assertEquals(19, rows(result).size());
        result.findViewById(R.id.next_round).performClick();

        // 36, spun three times in round 1, has entered the top list; 21 is still out of it
        spins = startNext(result, AddSpinActivity.class);
        assertEquals("Round 2", spins.getSupportActionBar().getTitle().toString());
        assertEquals(0, rows(spins).size());
        enterSpins(spins, 36, 36, 36, 36, 36, 21, 21, 21, 21, 21);
        spins.findViewById(R.id.btn_generate).performClick();
        // Round 2: five 36s, now in the list, win and five 21s lose, so the current count is 5 and
        // 5, and the totals are 7+5=12 wins and 3+5=8 losses.
        assertTotals(startNext(spins, NewTopNumberActivity.class), 12, 8, 5, 5);
    }

    @Test
    public void recreatingTheSpinScreenKeepsItsRound() {
        PreferenceUtils.getInstance().setGameId(addAlgo1Game(addTable("Casino One", "Table 1"), HOT));
        ActivityController<AddSpinActivity> controller = Robolectric.buildActivity(AddSpinActivity.class).setup();
        enterSpins(controller.get(), 4, 36);

        // Saving and rebuilding the screen from the bundle must keep round 1 and both spins
        // already entered, without moving the round on.
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        AddSpinActivity spins = Robolectric.buildActivity(AddSpinActivity.class).setup(state).get();
        assertEquals(1, PreferenceUtils.getInstance().getRound());
        assertEquals("Round 1", spins.getSupportActionBar().getTitle().toString());
        assertEquals(2, rows(spins).size());
    }

    @Test
    public void endSessionStoresTheAmountOnTheAlgo1GameOnly() {
        int tableId = addTable("Casino One", "Table 1");
        int algo2Id = addAlgo2Game(tableId, list(1, 2, 3), list(4, 5, 6));
        int gameId = addAlgo1Game(tableId, HOT);
        // The algo-2 game was inserted first, yet the algo-1 game gets the same id, so ending the
        // session is checked against both rows.
        assertEquals(algo2Id, gameId);
        addAlgo1Spins(gameId, 0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4);
        addAlgo1Spins(gameId, 1, 4, 4, 4, 36);
        PreferenceUtils.getInstance().setGameId(gameId);
        PreferenceUtils.getInstance().setRound(1);

        NewTopNumberActivity screen = start(NewTopNumberActivity.class);
        shadowOf(screen).clickMenuItem(R.id.menu_end_session);
        tapPrompt(screen.getString(R.string.yes));
        Dialog amount = latestDialog();
        // Round 1 holds three 4s, in the round-0 top list, and one 36, outside it, so the dialog
        // shows 3/4 wins and 1/4 losses.
        assertEquals(screen.getString(R.string.total_wins, "3/4"), text(amount, R.id.tv_win_total));
        assertEquals(screen.getString(R.string.total_losses, "1/4"), text(amount, R.id.tv_loss_total));
        amount.findViewById(R.id.btn_done).performClick();
        // Done with no amount entered is refused with a toast and opens nothing.
        assertEquals(screen.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((SwitchCompat) amount.findViewById(R.id.sw_switch)).setChecked(false);
        ((EditText) amount.findViewById(R.id.et_won_amount)).setText("250");
        amount.findViewById(R.id.btn_done).performClick();

        // With the switch off and 250 entered, Done stores the amount, status 0 and an end time on
        // the algo-1 game only.
        Game game = db().getGameDao().getGameData(gameId);
        assertEquals(250, game.getAmount());
        assertEquals(0, game.getStatus());
        assertNotNull(game.getEndGameDateTime());
        GameAlgo2 algo2 = db().getGameAlgo2Dao().getGameAlgo2Data(algo2Id);
        assertEquals(0, algo2.getAmount());
        assertNull(algo2.getEndGameDateTime());
        // Ending also resets the stored game id and round to 0, and the dashboard opens with
        // CLEAR_TASK, dropping the game screens from the task.
        assertEquals(0, PreferenceUtils.getInstance().getGameId());
        assertEquals(0, PreferenceUtils.getInstance().getRound());
        Intent dashboard = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Formats each expected label from its string resource with the count, so only the numbers are
     * checked, not the wording.
     */
    private static void assertTotals(Activity screen, int wins, int losses, int currentWins, int currentLosses) {
        assertEquals(screen.getString(R.string.total_wins, String.valueOf(wins)), text(screen, R.id.tv_win_total));
        assertEquals(screen.getString(R.string.total_losses, String.valueOf(losses)), text(screen, R.id.tv_loss_total));
        assertEquals(screen.getString(R.string.current_wins, String.valueOf(currentWins)), text(screen, R.id.tv_win));
        assertEquals(screen.getString(R.string.current_losses, String.valueOf(currentLosses)), text(screen, R.id.tv_loss));
    }

    /**
     * Types each number into the score field and taps Add, one spin at a time; it does not check
     * whether each add was accepted.
     */
    private static void enterSpins(Activity screen, int... numbers) {
        for (int number : numbers) {
            ((EditText) screen.findViewById(R.id.et_score)).setText(String.valueOf(number));
            screen.findViewById(R.id.tv_add).performClick();
        }
    }

}
