/*
 * Implements the game DAO on a Room database. Writes go through a prebuilt INSERT OR REPLACE
 * adapter and a shared soft-delete UPDATE statement, and each runs inside a transaction. Reads
 * take a pooled query, copy cursor rows into GameAlgo2 or PreviousGameModel objects, and close the
 * cursor and release the query in finally. The three number-list columns pass through one
 * NumberConverter, which writes each list as JSON text and parses it back on read.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.talridex.database.converter.NumberConverter;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.model.PreviousGameModel;

import java.util.ArrayList;
import java.util.List;

public class GameAlgo2Dao_Impl implements GameAlgo2Dao {
  private final RoomDatabase __db;

  /**
   * One converter serves all three list columns, in bind and in both readers. NumberConverter has
   * no fields, so sharing it across calls changes no result.
   */
  private final NumberConverter __numberConverter = new NumberConverter();

  /**
   * Created once in the constructor; it compiles the ten-column insert and calls bind for each
   * GameAlgo2 it writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGameAlgo2;

  /**
   * Compiled once and reused: acquire hands out the cached statement, and release gives it back
   * for the next delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGameAlgo2FromDb;

  public GameAlgo2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameAlgo2 = new EntityInsertionAdapter<GameAlgo2>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 10. nullif writes NULL for a gameId of 0, so
        // SQLite allocates the id. A gameId of 12 is written as 12, and OR REPLACE swaps out a
        // conflicting row, which is how insertOrUpdate updates an existing game.
        return "INSERT OR REPLACE INTO `tblTableGameAlgo2`(`gameId`,`casinoTableId`,`wheelNumberSequenceList`,`latestHotNumberList`,`latestColdNumberList`,`amount`,`status`,`startGameDateTime`,`endGameDateTime`,`isdeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameAlgo2 value) {
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getCasinoTableId());
        // Each list becomes JSON text; for example, hot numbers [7, 32] become "[7,32]". A null
        // list converts to null and is bound as SQL NULL.
        final String _tmp;
        _tmp = __numberConverter.fromStringList(value.getWheelNumberSequenceList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __numberConverter.fromStringList(value.getLatestHotNumberList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __numberConverter.fromStringList(value.getLatestColdNumberList());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // amount and status are ints that bindLong widens to long, so they are stored as SQLite
        // integers.
        stmt.bindLong(6, value.getAmount());
        stmt.bindLong(7, value.getStatus());
        if (value.getStartGameDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartGameDateTime());
        }
        if (value.getEndGameDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndGameDateTime());
        }
        // isdeleted is written from the object, so saving a loaded row keeps its flag. Writing 1
        // hides the game from getAllGameAlgo2Data and getAllPreviousGame.
        stmt.bindLong(10, value.getIsdeleted());
      }
    };
    // A soft delete: it only flips isdeleted to 1 and leaves the row and its lists in place.
    this.__preparedStmtOfDeleteGameAlgo2FromDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update tblTableGameAlgo2 set isdeleted=1 where gameId=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(GameAlgo2 gameAlgo2) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the write, such as the id it picked when gameId was
      // 0. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back.
      long _result = __insertionAdapterOfGameAlgo2.insertAndReturnId(gameAlgo2);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameAlgo2FromDb(int gameId) {
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it goes back even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameAlgo2FromDb.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // gameId fills the only ? at index 1. An id that matches no row updates nothing and raises
      // no error, because the changed-row count from executeUpdateDelete is ignored.
      _stmt.bindLong(_argIndex, gameId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameAlgo2FromDb.release(_stmt);
    }
  }

  @Override
  public GameAlgo2 getGameAlgo2Data(int gameId) {
    final String _sql = "Select * from tblTableGameAlgo2 where gameId=?";
    // acquire reserves one argument slot for gameId. The row is read whatever its isdeleted value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; a column absent from the table throws rather
      // than reading the wrong field.
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfWheelNumberSequenceList = _cursor.getColumnIndexOrThrow("wheelNumberSequenceList");
      final int _cursorIndexOfLatestHotNumberList = _cursor.getColumnIndexOrThrow("latestHotNumberList");
      final int _cursorIndexOfLatestColdNumberList = _cursor.getColumnIndexOrThrow("latestColdNumberList");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStartGameDateTime = _cursor.getColumnIndexOrThrow("startGameDateTime");
      final int _cursorIndexOfEndGameDateTime = _cursor.getColumnIndexOrThrow("endGameDateTime");
      final int _cursorIndexOfIsdeleted = _cursor.getColumnIndexOrThrow("isdeleted");
      final GameAlgo2 _result;
      // Only the first row is read. When no row has this gameId, the method returns null rather
      // than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new GameAlgo2();
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final int _tmpCasinoTableId;
        _tmpCasinoTableId = _cursor.getInt(_cursorIndexOfCasinoTableId);
        _result.setCasinoTableId(_tmpCasinoTableId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWheelNumberSequenceList);
        // The stored JSON text is parsed back into a list; SQL NULL gives a null list, not an
        // empty one.
        _result.setWheelNumberSequenceList(__numberConverter.toParentIdsNode(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLatestHotNumberList);
        _result.setLatestHotNumberList(__numberConverter.toParentIdsNode(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLatestColdNumberList);
        _result.setLatestColdNumberList(__numberConverter.toParentIdsNode(_tmp_2));
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpStartGameDateTime;
        _tmpStartGameDateTime = _cursor.getString(_cursorIndexOfStartGameDateTime);
        _result.setStartGameDateTime(_tmpStartGameDateTime);
        final String _tmpEndGameDateTime;
        _tmpEndGameDateTime = _cursor.getString(_cursorIndexOfEndGameDateTime);
        _result.setEndGameDateTime(_tmpEndGameDateTime);
        final int _tmpIsdeleted;
        _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        _result.setIsdeleted(_tmpIsdeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the pooled query returned even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameAlgo2> getAllGameAlgo2Data() {
    // Rows flagged by deleteGameAlgo2FromDb (isdeleted 1) are skipped. An empty result gives an
    // empty list, never null.
    final String _sql = "Select * from tblTableGameAlgo2 where isdeleted==0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfWheelNumberSequenceList = _cursor.getColumnIndexOrThrow("wheelNumberSequenceList");
      final int _cursorIndexOfLatestHotNumberList = _cursor.getColumnIndexOrThrow("latestHotNumberList");
      final int _cursorIndexOfLatestColdNumberList = _cursor.getColumnIndexOrThrow("latestColdNumberList");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStartGameDateTime = _cursor.getColumnIndexOrThrow("startGameDateTime");
      final int _cursorIndexOfEndGameDateTime = _cursor.getColumnIndexOrThrow("endGameDateTime");
      final int _cursorIndexOfIsdeleted = _cursor.getColumnIndexOrThrow("isdeleted");
      final List<GameAlgo2> _result = new ArrayList<GameAlgo2>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, and zero rows
      // skip the loop entirely.
      while(_cursor.moveToNext()) {
        final GameAlgo2 _item;
        _item = new GameAlgo2();
        final int _tmpGameId;
        _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final int _tmpCasinoTableId;
        _tmpCasinoTableId = _cursor.getInt(_cursorIndexOfCasinoTableId);
        _item.setCasinoTableId(_tmpCasinoTableId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWheelNumberSequenceList);
        // The same conversion as in getGameAlgo2Data runs for each row, so each game gets its own
        // parsed list objects.
        _item.setWheelNumberSequenceList(__numberConverter.toParentIdsNode(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfLatestHotNumberList);
        _item.setLatestHotNumberList(__numberConverter.toParentIdsNode(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLatestColdNumberList);
        _item.setLatestColdNumberList(__numberConverter.toParentIdsNode(_tmp_2));
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpStartGameDateTime;
        _tmpStartGameDateTime = _cursor.getString(_cursorIndexOfStartGameDateTime);
        _item.setStartGameDateTime(_tmpStartGameDateTime);
        final String _tmpEndGameDateTime;
        _tmpEndGameDateTime = _cursor.getString(_cursorIndexOfEndGameDateTime);
        _item.setEndGameDateTime(_tmpEndGameDateTime);
        final int _tmpIsdeleted;
        _tmpIsdeleted = _cursor.getInt(_cursorIndexOfIsdeleted);
        _item.setIsdeleted(_tmpIsdeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreviousGameModel> getAllPreviousGame() {
    // The aliases (startTime, amountStatus, tableName and the rest) are the names the cursor
    // lookups below use; renaming one without the other makes getColumnIndexOrThrow throw. The
    // inner joins leave out games whose table or casino is missing.
    final String _sql = "select tblTableGameAlgo2.gameId as gameId, tblTableGameAlgo2.startGameDateTime as startTime, tblTableGameAlgo2.endGameDateTime as endTime,\n"
            + "tblTableGameAlgo2.amount as amount,tblTableGameAlgo2.status as amountStatus,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n"
            + ",0 as totalSpin \n"
            + ",0 as totalLoss \n"
            + ",0 as totalWin \n"
            + "from tblTableGameAlgo2 \n"
            + "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGameAlgo2.casinoTableId \n"
            + "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGameAlgo2.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfAmountStatus = _cursor.getColumnIndexOrThrow("amountStatus");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
      final int _cursorIndexOfCasinoName = _cursor.getColumnIndexOrThrow("casinoName");
      final int _cursorIndexOfTotalSpin = _cursor.getColumnIndexOrThrow("totalSpin");
      final int _cursorIndexOfTotalLoss = _cursor.getColumnIndexOrThrow("totalLoss");
      final int _cursorIndexOfTotalWin = _cursor.getColumnIndexOrThrow("totalWin");
      // One PreviousGameModel is built per joined row, in the order SQLite returns them, since the
      // query has no ORDER BY.
      final List<PreviousGameModel> _result = new ArrayList<PreviousGameModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousGameModel _item;
        _item = new PreviousGameModel();
        final String _tmpGameId;
        // gameId, amount and amountStatus are integer columns read with getString, which gives
        // their text form; for example, amount 500 becomes "500".
        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpAmountStatus;
        _tmpAmountStatus = _cursor.getString(_cursorIndexOfAmountStatus);
        _item.setAmountStatus(_tmpAmountStatus);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        _item.setTableName(_tmpTableName);
        final String _tmpCasinoName;
        _tmpCasinoName = _cursor.getString(_cursorIndexOfCasinoName);
        _item.setCasinoName(_tmpCasinoName);
        final int _tmpTotalSpin;
        // These three read the constant 0 columns of the query, so every PreviousGameModel here
        // has 0 spins, losses and wins.
        _tmpTotalSpin = _cursor.getInt(_cursorIndexOfTotalSpin);
        _item.setTotalSpin(_tmpTotalSpin);
        final int _tmpTotalLoss;
        _tmpTotalLoss = _cursor.getInt(_cursorIndexOfTotalLoss);
        _item.setTotalLoss(_tmpTotalLoss);
        final int _tmpTotalWin;
        _tmpTotalWin = _cursor.getInt(_cursorIndexOfTotalWin);
        _item.setTotalWin(_tmpTotalWin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, as in the other readers.
      _cursor.close();
      _statement.release();
    }
  }
}
