/*
 * Plain holder for an integer score and two integer lists; the constructor starts both lists
 * empty, and the setters store the passed list itself, so later changes to it show through the
 * getters.
 */
package com.talridex.spinlogic;

import java.util.ArrayList;

public class WheelMaster {
    private int hScore;
    private ArrayList<Integer> repeatCount;
    private ArrayList<Integer> totalScore;

    public WheelMaster() {
        repeatCount = new ArrayList<>();
        totalScore = new ArrayList<>();
    }

    public int gethScore() {
        return hScore;
    }

    public void sethScore(int hScore) {
        this.hScore = hScore;
    }

    public ArrayList<Integer> getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(ArrayList<Integer> repeatCount) {
        this.repeatCount = repeatCount;
    }

    public ArrayList<Integer> getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(ArrayList<Integer> totalScore) {
        this.totalScore = totalScore;
    }
}
