package com.talridex.database.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for tblCasino. The casino field of AddCasinoAndTableActivity lists and matches
 * casinos by toString(), so it returns the name.
 */
@Entity(tableName = "tblCasino")
public class Casino {
    @PrimaryKey(autoGenerate = true)
    private int casinoId;//Primary Key
    private String casinoName;

    public int getCasinoId() {
        return casinoId;
    }

    public void setCasinoId(int casinoId) {
        this.casinoId = casinoId;
    }

    public String getCasinoName() {
        return casinoName;
    }

    public void setCasinoName(String casinoName) {
        this.casinoName = casinoName;
    }

    @Override
    public String toString() {
        return casinoName;
    }
}
