/*
 * Robolectric tests for the first algorithm's history screens, where games carry a fixed list of
 * hot numbers. The setup stores two games on one table: an ended game with ten initial spins, four
 * round-1 spins and one round-2 spin, and an open game with only initial spins. The tests walk
 * from the game list to a game's rounds, a round's spins and that round's top-number ranking. They
 * also check soft delete, the three-way sort and the empty-round message.
 */
package com.talridex.ui.previous_game;

import android.content.Intent;
import android.view.View;

import com.talridex.AppTestCase;
import com.talridex.R;
import com.talridex.database.model.Game;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Game 1 is played and ended; game 2 has only its initial spins. With hot numbers 0, 10, 22 and 34,
 * ten initial 4s keep 4 first in every top list, while 36 (no neighbour score) is out after
 * round 0 and in after its round-1 spin.
 */
public class Algo1HistoryTest extends AppTestCase {

    /**
     * Both games get this list, and it is expected back as the extra handed to the detail screen.
     */
    private static final ArrayList<Integer> HOT = list(0, 10, 22, 34);

    @Before
    public void twoGames() {
        int tableId = addTable("Casino One", "Table 1");
        addGame(tableId, "2026-12-01 22:30:00", 150, 1, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4);
        // Game id 1 is written as a literal, so these spins rely on the first game created
        // receiving id 1.
        addAlgo1Spins(1, 1, 4, 4, 4, 36);
        addAlgo1Spins(1, 2, 4);
        // A null end time leaves this game's row with an empty end.
        addGame(tableId, null, 0, 0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4);
    }

    @Test
    public void listsGamesWithTotalsAndSoftDeletes() {
        PreviousGameActivity games = start(PreviousGameActivity.class);
        // Game 1's totals are out of its five round spins (4 wins, 1 loss), not out of all fifteen
        // stored spins. Game 2 has only initial spins and shows 0/0.
        assertEquals(Arrays.asList(
                String.join(" | ", games.getString(R.string.game_no, "1"), "Casino One", "Table 1",
                        games.getString(R.string.start_at, "01 Dec 2026 08:00 PM"),
                        games.getString(R.string.end_at, "01 Dec 2026 10:30 PM"),
                        games.getString(R.string.total_wins, "4/5") + " , " + games.getString(R.string.total_losses, "1/5"),
                        games.getString(R.string.amount_won, "150")),
                String.join(" | ", games.getString(R.string.game_no, "2"), "Casino One", "Table 1",
                        games.getString(R.string.start_at, "01 Dec 2026 08:00 PM"), games.getString(R.string.end_at, ""),
                        games.getString(R.string.total_wins, "0/0") + " , " + games.getString(R.string.total_losses, "0/0"),
                        games.getString(R.string.amount_loss, "0"))), rows(games));

        // Deleting the second row flags game 2 as deleted and removes it from the list.
        tapRow(games, 1, R.id.iv_delete);
        tapPrompt(games.getString(R.string.yes));
        assertEquals(1, rows(games).size());
        assertEquals(1, db().getGameDao().getGameData(2).getIsdeleted());

        // After the delete the only row is game 1, and tapping it passes both the id string and
        // the hot list.
        tapRow(games, 0, 0);
        Intent detail = shadowOf(games).peekNextStartedActivity();
        assertEquals("1", detail.getStringExtra("GAME_ID"));
        assertEquals(HOT, detail.getSerializableExtra("HOT_NUMBER_LIST"));
    }

    @Test
    public void showsTheRoundsTheirSpinsAndTheirTopNumbers() {
        Intent intent = new Intent().putExtra("GAME_ID", "1").putExtra("HOT_NUMBER_LIST", HOT);
        PreviousGameDetailActivity detail = start(PreviousGameDetailActivity.class, intent);
        // The hot numbers appear as chips in stored order, and the initial spins get their own row
        // ahead of the rounds.
        assertEquals(Arrays.asList("0", "10", "22", "34"), texts(detail.findViewById(R.id.chipGroup)));
        assertEquals(Arrays.asList("Initial spins", "Round 1", "Round 2"), rows(detail));

        // Row 1 is round 1, because row 0 holds the initial spins.
        tapRow(detail, 1, 0);
        RoundSpinListActivity spins = startNext(detail, RoundSpinListActivity.class);
        assertEquals("Round 1", spins.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Spin 1 | 4", "Spin 2 | 4", "Spin 3 | 4", "Spin 4 | 36"), rows(spins));

        shadowOf(spins).clickMenuItem(R.id.top_number);
        Intent next = shadowOf(spins).peekNextStartedActivity();
        assertEquals("1", next.getStringExtra("GAME_ID"));
        assertEquals("1", next.getStringExtra("ROUND"));
        PreviousTopNumberGameActivity top = startNext(spins, PreviousTopNumberGameActivity.class);
        assertEquals(View.GONE, top.findViewById(R.id.btn_play).getVisibility());
        List<String> byScore = rows(top);
        // Round 1's top list has 19 rows, and 4 comes first with the two values shown in its score
        // title.
        assertEquals(19, byScore.size());
        assertEquals("1 | 4 | " + top.getString(R.string.total_score_title, "26", "3"), byScore.get(0));
        assertTrue(numbers(byScore).contains(36));

        // The expected orders are derived from the score-ordered rows, so the sort checks do not
        // depend on the exact ranking.
        List<Integer> numbers = numbers(byScore);
        numbers.sort(null);
        shadowOf(top).clickMenuItem(R.id.menu_sort);
        assertEquals(top.getString(R.string.ascending_number_order), text(top, R.id.tv_order_text));
        assertEquals(numbers, numbers(rows(top)));
        numbers.sort(java.util.Collections.reverseOrder());
        shadowOf(top).clickMenuItem(R.id.menu_sort);
        assertEquals(top.getString(R.string.descending_number_order), text(top, R.id.tv_order_text));
        assertEquals(numbers, numbers(rows(top)));
        // A third tap returns to the count order, which matches the initial list row for row.
        shadowOf(top).clickMenuItem(R.id.menu_sort);
        assertEquals(top.getString(R.string.higher_count_order), text(top, R.id.tv_order_text));
        assertEquals(byScore, rows(top));
    }

    @Test
    public void aRoundWithoutSpinsShowsTheEmptyMessage() {
        Intent intent = new Intent().putExtra("GAME_ID", "1").putExtra("ROUND", "3");
        RoundSpinListActivity spins = start(RoundSpinListActivity.class, intent);
        // Round 3 has no spins, so the list is empty and the no-score message shows.
        assertEquals(0, rows(spins).size());
        assertEquals(View.VISIBLE, spins.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(spins.getString(R.string.no_score_available_please_add_your_score), text(spins, R.id.tv_no_data));
    }

    /**
     * Parses each row's second field as the number, so a row "1 | 4 | ..." gives 4.
     */
    private static List<Integer> numbers(List<String> rows) {
        List<Integer> numbers = new ArrayList<>();
        for (String row : rows)
            numbers.add(Integer.parseInt(row.split(" \\| ")[1]));
        return numbers;
    }

    /**
     * Creates a first-algorithm game with the shared hot list, then sets its end time, amount and
     * status. Its initial spins are stored as round 0.
     */
    private static void addGame(int tableId, String end, int amount, int status, Integer... initialSpins) {
        Game game = db().getGameDao().getGameData(addAlgo1Game(tableId, HOT));
        game.setEndGameDateTime(end);
        game.setAmount(amount);
        game.setStatus(status);
        db().getGameDao().insertOrUpdate(game);
        addAlgo1Spins(game.getGameId(), 0, initialSpins);
    }
}
