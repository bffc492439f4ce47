/*
 * Declares Room queries over the per-round spin records of algorithm-2 games, keyed by game id and
 * round number. Spins are saved with replace-on-conflict and read back per game, per round, for
 * all games, or only for games not soft-deleted.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;

import java.util.List;

@Dao
public interface GameRoundSpinAlgo2Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GameRoundSpinAlgo2 gameRoundSpinAlgo2);

    @Query("select * from tblGameRoundSpinAlgo2 where round=:round and gameAlgo2Id=:gameId")
    List<GameRoundSpinAlgo2> getGameRoundSpinAlgo2(int round, int gameId);

    /**
     * Highest round number stored for the given game across all of its spins.
     */
    @Query("select max(round) from tblGameRoundSpinAlgo2 where gameAlgo2Id=:gameId")
    long getMaxRoundCount(int gameId);

    /**
     * Counts spins in one round of one game that landed on a given number; for example, if 17 came
     * up twice in round 3, calling with round 3 and number 17 returns 2.
     */
    @Query("select count(*) from tblGameRoundSpinAlgo2 where gameAlgo2Id=:gameId and round=:round and number=:number")
    long getRepeatedNumberCount(int gameId, int round, int number);

    @Query("select * from tblGameRoundSpinAlgo2")
    List<GameRoundSpinAlgo2> getAllRoundSpin();

    @Query("select * from tblGameRoundSpinAlgo2 where gameAlgo2Id=:gameId")
    List<GameRoundSpinAlgo2> getGameRoundSpinAlgo2FromGameId(int gameId);

    /**
     * Selects only spin-table columns so that rows map to GameRoundSpinAlgo2. The inner join keeps
     * only spins whose game row exists with isdeleted 0, and SQLite matches tbltablegamealgo2
     * regardless of case.
     */
    @Query("select tblGameRoundSpinAlgo2.gameRoundSpinAlgo2Id,\n" +
            "tblGameRoundSpinAlgo2.gameAlgo2Id,\n" +
            "tblGameRoundSpinAlgo2.round,\n" +
            "tblGameRoundSpinAlgo2.number,\n" +
            "tblGameRoundSpinAlgo2.dateTime,\n" +
            "tblGameRoundSpinAlgo2.hotNumberList,\n" +
            "tblGameRoundSpinAlgo2.coldNumberList\n" +
            "  from tblGameRoundSpinAlgo2 \n" +
            " join  tbltablegamealgo2 on tbltablegamealgo2.gameId = tblGameRoundSpinAlgo2.gameAlgo2Id\n" +
            "where tbltablegamealgo2.isdeleted=0 ")
    List<GameRoundSpinAlgo2> getAllRoundSpinForDashboard();
}
