/*
 * Holds one round's number, hot number list and cold number list. Both lists start empty, and each
 * setter stores the list it is given, so later changes to that list show through this object. The
 * Room TypeConverters annotation names NumberConverter for storing each list.
 */
package com.talridex.model.algorithem2;

import android.arch.persistence.room.TypeConverters;

import com.talridex.database.converter.NumberConverter;

import java.util.ArrayList;

public class Algo2PreviousRound {
    @TypeConverters(NumberConverter.class)
    private ArrayList<Integer> hotNumberList = new ArrayList<>();
    @TypeConverters(NumberConverter.class)
    private ArrayList<Integer> coldNumberList = new ArrayList<>();
    private int roundNo;

    public int getRoundNo() {
        return roundNo;
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
    }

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
}
