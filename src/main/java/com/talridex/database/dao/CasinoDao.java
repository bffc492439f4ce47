/*
 * Declares the Room queries for the casino table: an insert that overwrites a conflicting row and
 * returns its row id, and a read of every row.
 */
package com.talridex.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.talridex.database.model.Casino;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface CasinoDao {

    @Insert(onConflict = REPLACE)
    long insertCasino(Casino casino);

    @Query("select * from tblCasino")
    List<Casino> getAllCasino();
}
