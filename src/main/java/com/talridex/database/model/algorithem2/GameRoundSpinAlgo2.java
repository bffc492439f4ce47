/*
 * Room entity for table tblGameRoundSpinAlgo2, where each row records a round and a number under a
 * GameAlgo2 row given by gameAlgo2Id. Each row also holds a date-time string and its own hot and
 * cold integer lists, stored through NumberConverter.
 */
package com.talridex.database.model.algorithem2;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.talridex.database.converter.NumberConverter;

import java.util.ArrayList;

@Entity(tableName = "tblGameRoundSpinAlgo2")
public class GameRoundSpinAlgo2 {
    /**
     * With autoGenerate, a row inserted with this id left at 0 gets a new id from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int gameRoundSpinAlgo2Id;//Primary Key
    /**
     * Stores a GameAlgo2 gameId by value; with no foreign key declared, deleting that GameAlgo2
     * row leaves these rows in place.
     */
    private int gameAlgo2Id;
    /**
     * round and number are plain ints with no range or unique constraint, so two rows with the
     * same round under one gameAlgo2Id are both accepted.
     */
    private int round;
    private int number;
    private String dateTime;
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> hotNumberList;
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> coldNumberList;

    public ArrayList<Integer> getHotNumberList() {
        return hotNumberList;
    }

    public void setHotNumberList(ArrayList<Integer> hotNumberList) {
        this.hotNumberList = hotNumberList;
    }

    public ArrayList<Integer> getColdNumberList() {
        return coldNumberList;
    }

    public void setColdNumberList(ArrayList<Integer> coldNumberList) {
        this.coldNumberList = coldNumberList;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getGameRoundSpinAlgo2Id() {
        return gameRoundSpinAlgo2Id;
    }

    public void setGameRoundSpinAlgo2Id(int gameRoundSpinAlgo2Id) {
        this.gameRoundSpinAlgo2Id = gameRoundSpinAlgo2Id;
    }

    public int getGameAlgo2Id() {
        return gameAlgo2Id;
    }

    public void setGameAlgo2Id(int gameAlgo2Id) {
        this.gameAlgo2Id = gameAlgo2Id;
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
}
