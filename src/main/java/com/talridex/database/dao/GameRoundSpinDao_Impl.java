/*
 * Implements GameRoundSpinDao on Room, writing and reading spin rows in tblGameRoundSpin, each
 * with an id, game id, round, number and optional dateTime. One insertion adapter is built in the
 * constructor, binds the five columns, and is run by insert inside a transaction. Each read method
 * acquires a pooled statement, binds its arguments in placeholder order and maps each cursor row
 * onto a new GameRoundSpin. It then closes the cursor and releases the statement in finally. The
 * two aggregate methods read a single long from the first column.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.talridex.database.model.GameRoundSpin;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GameRoundSpinDao_Impl implements GameRoundSpinDao {
  private final RoomDatabase __db;

  /**
   * Created once against __db and reused for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameRoundSpin;

  public GameRoundSpinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRoundSpin = new EntityInsertionAdapter<GameRoundSpin>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the key is left to the table, while a nonzero
        // id is written as given; a key clash makes OR REPLACE overwrite the old row.
        return "INSERT OR REPLACE INTO `tblGameRoundSpin`(`gameRoundSpinId`,`gameId`,`round`,`number`,`dateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameRoundSpin value) {
        // Parameters 1 to 5 must stay in the column order of createQuery.
        stmt.bindLong(1, value.getGameRoundSpinId());
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getRound());
        stmt.bindLong(4, value.getNumber());
        // A null dateTime is bound as SQL NULL instead of going to bindString.
        if (value.getDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTime());
        }
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the new row id. If the insert throws, the
   * transaction ends without being marked successful, so nothing is written.
   */
  @Override
  public long insert(GameRoundSpin gameRoundSpinData) {
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfGameRoundSpin.insertAndReturnId(gameRoundSpinData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  /**
   * Returns all spins of one game in one round, or an empty list when none match; round binds the
   * first placeholder and gameId the second, as in the SQL.
   */
  @Override
  public List<GameRoundSpin> getGameRoundSpin(int round, int gameId) {
    final String _sql = "select * from tblGameRoundSpin where round=? and gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, round);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once per query, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfGameRoundSpinId = _cursor.getColumnIndexOrThrow("gameRoundSpinId");
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      // Presized to the row count so adding rows never regrows the list.
      final List<GameRoundSpin> _result = new ArrayList<GameRoundSpin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpin _item;
        _item = new GameRoundSpin();
        final int _tmpGameRoundSpinId;
        // On Android's SQLite cursor, getInt returns 0 for a NULL integer column.
        _tmpGameRoundSpinId = _cursor.getInt(_cursorIndexOfGameRoundSpinId);
        _item.setGameRoundSpinId(_tmpGameRoundSpinId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getGameRoundSpin, filtered only by game, so every round of that game is
   * returned.
   */
  @Override
  public List<GameRoundSpin> getGameRoundSpinFromGameId(int gameId) {
    final String _sql = "select * from tblGameRoundSpin where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameRoundSpinId = _cursor.getColumnIndexOrThrow("gameRoundSpinId");
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final List<GameRoundSpin> _result = new ArrayList<GameRoundSpin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpin _item;
        _item = new GameRoundSpin();
        final int _tmpGameRoundSpinId;
        _tmpGameRoundSpinId = _cursor.getInt(_cursorIndexOfGameRoundSpinId);
        _item.setGameRoundSpinId(_tmpGameRoundSpinId);
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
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

  /**
   * Returns the highest round for a game: a game with rounds 1 to 5 gives 5. max() yields one row
   * even with no matches, and its NULL value reads as 0 on Android's SQLite cursor, so a game with
   * no spins gives 0.
   */
  @Override
  public long getMaxRoundCount(int gameId) {
    final String _sql = "select max(round) from tblGameRoundSpin where gameId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      if(_cursor.moveToFirst()) {
        final long _result;
        _result = _cursor.getLong(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the spins in one game and round that landed on number; for example, it returns 2 if 17
   * was recorded twice in that round, and 0 means the number has not come up there.
   */
  @Override
  public long getRepeatedNumberCount(int gameId, int round, int number) {
    final String _sql = "select count(*) from tblGameRoundSpin where gameId=? and round=? and number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, round);
    _argIndex = 3;
    _statement.bindLong(_argIndex, number);
    final Cursor _cursor = __db.query(_statement);
    try {
      if(_cursor.moveToFirst()) {
        final long _result;
        _result = _cursor.getLong(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
