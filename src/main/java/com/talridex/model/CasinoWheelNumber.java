package com.talridex.model;

/**
 * One cell of the number grid: a wheel number and whether it is picked.
 */
public class CasinoWheelNumber {
    private int number;
    private boolean selected;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
