/*
 * Declares the Room queries for the game table: an overwriting insert that returns the row id, a
 * soft delete, a lookup by id, a list of games not marked deleted, and a summary join that fills
 * PreviousGameModel.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.model.PreviousGameModel;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface GameAlgo2Dao {

    @Insert(onConflict = REPLACE)
    long insertOrUpdate(GameAlgo2 gameAlgo2);

    /**
     * Deletion only sets isdeleted to 1. The row stays, and getGameAlgo2Data still finds it by
     * gameId.
     */
    @Query("Update tblTableGameAlgo2 set isdeleted=1 where gameId=:gameId")
    void deleteGameAlgo2FromDb(int gameId);

    @Query("Select * from tblTableGameAlgo2 where gameId=:gameId")
    public GameAlgo2 getGameAlgo2Data(int gameId);

    /**
     * == is SQLite's equality operator, the same as =.
     */
    @Query("Select * from tblTableGameAlgo2 where isdeleted==0")
    public List<GameAlgo2> getAllGameAlgo2Data();

    /**
     * The inner joins drop games whose table or casino row is missing. totalSpin, totalLoss and
     * totalWin are the literal 0 in every row.
     */
    @Query("select tblTableGameAlgo2.gameId as gameId, tblTableGameAlgo2.startGameDateTime as startTime, tblTableGameAlgo2.endGameDateTime as endTime,\n" +
            "tblTableGameAlgo2.amount as amount,tblTableGameAlgo2.status as amountStatus,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n" +
            ",0 as totalSpin \n" +
            ",0 as totalLoss \n" +
            ",0 as totalWin \n" +
            "from tblTableGameAlgo2 \n" +
            "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGameAlgo2.casinoTableId \n" +
            "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGameAlgo2.isdeleted=0")
    public List<PreviousGameModel> getAllPreviousGame();

}
