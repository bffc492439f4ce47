/*
 * Declares the reads, counts and insert for spin rows in tblGameRoundSpin, filtered by game and
 * round; Room supplies the implementation.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.talridex.database.model.GameRoundSpin;

import java.util.List;

@Dao
public interface GameRoundSpinDao {

    @Query("select * from tblGameRoundSpin where round=:round and gameId=:gameId")
    List<GameRoundSpin> getGameRoundSpin(int round,int gameId);

    /**
     * REPLACE overwrites a row that clashes on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(GameRoundSpin gameRoundSpinData);

    @Query("select max(round) from tblGameRoundSpin where gameId=:gameId")
    long getMaxRoundCount(int gameId);

    /**
     * Counts how often one number came up in one round of one game.
     */
    @Query("select count(*) from tblGameRoundSpin where gameId=:gameId and round=:round and number=:number")
    long getRepeatedNumberCount(int gameId,int round,int number);

    @Query("select * from tblGameRoundSpin where gameId=:gameId")
    List<GameRoundSpin> getGameRoundSpinFromGameId(int gameId);
}
