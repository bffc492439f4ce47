/*
 * Implements GameDao on a RoomDatabase by binding arguments into SQLite statements and copying
 * cursor rows into Game or PreviousGameModel objects. Writes run inside a transaction that commits
 * only if the statement completes. Reads open a pooled query, look up column positions by name
 * once, walk the cursor, and close and release everything in finally blocks. One NumberConverter
 * instance, used by every method, turns the list fields into a single text column on write and
 * back into lists on read.
 */
package com.talridex.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.talridex.database.converter.NumberConverter;
import com.talridex.database.model.Game;
import com.talridex.model.PreviousGameModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GameDao_Impl implements GameDao {
  /**
   * Database that every statement and cursor is opened against; it also owns the transactions
   * begun here.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertOrUpdate call instead of being rebuilt
   * for each save.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGame;

  /**
   * Shared UPDATE for soft deletes; each use must acquire it and hand it back with release, as
   * deleteGameFromDb does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGameFromDb;

  /**
   * Single converter shared by the insertion adapter and all the read methods.
   */
  private final NumberConverter numberConverter = new NumberConverter();

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 as the key when the Game's id is still 0. Any other
        // id that already exists is overwritten by OR REPLACE. The column order here fixes bind
        // indexes 1 to 9 below.
        return "INSERT OR REPLACE INTO `tblTableGame`(`gameId`,`casinoTableId`,`wheelNumberSequenceList`,`hotNumberList`,`amount`,`status`,`startGameDateTime`,`endGameDateTime`,`isdeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        // Indexes are 1-based and must follow the column list in createQuery; slots 3 and 4 take
        // the converted list strings.
        stmt.bindLong(1, value.getGameId());
        stmt.bindLong(2, value.getCasinoTableId());
        String _tmp;
        // The converter result can be null, and it must then go through bindNull because
        // bindString rejects null.
        _tmp = numberConverter.fromStringList(value.getWheelNumberSequenceList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        String _tmp_1;
        _tmp_1 = numberConverter.fromStringList(value.getHotNumberList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getAmount());
        stmt.bindLong(6, value.getStatus());
        // Start and end time strings that are null are stored as SQL NULL.
        if (value.getStartGameDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartGameDateTime());
        }
        if (value.getEndGameDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndGameDateTime());
        }
        // isdeleted is written from the object, so re-saving a Game loaded with isdeleted 1 keeps
        // it hidden from the filtered reads.
        stmt.bindLong(9, value.getIsdeleted());
      }
    };
    // Prepared once; its single ? takes the gameId bound in deleteGameFromDb.
    this.__preparedStmtOfDeleteGameFromDb = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update tblTableGame set isdeleted=1 where gameId=?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(Game game) {
    // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfGame.insertAndReturnId(game);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the success and the exception path, so the transaction is not left open on
      // this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGameFromDb(int gameId) {
    // Acquired before the transaction and released only after endTransaction, so the shared
    // statement is not returned to reuse while its update is still pending.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameFromDb.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, gameId);
      // Sets the flag rather than removing the row; an unknown gameId updates zero rows and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameFromDb.release(_stmt);
    }
  }

  @Override
  public Game getGameData(int gameId) {
    final String _sql = "Select * from tblTableGame where gameId=?";
    // Pooled query sized for one argument; it must be released once the cursor is finished, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up once by column name before any row is read; getColumnIndexOrThrow
      // throws if the result lacks a named column.
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfWheelNumberSequenceList = _cursor.getColumnIndexOrThrow("wheelNumberSequenceList");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStartGameDateTime = _cursor.getColumnIndexOrThrow("startGameDateTime");
      final int _cursorIndexOfEndGameDateTime = _cursor.getColumnIndexOrThrow("endGameDateTime");
      final int _cursorIndexOfIsdeleted = _cursor.getColumnIndexOrThrow("isdeleted");
      final Game _result;
      // Only the first row is read. No match, including an unknown id, yields null, and
      // soft-deleted games are still matched here.
      if(_cursor.moveToFirst()) {
        _result = new Game();
        _result.setGameId(_cursor.getInt(_cursorIndexOfGameId));
        _result.setCasinoTableId(_cursor.getInt(_cursorIndexOfCasinoTableId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWheelNumberSequenceList);
        // The stored text is rebuilt into a list by the same converter that wrote it in bind.
        _result.setWheelNumberSequenceList(this.numberConverter.toParentIdsNode(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHotNumberList);
        _result.setHotNumberList(this.numberConverter.toParentIdsNode(_tmp_1));
        _result.setAmount(_cursor.getInt(_cursorIndexOfAmount));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setStartGameDateTime(_cursor.getString(_cursorIndexOfStartGameDateTime));
        _result.setEndGameDateTime(_cursor.getString(_cursorIndexOfEndGameDateTime));
        _result.setIsdeleted(_cursor.getInt(_cursorIndexOfIsdeleted));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement returned on every path, including a throw
      // from a getter above.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Game> getAllGameData() {
    final String _sql = "Select * from tblTableGame where isdeleted==0";
    // Zero arguments because the filter is fixed; == is SQLite's equality operator, the same as =.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfCasinoTableId = _cursor.getColumnIndexOrThrow("casinoTableId");
      final int _cursorIndexOfWheelNumberSequenceList = _cursor.getColumnIndexOrThrow("wheelNumberSequenceList");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStartGameDateTime = _cursor.getColumnIndexOrThrow("startGameDateTime");
      final int _cursorIndexOfEndGameDateTime = _cursor.getColumnIndexOrThrow("endGameDateTime");
      final int _cursorIndexOfIsdeleted = _cursor.getColumnIndexOrThrow("isdeleted");
      // getCount sizes the list up front; an empty result gives an empty list, not null.
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      // moveToNext starts before the first row, so each matching row is visited once; with no
      // ORDER BY, the query does not fix that order.
      while(_cursor.moveToNext()) {
        final Game _item;
        _item = new Game();
        _item.setGameId(_cursor.getInt(_cursorIndexOfGameId));
        _item.setCasinoTableId(_cursor.getInt(_cursorIndexOfCasinoTableId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfWheelNumberSequenceList);
        _item.setWheelNumberSequenceList(this.numberConverter.toParentIdsNode(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfHotNumberList);
        _item.setHotNumberList(this.numberConverter.toParentIdsNode(_tmp_1));
        _item.setAmount(_cursor.getInt(_cursorIndexOfAmount));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setStartGameDateTime(_cursor.getString(_cursorIndexOfStartGameDateTime));
        _item.setEndGameDateTime(_cursor.getString(_cursorIndexOfEndGameDateTime));
        _item.setIsdeleted(_cursor.getInt(_cursorIndexOfIsdeleted));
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
    // tblCasinotable and tblCasinoTable name the same table because SQLite identifiers ignore
    // case; a game with no surviving joined row is absent from the list.
    final String _sql = "select tblTableGame.gameId as gameId, tblTableGame.startGameDateTime as startTime, tblTableGame.endGameDateTime as endTime,\n" + 
            "tblTableGame.amount as amount,tblTableGame.status as amountStatus,tblTableGame.hotNumberList as hotNumberList,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n" + 
            ",0 as totalSpin \n" + 
            ",0 as totalLoss \n" + 
            ",0 as totalWin \n" + 
            "from tblTableGame \n" + 
            "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGame.casinoTableId \n" + 
            "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGame.isdeleted=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfAmountStatus = _cursor.getColumnIndexOrThrow("amountStatus");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
      final int _cursorIndexOfCasinoName = _cursor.getColumnIndexOrThrow("casinoName");
      final int _cursorIndexOfTotalSpin = _cursor.getColumnIndexOrThrow("totalSpin");
      final int _cursorIndexOfTotalLoss = _cursor.getColumnIndexOrThrow("totalLoss");
      final int _cursorIndexOfTotalWin = _cursor.getColumnIndexOrThrow("totalWin");
      // These lookups match the aliases given in the SQL above, so renaming an alias there makes
      // the lookup here throw.
      final List<PreviousGameModel> _result = new ArrayList<PreviousGameModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreviousGameModel _item;
        _item = new PreviousGameModel();
        // gameId, amount and status are read as strings: SQLite converts a stored integer to text,
        // so a gameId of 42 arrives as "42".
        _item.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _item.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _item.setAmountStatus(_cursor.getString(_cursorIndexOfAmountStatus));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        _item.setHotNumberList(this.numberConverter.toParentIdsNode(_tmp));
        _item.setTableName(_cursor.getString(_cursorIndexOfTableName));
        _item.setCasinoName(_cursor.getString(_cursorIndexOfCasinoName));
        // These read the literal 0 columns, so every item leaves here with zero spins, losses and
        // wins.
        _item.setTotalSpin(_cursor.getInt(_cursorIndexOfTotalSpin));
        _item.setTotalLoss(_cursor.getInt(_cursorIndexOfTotalLoss));
        _item.setTotalWin(_cursor.getInt(_cursorIndexOfTotalWin));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PreviousGameModel getGameFromGameId(int gameId) {
    final String _sql = "select tblTableGame.gameId as gameId, tblTableGame.startGameDateTime as startTime, tblTableGame.endGameDateTime as endTime,\n" + 
            "tblTableGame.amount as amount,tblTableGame.status as amountStatus,tblTableGame.hotNumberList as hotNumberList,tblCasinotable.casinoTableName as tableName,tblCasino.casinoname as casinoName\n" + 
            ",0 as totalSpin \n" + 
            ",0 as totalLoss \n" + 
            ",0 as totalWin \n" + 
            "from tblTableGame \n" + 
            "join tblCasinotable on tblCasinoTable.casinoTableId=tblTableGame.casinoTableId \n" + 
            "join tblCasino on tblCasinoTable.casinoId=tblCasino.casinoId where tblTableGame.isdeleted=0 and tblTableGame.gameId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Because of the isdeleted=0 test in the WHERE, a soft-deleted game returns null here even
    // though getGameData would still find it.
    _statement.bindLong(_argIndex, gameId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGameId = _cursor.getColumnIndexOrThrow("gameId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfAmountStatus = _cursor.getColumnIndexOrThrow("amountStatus");
      final int _cursorIndexOfHotNumberList = _cursor.getColumnIndexOrThrow("hotNumberList");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("tableName");
      final int _cursorIndexOfCasinoName = _cursor.getColumnIndexOrThrow("casinoName");
      final int _cursorIndexOfTotalSpin = _cursor.getColumnIndexOrThrow("totalSpin");
      final int _cursorIndexOfTotalLoss = _cursor.getColumnIndexOrThrow("totalLoss");
      final int _cursorIndexOfTotalWin = _cursor.getColumnIndexOrThrow("totalWin");
      final PreviousGameModel _result;
      // This is also null when the game's table or casino row is missing, since the inner joins
      // then produce no row.
      if(_cursor.moveToFirst()) {
        _result = new PreviousGameModel();
        _result.setGameId(_cursor.getString(_cursorIndexOfGameId));
        _result.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _result.setAmount(_cursor.getString(_cursorIndexOfAmount));
        _result.setAmountStatus(_cursor.getString(_cursorIndexOfAmountStatus));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfHotNumberList);
        _result.setHotNumberList(this.numberConverter.toParentIdsNode(_tmp));
        _result.setTableName(_cursor.getString(_cursorIndexOfTableName));
        _result.setCasinoName(_cursor.getString(_cursorIndexOfCasinoName));
        _result.setTotalSpin(_cursor.getInt(_cursorIndexOfTotalSpin));
        _result.setTotalLoss(_cursor.getInt(_cursorIndexOfTotalLoss));
        _result.setTotalWin(_cursor.getInt(_cursorIndexOfTotalWin));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
