package com.talridex.database.model.algorithem2;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.talridex.database.converter.NumberConverter;

import java.util.ArrayList;

@Entity(tableName = "tblTableGameAlgo2")
public class GameAlgo2 {
    /**
     * With autoGenerate, a GameAlgo2 inserted with gameId left at 0 gets a new id from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int gameId;//Primary Key
    private int casinoTableId;
    private int amount;
    private String startGameDateTime;
    private String endGameDateTime;
    private int status;

    /**
     * Each list field names NumberConverter on its own, because field-level TypeConverters apply
     * only to the field they annotate.
     */
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> wheelNumberSequenceList;

    /**
     * Nothing in this class fills these from the GameRoundSpinAlgo2 rows, which carry their own
     * hot and cold lists; they hold only what callers pass to the setters.
     */
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> latestHotNumberList;
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> latestColdNumberList;
    /**
     * Set to 0 when the object is built, so a new row is inserted with isdeleted 0 unless
     * setIsdeleted is called before insert.
     */
    private int isdeleted = 0;

    public ArrayList<Integer> getLatestHotNumberList() {
        return latestHotNumberList;
    }

    public void setLatestHotNumberList(ArrayList<Integer> latestHotNumberList) {
        this.latestHotNumberList = latestHotNumberList;
    }

    public ArrayList<Integer> getLatestColdNumberList() {
        return latestColdNumberList;
    }

    public void setLatestColdNumberList(ArrayList<Integer> latestColdNumberList) {
        this.latestColdNumberList = latestColdNumberList;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public ArrayList<Integer> getWheelNumberSequenceList() {
        return wheelNumberSequenceList;
    }

    public void setWheelNumberSequenceList(ArrayList<Integer> wheelNumberSequenceList) {
        this.wheelNumberSequenceList = wheelNumberSequenceList;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getCasinoTableId() {
        return casinoTableId;
    }

    public void setCasinoTableId(int casinoTableId) {
        this.casinoTableId = casinoTableId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getStartGameDateTime() {
        return startGameDateTime;
    }

    public void setStartGameDateTime(String startGameDateTime) {
        this.startGameDateTime = startGameDateTime;
    }

    public String getEndGameDateTime() {
        return endGameDateTime;
    }

    public void setEndGameDateTime(String endGameDateTime) {
        this.endGameDateTime = endGameDateTime;
    }
}
