/*
 * A plain Room row with a generated key and the spin's game, round, wheel number and time;
 * RoundSpinListActivity reads one round's rows by round and game id.
 */
package com.talridex.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for tblGameRoundSpin: one spin of an algorithm-1 game. Round 0 holds the initial
 * spins.
 */
@Entity(tableName = "tblGameRoundSpin")
public class GameRoundSpin {
    /**
     * Left at 0 on a new object, so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int gameRoundSpinId;//Primary Key
    /**
     * Together with round, this selects the rows shown for one round.
     */
    private int gameId;
    private int round;
    private int number;
    private String dateTime;

    public int getGameRoundSpinId() {
        return gameRoundSpinId;
    }

    public void setGameRoundSpinId(int gameRoundSpinId) {
        this.gameRoundSpinId = gameRoundSpinId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
