package com.talridex.model.algorithem2;

/**
 * A picked number with its type: 1 for cold, 2 for hot.
 */
public class HotColdNumber {
    private int number;
    private int numberType;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumberType() {
        return numberType;
    }

    public void setNumberType(int numberType) {
        this.numberType = numberType;
    }
}
