/*
 * Declares the Room data-access contract for the game table and for a joined summary of each game
 * with its casino table and casino names. Saves replace on conflict, and deletes only set
 * isdeleted to 1. Reads either fetch a raw row by id or return only rows whose isdeleted is 0.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talridex.database.model.Game;
import com.talridex.model.PreviousGameModel;

import java.util.List;

@Dao
public interface GameDao {

    /**
     * With REPLACE, saving a Game whose gameId already exists overwrites that row instead of
     * failing, and the returned long is the row id SQLite reports.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdate(Game game);

    @Query("Update tblTableGame set isdeleted=1 where gameId=:gameId")
    void deleteGameFromDb(int gameId);

    /**
     * This query does not test isdeleted, so a soft-deleted game is still returned here.
     */
    @Query("Select * from tblTableGame where gameId=:gameId")
    Game getGameData(int gameId);

    @Query("Select * from tblTableGame where isdeleted==0")
    List<Game> getAllGameData();


    /**
     * The three totals are constant zeros in the SQL, so callers must compute them. The inner
     * joins drop games that lack a matching casino table or casino row.
     */
    @Query("select tblTableGame.gameId as gameId, tblTableGame.startGameDateTime as startTime, tblTableGame.endGameDateTime as endTime,\n" +
            "tblTableGame.amount as amount,tblTableGame.status as amountStatus,tblTableGame.hotNumberList as hotNumberList,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n" +
            ",0 as totalSpin \n" +
            ",0 as totalLoss \n" +
            ",0 as totalWin \n" +
            "from tblTableGame \n" +
            "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGame.casinoTableId \n" +
            "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGame.isdeleted=0")
    List<PreviousGameModel> getAllPreviousGame();

    @Query("select tblTableGame.gameId as gameId, tblTableGame.startGameDateTime as startTime, tblTableGame.endGameDateTime as endTime,\n" +
            "tblTableGame.amount as amount,tblTableGame.status as amountStatus,tblTableGame.hotNumberList as hotNumberList,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n" +
            ",0 as totalSpin \n" +
            ",0 as totalLoss \n" +
            ",0 as totalWin \n" +
            "from tblTableGame \n" +
            "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGame.casinoTableId \n" +
            "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGame.isdeleted=0 and tblTableGame.gameId=:gameId ")
    PreviousGameModel getGameFromGameId(int gameId);
}
