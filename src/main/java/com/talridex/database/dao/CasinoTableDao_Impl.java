/*
 * Implements the casino-table DAO on a Room database. insert binds a CasinoTable into a prebuilt
 * INSERT OR REPLACE statement inside a transaction. getTableFromCasino and getAllTable each take a
 * pooled query, read the cursor column by column into fresh objects, and close the cursor and
 * release the query in finally. getAllTable fills CasinoTableList rows, which also carry the
 * casino name from the joined table.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.talridex.database.model.CasinoTable;
import com.talridex.model.CasinoTableList;

import java.util.ArrayList;
import java.util.List;

public class CasinoTableDao_Impl implements CasinoTableDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it compiles the insert SQL and calls bind for each object it
   * writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCasinoTable;

  public CasinoTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCasinoTable = new EntityInsertionAdapter<CasinoTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 5 below. nullif turns a casinoTableId of 0
        // into NULL so SQLite allocates a new id. Any other id is written as given, and OR REPLACE
        // swaps out a conflicting row.
        return "INSERT OR REPLACE INTO `tblCasinoTable`(`casinoTableId`,`casinoId`,`casinoTableName`,`remark`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CasinoTable value) {
        stmt.bindLong(1, value.getCasinoTableId());
        stmt.bindLong(2, value.getCasinoId());
        // A null string has to go through bindNull; every nullable text column below gets the same
        // check.
        if (value.getCasinoTableName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCasinoTableName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTime());
        }
      }
    };
  }

  @Override
  public void insert(CasinoTable object) {
    __db.beginTransaction();
    try {
      // Unlike insertCasino, this discards the row id, so a caller that needs a new id has to read
      // it back. A thrown insert skips setTransactionSuccessful, and endTransaction then rolls it
      // back.
      __insertionAdapterOfCasinoTable.insert(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CasinoTable> getTableFromCasino(int casinoId) {
    final String _sql = "select * from tblCasinoTable where casinoId=?";
    // acquire reserves one argument slot. Binding casinoId at index 1 fills the single ?, since
    // SQLite parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, casinoId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfCasinoId = _cursor.getColumnIndexOrThrow("casinoId");
      final int _cursorIndexOfCasinoTableName = _cursor.getColumnIndexOrThrow("casinoTableName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      // A casinoId with no tables gives an empty list, not null.
      final List<CasinoTable> _result = new ArrayList<CasinoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CasinoTable _item;
        _item = new CasinoTable();
        final int _tmpCasinoTableId;
        _tmpCasinoTableId = _cursor.getInt(_cursorIndexOfCasinoTableId);
        _item.setCasinoTableId(_tmpCasinoTableId);
        final int _tmpCasinoId;
        _tmpCasinoId = _cursor.getInt(_cursorIndexOfCasinoId);
        _item.setCasinoId(_tmpCasinoId);
        final String _tmpCasinoTableName;
        _tmpCasinoTableName = _cursor.getString(_cursorIndexOfCasinoTableName);
        _item.setCasinoTableName(_tmpCasinoTableName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs whether the method returns or a column lookup throws, so the pooled query always
      // goes back after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CasinoTableList> getAllTable() {
    // Inner join: a table row comes back only when a casino with the same casinoId exists. For
    // example, a table with casinoId 9 is left out if there is no casino 9.
    final String _sql = "select tblcasinotable.casinoId,casinoName,casinotableId,casinoTableName,remark,dateTime from tblcasinotable join tblcasino on tblcasino.casinoId=tblcasinotable.casinoId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCasinoId = _cursor.getColumnIndexOrThrow("casinoId");
      final int _cursorIndexOfCasinoName = _cursor.getColumnIndexOrThrow("casinoName");
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfCasinoTableName = _cursor.getColumnIndexOrThrow("casinoTableName");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      // Each CasinoTableList takes casinoId and casinoName from the casino side and the other
      // fields from the table side of one joined row.
      final List<CasinoTableList> _result = new ArrayList<CasinoTableList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CasinoTableList _item;
        _item = new CasinoTableList();
        final int _tmpCasinoId;
        _tmpCasinoId = _cursor.getInt(_cursorIndexOfCasinoId);
        _item.setCasinoId(_tmpCasinoId);
        final String _tmpCasinoName;
        _tmpCasinoName = _cursor.getString(_cursorIndexOfCasinoName);
        _item.setCasinoName(_tmpCasinoName);
        final int _tmpCasinoTableId;
        _tmpCasinoTableId = _cursor.getInt(_cursorIndexOfCasinoTableId);
        _item.setCasinoTableId(_tmpCasinoTableId);
        final String _tmpCasinoTableName;
        _tmpCasinoTableName = _cursor.getString(_cursorIndexOfCasinoTableName);
        _item.setCasinoTableName(_tmpCasinoTableName);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
