/*
 * Checks the storage layer against a fresh database each test. It covers how number lists are
 * converted to and from JSON text, the soft delete of games of both algorithms, and the joins that
 * drop tables and games without a casino or table. It also checks the highest stored round of each
 * game and the session values kept in preferences. Games and spins are added through the base
 * class helpers, as the app's screens add them.
 */
package com.talridex.database;

import com.talridex.AppTestCase;
import com.talridex.database.converter.NumberConverter;
import com.talridex.database.model.CasinoTable;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;
import com.talridex.model.CasinoTableList;
import com.talridex.model.PreviousGameModel;
import com.talridex.utils.PreferenceUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DatabaseTest extends AppTestCase {

    /**
     * One string per game, "id casino/table", so the order and the joined names are compared at
     * once.
     */
    private static List<String> games(List<PreviousGameModel> games) {
        List<String> ids = new ArrayList<>();
        for (PreviousGameModel game : games)
            ids.add(game.getGameId() + " " + game.getCasinoName() + "/" + game.getTableName());
        return ids;
    }

    @Test
    public void numberListsAreStoredAsJsonAndNullStaysNull() {
        NumberConverter converter = new NumberConverter();
        // A list is written as a JSON array with no spaces, and read back the same way.
        assertEquals("[3,17]", converter.fromStringList(list(3, 17)));
        assertEquals(list(3, 17), converter.toParentIdsNode("[3,17]"));
        assertNull(converter.fromStringList(null));
        assertNull(converter.toParentIdsNode(null));

        // An empty cold list, against the spin below that gets no cold list at all.
        int gameId = addAlgo2Game(addTable("Casino One", "Table 1"), list(), list(3, 17));
        GameRoundSpinAlgo2 spin = new GameRoundSpinAlgo2();
        spin.setGameAlgo2Id(gameId);
        spin.setRound(1);
        spin.setHotNumberList(list(3, 17));
        db().getGameRoundSpinAlgo2Dao().insert(spin);

        GameRoundSpinAlgo2 stored = db().getGameRoundSpinAlgo2Dao().getGameRoundSpinAlgo2(1, gameId).get(0);
        assertEquals(list(3, 17), stored.getHotNumberList());
        // A spin stored without a cold list reads back null, while the game's empty list reads
        // back empty.
        assertNull(stored.getColdNumberList());
        assertEquals(list(), db().getGameAlgo2Dao().getGameAlgo2Data(gameId).getLatestColdNumberList());
    }

    @Test
    public void deletedGamesStayStoredButLeaveTheListsAndTheDashboard() {
        int table = addTable("Casino One", "Table 1");
        int kept = addAlgo2Game(table, list(1, 2, 3), list(4, 5, 6));
        int deleted = addAlgo2Game(table, list(1, 2, 3), list(4, 5, 6));
        addAlgo2Spins(kept, 1, 7);
        addAlgo2Spins(deleted, 1, 8, 9);
        // Marks the game deleted and keeps its row.
        db().getGameAlgo2Dao().deleteGameAlgo2FromDb(deleted);

        // The row and its numbers are still there, with the flag set to 1.
        assertEquals(1, db().getGameAlgo2Dao().getGameAlgo2Data(deleted).getIsdeleted());
        assertEquals(list(4, 5, 6), db().getGameAlgo2Dao().getGameAlgo2Data(deleted).getLatestHotNumberList());
        // The list of all games leaves it out, and so do the previous games and the dashboard
        // spins: only 7 shows, not 8 or 9.
        assertEquals(1, db().getGameAlgo2Dao().getAllGameAlgo2Data().size());
        assertEquals(kept, db().getGameAlgo2Dao().getAllGameAlgo2Data().get(0).getGameId());
        assertEquals(Arrays.asList(kept + " Casino One/Table 1"), games(db().getGameAlgo2Dao().getAllPreviousGame()));
        List<GameRoundSpinAlgo2> dashboard = db().getGameRoundSpinAlgo2Dao().getAllRoundSpinForDashboard();
        assertEquals(1, dashboard.size());
        assertEquals(7, dashboard.get(0).getNumber());

        // The same holds for algorithm-1 games.
        int kept1 = addAlgo1Game(table, list(4, 8, 15, 16));
        int deleted1 = addAlgo1Game(table, list(4, 8, 15, 16));
        db().getGameDao().deleteGameFromDb(deleted1);

        assertEquals(1, db().getGameDao().getGameData(deleted1).getIsdeleted());
        assertEquals(1, db().getGameDao().getAllGameData().size());
        assertEquals(kept1, db().getGameDao().getAllGameData().get(0).getGameId());
        List<PreviousGameModel> previous = db().getGameDao().getAllPreviousGame();
        assertEquals(Arrays.asList(kept1 + " Casino One/Table 1"), games(previous));
        // Previous algorithm-1 games carry their hot numbers.
        assertEquals(list(4, 8, 15, 16), previous.get(0).getHotNumberList());
    }

    @Test
    public void tablesComeWithTheirCasinoNameAndGamesWithoutTableOrCasinoAreLeftOut() {
        int table = addTable("Casino One", "Table 1");
        int other = addTable("Casino Two", "Table 9");
        CasinoTable orphan = new CasinoTable();
        // No casino has id 99, so this table has no casino to join.
        orphan.setCasinoId(99);
        orphan.setCasinoTableName("Lost");
        db().getCasinoTableDao().insert(orphan);
        int orphanTable = db().getCasinoTableDao().getTableFromCasino(99).get(0).getCasinoTableId();

        List<String> tables = new ArrayList<>();
        for (CasinoTableList row : db().getCasinoTableDao().getAllTable())
            tables.add(row.getCasinoTableId() + " " + row.getCasinoName() + "/" + row.getCasinoTableName());
        // Only tables with a casino are listed, in the order they were added, each with its casino
        // name.
        assertEquals(Arrays.asList(table + " Casino One/Table 1", other + " Casino Two/Table 9"), tables);

        int algo2 = addAlgo2Game(other, list(1, 2, 3), list(4, 5, 6));
        // Games on the orphan table and on table 77, which does not exist, are left out of the
        // previous games.
        addAlgo2Game(orphanTable, list(1, 2, 3), list(4, 5, 6));
        addAlgo2Game(77, list(1, 2, 3), list(4, 5, 6));
        assertEquals(Arrays.asList(algo2 + " Casino Two/Table 9"), games(db().getGameAlgo2Dao().getAllPreviousGame()));

        int algo1 = addAlgo1Game(other, list(4, 8, 15, 16));
        addAlgo1Game(orphanTable, list(4, 8, 15, 16));
        addAlgo1Game(77, list(4, 8, 15, 16));
        assertEquals(Arrays.asList(algo1 + " Casino Two/Table 9"), games(db().getGameDao().getAllPreviousGame()));
    }

    @Test
    public void maxRoundCountIsPerGameAndZeroWithoutSpins() {
        int table = addTable("Casino One", "Table 1");
        int first = addAlgo2Game(table, list(1, 2, 3), list(4, 5, 6));
        int second = addAlgo2Game(table, list(1, 2, 3), list(4, 5, 6));
        int empty = addAlgo2Game(table, list(1, 2, 3), list(4, 5, 6));
        // Rounds are added as 1, 3, 2, so the result is the highest round and not the last one
        // added or the count.
        addAlgo2Spins(first, 1, 7, 8);
        addAlgo2Spins(first, 3, 9);
        addAlgo2Spins(first, 2, 10);
        // Round 5 belongs to the second game and must not count for the first.
        addAlgo2Spins(second, 5, 11);
        assertEquals(3, db().getGameRoundSpinAlgo2Dao().getMaxRoundCount(first));
        // A game with no spins gives 0.
        assertEquals(0, db().getGameRoundSpinAlgo2Dao().getMaxRoundCount(empty));

        int game1 = addAlgo1Game(table, list(4, 8, 15, 16));
        int other1 = addAlgo1Game(table, list(4, 8, 15, 16));
        int empty1 = addAlgo1Game(table, list(4, 8, 15, 16));
        // Algorithm-1 rounds can start at 0: rounds 0, 2 and 1 give 2, and the other game's round
        // 6 is ignored.
        addAlgo1Spins(game1, 0, 0);
        addAlgo1Spins(game1, 2, 0);
        addAlgo1Spins(game1, 1, 0);
        addAlgo1Spins(other1, 6, 0);
        assertEquals(2, db().getGameRoundSpinDao().getMaxRoundCount(game1));
        assertEquals(0, db().getGameRoundSpinDao().getMaxRoundCount(empty1));
    }

    @Test
    public void sessionGameAndRoundAreReadBackByAFreshLookup() {
        // A fresh install starts with no game and round 0.
        assertEquals(0, PreferenceUtils.getInstance().getGameId());
        assertEquals(0, PreferenceUtils.getInstance().getRound());

        PreferenceUtils.getInstance().setGameId(7);
        PreferenceUtils.getInstance().setRound(3);

        // A new instance reads what the shared one wrote, so the values live in the stored
        // preferences and not in the object.
        PreferenceUtils fresh = new PreferenceUtils();
        assertEquals(7, fresh.getGameId());
        assertEquals(3, fresh.getRound());
    }
}
