/*
 * Declares the Room queries for casino tables: an overwriting insert, a lookup of one casino's
 * tables, and a join that pairs each table with its casino's name.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.talridex.database.model.CasinoTable;
import com.talridex.model.CasinoTableList;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface CasinoTableDao {

    @Insert(onConflict = REPLACE)
    void insert(CasinoTable object);

    @Query("select * from tblCasinoTable where casinoId=:casinoId")
    List<CasinoTable> getTableFromCasino(int casinoId);

    /**
     * casinoId is qualified because both joined tables have that column. The inner join drops
     * tables whose casinoId matches no casino.
     */
    @Query("select tblcasinotable.casinoId,casinoName,casinotableId,casinoTableName,remark,dateTime from tblcasinotable join tblcasino" +
            " on tblcasino.casinoId=tblcasinotable.casinoId")
    List<CasinoTableList> getAllTable();
}
