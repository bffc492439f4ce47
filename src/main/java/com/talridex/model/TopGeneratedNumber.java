/*
 * A value holder for one ranked number. Const sorts lists of it by totalScore, highest first, or
 * by number in either direction, always into new lists.
 */
package com.talridex.model;

/**
 * A wheel number ranked by CalculationHelper, with its repeat count, total score and neighbour
 * sum.
 */
public class TopGeneratedNumber {
    private int number;
    private int repeatCount;
    /**
     * The key of Const.sortIntoHigherScoreOrder; ties keep their input order.
     */
    private int totalScore;
    private int sum;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
