/*
 * Implements the casino DAO on a Room database. Inserts go through an insertion adapter built once
 * in the constructor and run inside a transaction. The read takes a pooled query and copies each
 * cursor row into a new Casino. Both methods share the one database handle passed to the
 * constructor.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.talridex.database.model.Casino;

import java.util.ArrayList;
import java.util.List;

public class CasinoDao_Impl implements CasinoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCasino;

  public CasinoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCasino = new EntityInsertionAdapter<Casino>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL when casinoId is 0, so SQLite assigns a new id; a casinoId of 5
        // is written as 5, and OR REPLACE swaps out any row it conflicts with.
        return "INSERT OR REPLACE INTO `tblCasino`(`casinoId`,`casinoName`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Casino value) {
        stmt.bindLong(1, value.getCasinoId());
        if (value.getCasinoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCasinoName());
        }
      }
    };
  }

  @Override
  public long insertCasino(Casino casino) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back.
      long _result = __insertionAdapterOfCasino.insertAndReturnId(casino);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Casino> getAllCasino() {
    final String _sql = "select * from tblCasino";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCasinoId = _cursor.getColumnIndexOrThrow("casinoId");
      final int _cursorIndexOfCasinoName = _cursor.getColumnIndexOrThrow("casinoName");
      // Column positions are looked up once before the loop, and a missing column throws. An empty
      // table yields an empty list, never null.
      final List<Casino> _result = new ArrayList<Casino>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Casino _item;
        _item = new Casino();
        final int _tmpCasinoId;
        _tmpCasinoId = _cursor.getInt(_cursorIndexOfCasinoId);
        _item.setCasinoId(_tmpCasinoId);
        final String _tmpCasinoName;
        _tmpCasinoName = _cursor.getString(_cursorIndexOfCasinoName);
        _item.setCasinoName(_tmpCasinoName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
