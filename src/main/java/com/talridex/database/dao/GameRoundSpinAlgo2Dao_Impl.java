/*
 * Stores and reads GameRoundSpinAlgo2 records in tblGameRoundSpinAlgo2 through one Room database
 * handle. Writes go through a single insertion adapter, which binds the seven columns and turns
 * the hot and cold number lists into strings with a shared NumberConverter. Reads run pooled,
 * parameterized queries and rebuild each row into a new GameRoundSpinAlgo2, turning the stored
 * strings back into integer lists with the same converter. Each query method binds its arguments
 * in placeholder order and walks the cursor once, then closes the cursor and releases the
 * statement in a finally block. Two of the methods return a single aggregate number instead of
 * rows.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.talridex.database.converter.NumberConverter;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GameRoundSpinAlgo2Dao_Impl implements GameRoundSpinAlgo2Dao {
  /**
   * Database handle shared by every method here; it runs the queries and owns the transaction that
   * insert opens and ends.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it supplies the INSERT OR REPLACE
   * statement and fills it through bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameRoundSpinAlgo2;

  /**
   * One converter instance is used in both directions, so the string form written by
   * fromStringList is read back by toParentIdsNode of the same object.
   */
  private final NumberConverter __numberConverter = new NumberConverter();

  /**
   * The adapter is created against the same database as __db, since insert runs it inside that
   * database's transaction.
   */
  public GameRoundSpinAlgo2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRoundSpinAlgo2 = new EntityInsertionAdapter<GameRoundSpinAlgo2>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a record with gameRoundSpinAlgo2Id 0 leaves
        // the key to the table, while an id of, say, 12 is written as 12; on a key clash OR
        // REPLACE drops the old row and writes this one.
        return "INSERT OR REPLACE INTO `tblGameRoundSpinAlgo2`(`gameRoundSpinAlgo2Id`,`gameAlgo2Id`,`round`,`number`,`dateTime`,`hotNumberList`,`coldNumberList`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameRoundSpinAlgo2 value) {
        // Parameters 1 to 7 follow the column list in createQuery, so binding in another order
        // would put values in the wrong columns; the id goes to nullif, where 0 means no id yet.
        stmt.bindLong(1, value.getGameRoundSpinAlgo2Id());
        stmt.bindLong(2, value.getGameAlgo2Id());
        stmt.bindLong(3, value.getRound());
        stmt.bindLong(4, value.getNumber());
        // dateTime is optional: a null string is stored as SQL NULL rather than passed to
        // bindString.
        if (value.getDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateTime());
        }
        final String _tmp;
        // The hot list is flattened to one string by the converter; if that gives null, the column
        // is bound as NULL.
        _tmp = __numberConverter.fromStringList(value.getHotNumberList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // Same handling for the cold list, which goes to the last parameter.
        _tmp_1 = __numberConverter.fromStringList(value.getColdNumberList());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
  }

  /**
   * Writes one spin in its own transaction and returns the row id reported by the insert. If
   * insertAndReturnId throws, setTransactionSuccessful is skipped, endTransaction in finally rolls
   * the write back, and the exception reaches the caller.
   */
  @Override
  public long insert(GameRoundSpinAlgo2 spin) {
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfGameRoundSpinAlgo2.insertAndReturnId(spin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  /**
   * Returns every spin of one game in one round, in the order the table yields them, or an empty
   * list when none match.
   */
  @Override
  public List<GameRoundSpinAlgo2> getGameRoundSpinAlgo2(int round, int gameId) {
    final String _sql = "select * from tblGameRoundSpinAlgo2 where round=? and gameAlgo2Id=?";
    // The 2 is the placeholder count; the statement comes from a shared pool and has to be
    // released once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // round fills the first placeholder and gameId the second, matching the SQL; swapping them
    // would quietly match other rows.
    _statement.bindLong(_argIndex, round);
    _argIndex = 2;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow fails at once
      // if the result lacks a column the mapping expects.
      final int _cursorIndexOfGameRoundSpinAlgo2Id = _cursor.getColumnIndexOrThrow("gameRoundSpinAlgo2Id");
      final int _cursorIndexOfGameAlgo2Id = _cursor.getColumnIndexOrThrow("gameAlgo2Id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfColdNumberList = _cursor.getColumnIndexOrThrow("coldNumberList");
      // Presized to the row count so the loop adds rows without regrowing the list.
      final List<GameRoundSpinAlgo2> _result = new ArrayList<GameRoundSpinAlgo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpinAlgo2 _item;
        _item = new GameRoundSpinAlgo2();
        final int _tmpGameRoundSpinAlgo2Id;
        // Integer columns are read with getInt, so on Android's SQLite cursor a NULL id, round or
        // number comes back as 0.
        _tmpGameRoundSpinAlgo2Id = _cursor.getInt(_cursorIndexOfGameRoundSpinAlgo2Id);
        _item.setGameRoundSpinAlgo2Id(_tmpGameRoundSpinAlgo2Id);
        final int _tmpGameAlgo2Id;
        _tmpGameAlgo2Id = _cursor.getInt(_cursorIndexOfGameAlgo2Id);
        _item.setGameAlgo2Id(_tmpGameAlgo2Id);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpDateTime;
        // getString keeps a NULL dateTime as null on the entity.
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final ArrayList<Integer> _tmpHotNumberList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        // The stored string is turned back into a list of integers by the same converter that
        // wrote it.
        _tmpHotNumberList = __numberConverter.toParentIdsNode(_tmp);
        _item.setHotNumberList(_tmpHotNumberList);
        final ArrayList<Integer> _tmpColdNumberList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfColdNumberList);
        _tmpColdNumberList = __numberConverter.toParentIdsNode(_tmp_1);
        _item.setColdNumberList(_tmpColdNumberList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, so the statement goes back to the pool only after its results
      // are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as the query above, but filtered only by game, so spins from all rounds of
   * that game come back together.
   */
  @Override
  public List<GameRoundSpinAlgo2> getGameRoundSpinAlgo2FromGameId(int gameId) {
    final String _sql = "select * from tblGameRoundSpinAlgo2 where gameAlgo2Id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameRoundSpinAlgo2Id = _cursor.getColumnIndexOrThrow("gameRoundSpinAlgo2Id");
      final int _cursorIndexOfGameAlgo2Id = _cursor.getColumnIndexOrThrow("gameAlgo2Id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfColdNumberList = _cursor.getColumnIndexOrThrow("coldNumberList");
      final List<GameRoundSpinAlgo2> _result = new ArrayList<GameRoundSpinAlgo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpinAlgo2 _item;
        _item = new GameRoundSpinAlgo2();
        final int _tmpGameRoundSpinAlgo2Id;
        _tmpGameRoundSpinAlgo2Id = _cursor.getInt(_cursorIndexOfGameRoundSpinAlgo2Id);
        _item.setGameRoundSpinAlgo2Id(_tmpGameRoundSpinAlgo2Id);
        final int _tmpGameAlgo2Id;
        _tmpGameAlgo2Id = _cursor.getInt(_cursorIndexOfGameAlgo2Id);
        _item.setGameAlgo2Id(_tmpGameAlgo2Id);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final ArrayList<Integer> _tmpHotNumberList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        _tmpHotNumberList = __numberConverter.toParentIdsNode(_tmp);
        _item.setHotNumberList(_tmpHotNumberList);
        final ArrayList<Integer> _tmpColdNumberList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfColdNumberList);
        _tmpColdNumberList = __numberConverter.toParentIdsNode(_tmp_1);
        _item.setColdNumberList(_tmpColdNumberList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every spin in the table with no filter and no bound arguments.
   */
  @Override
  public List<GameRoundSpinAlgo2> getAllRoundSpin() {
    final String _sql = "select * from tblGameRoundSpinAlgo2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameRoundSpinAlgo2Id = _cursor.getColumnIndexOrThrow("gameRoundSpinAlgo2Id");
      final int _cursorIndexOfGameAlgo2Id = _cursor.getColumnIndexOrThrow("gameAlgo2Id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfColdNumberList = _cursor.getColumnIndexOrThrow("coldNumberList");
      final List<GameRoundSpinAlgo2> _result = new ArrayList<GameRoundSpinAlgo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpinAlgo2 _item;
        _item = new GameRoundSpinAlgo2();
        final int _tmpGameRoundSpinAlgo2Id;
        _tmpGameRoundSpinAlgo2Id = _cursor.getInt(_cursorIndexOfGameRoundSpinAlgo2Id);
        _item.setGameRoundSpinAlgo2Id(_tmpGameRoundSpinAlgo2Id);
        final int _tmpGameAlgo2Id;
        _tmpGameAlgo2Id = _cursor.getInt(_cursorIndexOfGameAlgo2Id);
        _item.setGameAlgo2Id(_tmpGameAlgo2Id);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final ArrayList<Integer> _tmpHotNumberList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        _tmpHotNumberList = __numberConverter.toParentIdsNode(_tmp);
        _item.setHotNumberList(_tmpHotNumberList);
        final ArrayList<Integer> _tmpColdNumberList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfColdNumberList);
        _tmpColdNumberList = __numberConverter.toParentIdsNode(_tmp_1);
        _item.setColdNumberList(_tmpColdNumberList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns spins only for games whose row in tbltablegamealgo2 has isdeleted=0. The inner join
   * also drops spins with no matching game row, and a spin appears once for each game row that
   * shares its gameAlgo2Id.
   */
  @Override
  public List<GameRoundSpinAlgo2> getAllRoundSpinForDashboard() {
    // Columns are selected with the table prefix but read below by bare name, so the index lookups
    // depend on the cursor naming them gameRoundSpinAlgo2Id, round and so on.
    final String _sql = "select tblGameRoundSpinAlgo2.gameRoundSpinAlgo2Id,\n"
        + "tblGameRoundSpinAlgo2.gameAlgo2Id,\n"
        + "tblGameRoundSpinAlgo2.round,\n"
        + "tblGameRoundSpinAlgo2.number,\n"
        + "tblGameRoundSpinAlgo2.dateTime,\n"
        + "tblGameRoundSpinAlgo2.hotNumberList,\n"
        + "tblGameRoundSpinAlgo2.coldNumberList\n"
        + "  from tblGameRoundSpinAlgo2 \n"
        + " join  tbltablegamealgo2 on tbltablegamealgo2.gameId = tblGameRoundSpinAlgo2.gameAlgo2Id\n"
        + "where tbltablegamealgo2.isdeleted=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameRoundSpinAlgo2Id = _cursor.getColumnIndexOrThrow("gameRoundSpinAlgo2Id");
      final int _cursorIndexOfGameAlgo2Id = _cursor.getColumnIndexOrThrow("gameAlgo2Id");
      final int _cursorIndexOfRound = _cursor.getColumnIndexOrThrow("round");
      final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfColdNumberList = _cursor.getColumnIndexOrThrow("coldNumberList");
      final List<GameRoundSpinAlgo2> _result = new ArrayList<GameRoundSpinAlgo2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameRoundSpinAlgo2 _item;
        _item = new GameRoundSpinAlgo2();
        final int _tmpGameRoundSpinAlgo2Id;
        _tmpGameRoundSpinAlgo2Id = _cursor.getInt(_cursorIndexOfGameRoundSpinAlgo2Id);
        _item.setGameRoundSpinAlgo2Id(_tmpGameRoundSpinAlgo2Id);
        final int _tmpGameAlgo2Id;
        _tmpGameAlgo2Id = _cursor.getInt(_cursorIndexOfGameAlgo2Id);
        _item.setGameAlgo2Id(_tmpGameAlgo2Id);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _item.setRound(_tmpRound);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final ArrayList<Integer> _tmpHotNumberList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        _tmpHotNumberList = __numberConverter.toParentIdsNode(_tmp);
        _item.setHotNumberList(_tmpHotNumberList);
        final ArrayList<Integer> _tmpColdNumberList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfColdNumberList);
        _tmpColdNumberList = __numberConverter.toParentIdsNode(_tmp_1);
        _item.setColdNumberList(_tmpColdNumberList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the highest round recorded for a game; for example, rounds 1, 2 and 3 give 3. max()
   * still yields one row when the game has no spins, and its NULL value reads as 0 on Android's
   * SQLite cursor.
   */
  @Override
  public long getMaxRoundCount(int gameId) {
    final String _sql = "select max(round) from tblGameRoundSpinAlgo2 where gameAlgo2Id=?";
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
        // Taken only if the cursor has no row at all; the aggregate above returns one row even
        // when nothing matches.
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the spins in one game and round that landed on the given number. If 17 was recorded
   * twice in round 4 of game 9, getRepeatedNumberCount(9, 4, 17) returns 2; a result of 0 means
   * the number has not come up there.
   */
  @Override
  public long getRepeatedNumberCount(int gameId, int round, int number) {
    final String _sql = "select count(*) from tblGameRoundSpinAlgo2 where gameAlgo2Id=? and round=? and number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound as gameId, round, number, the order of this SQL, which differs from the
    // round-first order of getGameRoundSpinAlgo2.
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
