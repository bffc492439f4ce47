/*
 * Carries one game to the previous-game list: id, times, amount and status as query text, plus
 * casino and table name. It also holds a hot-number list and three counters that the screens set
 * after the query runs.
 */
package com.talridex.model;

import java.util.ArrayList;

/**
 * One row of the previous-game queries. The DAOs read the integer columns as text; the totals are
 * filled in by the screens.
 */
public class PreviousGameModel {
    /**
     * An integer column read as text, so it must be parsed before use as a number, e.g.
     * Integer.parseInt("12") gives 12.
     */
    private String gameId;
    private String startTime;
    private String endTime;
    /**
     * The amount and its status stay exactly as the query returned them.
     */
    private String amount;
    private String amountStatus;
    /**
     * Null until a screen sets it, because nothing here creates the list.
     */
    private ArrayList<Integer> hotNumberList;
    private String tableName;
    private String casinoName;
    /**
     * The three totals start at 0 and stay there until a screen fills them.
     */
    private int totalSpin;
    private int totalLoss;
    private int totalWin;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountStatus() {
        return amountStatus;
    }

    public void setAmountStatus(String amountStatus) {
        this.amountStatus = amountStatus;
    }

    public ArrayList<Integer> getHotNumberList() {
        return hotNumberList;
    }

    public void setHotNumberList(ArrayList<Integer> hotNumberList) {
        this.hotNumberList = hotNumberList;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public int getTotalSpin() {
        return totalSpin;
    }

    public void setTotalSpin(int totalSpin) {
        this.totalSpin = totalSpin;
    }

    public int getTotalLoss() {
        return totalLoss;
    }

    public void setTotalLoss(int totalLoss) {
        this.totalLoss = totalLoss;
    }

    public int getTotalWin() {
        return totalWin;
    }

    public void setTotalWin(int totalWin) {
        this.totalWin = totalWin;
    }
}
