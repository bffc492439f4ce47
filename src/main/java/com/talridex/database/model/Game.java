/*
 * Room entity for table tblTableGame, linked to a CasinoTable row by the int casinoTableId and
 * holding an amount, a status, start and end date-time strings, two integer lists and an isdeleted
 * flag. Both ArrayList fields are stored through NumberConverter, so their stored form depends on
 * that converter.
 */
package com.talridex.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.talridex.database.converter.NumberConverter;

import java.util.ArrayList;

@Entity(tableName = "tblTableGame")
public class Game {
    /**
     * With autoGenerate, a Game inserted with gameId left at 0 gets a new id from SQLite; a
     * nonzero value is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int gameId;//Primary Key
    /**
     * Holds a CasinoTable id by value only; no foreign key is declared, so the database does not
     * enforce the link.
     */
    private int casinoTableId;
    private int amount;
    private String startGameDateTime;
    private String endGameDateTime;
    private int status;

    /**
     * Room cannot store a list column by itself; a field-level TypeConverters makes it use
     * NumberConverter for this field only.
     */
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> hotNumberList;
    @TypeConverters({NumberConverter.class})
    private ArrayList<Integer> wheelNumberSequenceList;
    /**
     * Set to 0 when the object is built, so a new Game is inserted with isdeleted 0 unless
     * setIsdeleted changes it first.
     */
    private int isdeleted = 0;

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

    public ArrayList<Integer> getHotNumberList() {
        return hotNumberList;
    }

    public void setHotNumberList(ArrayList<Integer> hotNumberList) {
        this.hotNumberList = hotNumberList;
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
