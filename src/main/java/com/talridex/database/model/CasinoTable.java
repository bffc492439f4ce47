/*
 * Room entity for table tblCasinoTable; each row holds a name, a remark, a date-time string and an
 * int casinoId, which Room reads and writes through the getters and setters below.
 */
package com.talridex.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tblCasinoTable")
public class CasinoTable {
    /**
     * With autoGenerate, a CasinoTable inserted with casinoTableId left at 0 gets a new id from
     * SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int casinoTableId;//Primary Key
    private String dateTime;
    private String remark;
    private String casinoTableName;
    /**
     * Plain int column with no foreign key declared, so the database does not check it against any
     * other row.
     */
    private int casinoId;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public int getCasinoId() {
        return casinoId;
    }

    public void setCasinoId(int casinoId) {
        this.casinoId = casinoId;
    }


}
