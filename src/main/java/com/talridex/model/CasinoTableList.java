/*
 * A data holder filled from a join query, one object per table, with the casino's id and name
 * beside the table's own id, name, remark and time.
 */
package com.talridex.model;

/**
 * One row of CasinoTableDao.getAllTable: a table joined with the name of its casino.
 */
public class CasinoTableList {
    /**
     * This field has only a setter, so the query can fill it but nothing in this class reads it
     * back.
     */
    private int casinoId;
    private String casinoName;
    private int casinoTableId;
    private String casinoTableName;
    private String remark;
    /**
     * Kept as the text the query returned, with no parsing.
     */
    private String dateTime;

    public void setCasinoId(int casinoId) {
        this.casinoId = casinoId;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    public int getCasinoTableId() {
        return casinoTableId;
    }

    public void setCasinoTableId(int casinoTableId) {
        this.casinoTableId = casinoTableId;
    }

    public String getCasinoTableName() {
        return casinoTableName;
    }

    public void setCasinoTableName(String casinoTableName) {
        this.casinoTableName = casinoTableName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
