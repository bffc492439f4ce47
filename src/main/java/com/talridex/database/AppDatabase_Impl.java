/*
 * Room-built implementation of AppDatabase that creates, checks and drops the six entity tables,
 * tracks them for change notifications, empties them on request and hands out one DAO object per
 * type. Room.databaseBuilder instantiates it, and RoomDatabase calls createOpenHelper and
 * createInvalidationTracker during setup, before any DAO query. The six table names are written
 * out separately in createAllTables, dropAllTables, validateMigration, createInvalidationTracker
 * and clearAllTables, so a rename must change every list. DAO objects are created on first request
 * and cached in volatile fields shared by all callers.
 */
package com.talridex.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.talridex.database.dao.CasinoDao;
import com.talridex.database.dao.CasinoDao_Impl;
import com.talridex.database.dao.CasinoTableDao;
import com.talridex.database.dao.CasinoTableDao_Impl;
import com.talridex.database.dao.GameAlgo2Dao;
import com.talridex.database.dao.GameAlgo2Dao_Impl;
import com.talridex.database.dao.GameDao;
import com.talridex.database.dao.GameDao_Impl;
import com.talridex.database.dao.GameRoundSpinAlgo2Dao;
import com.talridex.database.dao.GameRoundSpinAlgo2Dao_Impl;
import com.talridex.database.dao.GameRoundSpinDao;
import com.talridex.database.dao.GameRoundSpinDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set once by its getter under the lock; volatile lets a
   * thread reading it without the lock see the fully built object.
   */
  private volatile CasinoDao _casinoDao;

  private volatile CasinoTableDao _casinoTableDao;

  private volatile GameRoundSpinDao _gameRoundSpinDao;

  private volatile GameDao _gameDao;

  private volatile GameRoundSpinAlgo2Dao _gameRoundSpinAlgo2Dao;

  private volatile GameAlgo2Dao _gameAlgo2Dao;

  /**
   * Wraps the schema steps below in a RoomOpenHelper callback and passes it to the helper factory
   * from the builder's configuration, so opening the named file runs these create, upgrade and
   * check steps.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 passed to Delegate must equal the version in AppDatabase's @Database annotation;
    // RoomOpenHelper uses it with the two hash strings that close this call to decide whether an
    // existing file is created, migrated or rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses an AUTOINCREMENT integer primary key; primitive fields become NOT NULL
        // INTEGER columns and object fields become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblCasino` (`casinoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `casinoName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblCasinoTable` (`casinoTableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `casinoId` INTEGER NOT NULL, `casinoTableName` TEXT, `remark` TEXT, `dateTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblGameRoundSpin` (`gameRoundSpinId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `round` INTEGER NOT NULL, `number` INTEGER NOT NULL, `dateTime` TEXT)");
        // The Game entity is stored in tblTableGame rather than a table named after the class, so
        // queries for Game must use this name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblTableGame` (`gameId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `casinoTableId` INTEGER NOT NULL, `wheelNumberSequenceList` TEXT, `hotNumberList` TEXT, `amount` INTEGER NOT NULL, `status` INTEGER NOT NULL, `startGameDateTime` TEXT, `endGameDateTime` TEXT, `isdeleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblTableGameAlgo2` (`gameId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `casinoTableId` INTEGER NOT NULL, `wheelNumberSequenceList` TEXT, `latestHotNumberList` TEXT, `latestColdNumberList` TEXT, `amount` INTEGER NOT NULL, `status` INTEGER NOT NULL, `startGameDateTime` TEXT, `endGameDateTime` TEXT, `isdeleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblGameRoundSpinAlgo2` (`gameRoundSpinAlgo2Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameAlgo2Id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `number` INTEGER NOT NULL, `dateTime` TEXT, `hotNumberList` TEXT, `coldNumberList` TEXT)");
        // room_master_table keeps one row whose identity_hash Room compares on each open with the
        // hash given to RoomOpenHelper; INSERT OR REPLACE overwrites that row, so running this
        // again after a rebuild still leaves a single current hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b3f92d3d4a209961f5a5556f2eb4be57\")");
      }

      // Drops only the six entity tables; room_master_table is kept, and RoomOpenHelper follows a
      // drop with createAllTables, which rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tblCasino`");
        _db.execSQL("DROP TABLE IF EXISTS `tblCasinoTable`");
        _db.execSQL("DROP TABLE IF EXISTS `tblGameRoundSpin`");
        _db.execSQL("DROP TABLE IF EXISTS `tblTableGame`");
        _db.execSQL("DROP TABLE IF EXISTS `tblTableGameAlgo2`");
        _db.execSQL("DROP TABLE IF EXISTS `tblGameRoundSpinAlgo2`");
      }

      // Runs only when a new database file is created, after createAllTables, so each callback
      // registered on the builder sees the finished schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker set up on it before user callbacks
        // run, so callbacks receive a database whose change tracking already works.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied to an existing file: for each table it builds the
      // expected TableInfo, reads the actual one from the file and stops at the first mismatch
      // with an IllegalStateException that prints both. A change to any entity therefore needs a
      // migration that produces exactly these columns.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblCasino = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, NOT NULL flag and primary-key position: casinoId is
        // INTEGER, not null and position 1, while casinoName is nullable TEXT at position 0,
        // meaning outside the key; each map's initial capacity equals its column count.
        _columnsTblCasino.put("casinoId", new TableInfo.Column("casinoId", "INTEGER", true, 1));
        _columnsTblCasino.put("casinoName", new TableInfo.Column("casinoName", "TEXT", false, 0));
        // The expected schema declares no foreign keys or indices, so SQLite does not enforce that
        // a value such as tblCasinoTable.casinoId matches a row in tblCasino.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCasino = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCasino = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCasino = new TableInfo("tblCasino", _columnsTblCasino, _foreignKeysTblCasino, _indicesTblCasino);
        final TableInfo _existingTblCasino = TableInfo.read(_db, "tblCasino");
        if (! _infoTblCasino.equals(_existingTblCasino)) {
          throw new IllegalStateException("Migration didn't properly handle tblCasino(com.talridex.database.model.Casino).\n"
                  + " Expected:\n" + _infoTblCasino + "\n"
                  + " Found:\n" + _existingTblCasino);
        }
        final HashMap<String, TableInfo.Column> _columnsTblCasinoTable = new HashMap<String, TableInfo.Column>(5);
        _columnsTblCasinoTable.put("casinoTableId", new TableInfo.Column("casinoTableId", "INTEGER", true, 1));
        _columnsTblCasinoTable.put("casinoId", new TableInfo.Column("casinoId", "INTEGER", true, 0));
        _columnsTblCasinoTable.put("casinoTableName", new TableInfo.Column("casinoTableName", "TEXT", false, 0));
        _columnsTblCasinoTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTblCasinoTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCasinoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCasinoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCasinoTable = new TableInfo("tblCasinoTable", _columnsTblCasinoTable, _foreignKeysTblCasinoTable, _indicesTblCasinoTable);
        final TableInfo _existingTblCasinoTable = TableInfo.read(_db, "tblCasinoTable");
        if (! _infoTblCasinoTable.equals(_existingTblCasinoTable)) {
          throw new IllegalStateException("Migration didn't properly handle tblCasinoTable(com.talridex.database.model.CasinoTable).\n"
                  + " Expected:\n" + _infoTblCasinoTable + "\n"
                  + " Found:\n" + _existingTblCasinoTable);
        }
        // Spin rows point at their game only through the plain gameId integer; round and number
        // are NOT NULL, dateTime may be null.
        final HashMap<String, TableInfo.Column> _columnsTblGameRoundSpin = new HashMap<String, TableInfo.Column>(5);
        _columnsTblGameRoundSpin.put("gameRoundSpinId", new TableInfo.Column("gameRoundSpinId", "INTEGER", true, 1));
        _columnsTblGameRoundSpin.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0));
        _columnsTblGameRoundSpin.put("round", new TableInfo.Column("round", "INTEGER", true, 0));
        _columnsTblGameRoundSpin.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsTblGameRoundSpin.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGameRoundSpin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGameRoundSpin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGameRoundSpin = new TableInfo("tblGameRoundSpin", _columnsTblGameRoundSpin, _foreignKeysTblGameRoundSpin, _indicesTblGameRoundSpin);
        final TableInfo _existingTblGameRoundSpin = TableInfo.read(_db, "tblGameRoundSpin");
        if (! _infoTblGameRoundSpin.equals(_existingTblGameRoundSpin)) {
          throw new IllegalStateException("Migration didn't properly handle tblGameRoundSpin(com.talridex.database.model.GameRoundSpin).\n"
                  + " Expected:\n" + _infoTblGameRoundSpin + "\n"
                  + " Found:\n" + _existingTblGameRoundSpin);
        }
        // Nine columns, matching the tblTableGame CREATE statement; the error text below ties this
        // table to the Game entity.
        final HashMap<String, TableInfo.Column> _columnsTblTableGame = new HashMap<String, TableInfo.Column>(9);
        _columnsTblTableGame.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1));
        _columnsTblTableGame.put("casinoTableId", new TableInfo.Column("casinoTableId", "INTEGER", true, 0));
        _columnsTblTableGame.put("wheelNumberSequenceList", new TableInfo.Column("wheelNumberSequenceList", "TEXT", false, 0));
        _columnsTblTableGame.put("hotNumberList", new TableInfo.Column("hotNumberList", "TEXT", false, 0));
        _columnsTblTableGame.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsTblTableGame.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTblTableGame.put("startGameDateTime", new TableInfo.Column("startGameDateTime", "TEXT", false, 0));
        _columnsTblTableGame.put("endGameDateTime", new TableInfo.Column("endGameDateTime", "TEXT", false, 0));
        _columnsTblTableGame.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTableGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTableGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTableGame = new TableInfo("tblTableGame", _columnsTblTableGame, _foreignKeysTblTableGame, _indicesTblTableGame);
        final TableInfo _existingTblTableGame = TableInfo.read(_db, "tblTableGame");
        if (! _infoTblTableGame.equals(_existingTblTableGame)) {
          throw new IllegalStateException("Migration didn't properly handle tblTableGame(com.talridex.database.model.Game).\n"
                  + " Expected:\n" + _infoTblTableGame + "\n"
                  + " Found:\n" + _existingTblTableGame);
        }
        // Same layout as tblTableGame, with latestHotNumberList and latestColdNumberList in place
        // of hotNumberList, giving ten columns.
        final HashMap<String, TableInfo.Column> _columnsTblTableGameAlgo2 = new HashMap<String, TableInfo.Column>(10);
        _columnsTblTableGameAlgo2.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 1));
        _columnsTblTableGameAlgo2.put("casinoTableId", new TableInfo.Column("casinoTableId", "INTEGER", true, 0));
        _columnsTblTableGameAlgo2.put("wheelNumberSequenceList", new TableInfo.Column("wheelNumberSequenceList", "TEXT", false, 0));
        _columnsTblTableGameAlgo2.put("latestHotNumberList", new TableInfo.Column("latestHotNumberList", "TEXT", false, 0));
        _columnsTblTableGameAlgo2.put("latestColdNumberList", new TableInfo.Column("latestColdNumberList", "TEXT", false, 0));
        _columnsTblTableGameAlgo2.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
        _columnsTblTableGameAlgo2.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTblTableGameAlgo2.put("startGameDateTime", new TableInfo.Column("startGameDateTime", "TEXT", false, 0));
        _columnsTblTableGameAlgo2.put("endGameDateTime", new TableInfo.Column("endGameDateTime", "TEXT", false, 0));
        _columnsTblTableGameAlgo2.put("isdeleted", new TableInfo.Column("isdeleted", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblTableGameAlgo2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblTableGameAlgo2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblTableGameAlgo2 = new TableInfo("tblTableGameAlgo2", _columnsTblTableGameAlgo2, _foreignKeysTblTableGameAlgo2, _indicesTblTableGameAlgo2);
        final TableInfo _existingTblTableGameAlgo2 = TableInfo.read(_db, "tblTableGameAlgo2");
        if (! _infoTblTableGameAlgo2.equals(_existingTblTableGameAlgo2)) {
          throw new IllegalStateException("Migration didn't properly handle tblTableGameAlgo2(com.talridex.database.model.algorithem2.GameAlgo2).\n"
                  + " Expected:\n" + _infoTblTableGameAlgo2 + "\n"
                  + " Found:\n" + _existingTblTableGameAlgo2);
        }
        // gameAlgo2Id is a plain NOT NULL integer; nothing in the schema ties it to
        // tblTableGameAlgo2.gameId.
        final HashMap<String, TableInfo.Column> _columnsTblGameRoundSpinAlgo2 = new HashMap<String, TableInfo.Column>(7);
        _columnsTblGameRoundSpinAlgo2.put("gameRoundSpinAlgo2Id", new TableInfo.Column("gameRoundSpinAlgo2Id", "INTEGER", true, 1));
        _columnsTblGameRoundSpinAlgo2.put("gameAlgo2Id", new TableInfo.Column("gameAlgo2Id", "INTEGER", true, 0));
        _columnsTblGameRoundSpinAlgo2.put("round", new TableInfo.Column("round", "INTEGER", true, 0));
        _columnsTblGameRoundSpinAlgo2.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsTblGameRoundSpinAlgo2.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0));
        _columnsTblGameRoundSpinAlgo2.put("hotNumberList", new TableInfo.Column("hotNumberList", "TEXT", false, 0));
        _columnsTblGameRoundSpinAlgo2.put("coldNumberList", new TableInfo.Column("coldNumberList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblGameRoundSpinAlgo2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblGameRoundSpinAlgo2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblGameRoundSpinAlgo2 = new TableInfo("tblGameRoundSpinAlgo2", _columnsTblGameRoundSpinAlgo2, _foreignKeysTblGameRoundSpinAlgo2, _indicesTblGameRoundSpinAlgo2);
        final TableInfo _existingTblGameRoundSpinAlgo2 = TableInfo.read(_db, "tblGameRoundSpinAlgo2");
        if (! _infoTblGameRoundSpinAlgo2.equals(_existingTblGameRoundSpinAlgo2)) {
          throw new IllegalStateException("Migration didn't properly handle tblGameRoundSpinAlgo2(com.talridex.database.model.algorithem2.GameRoundSpinAlgo2).\n"
                  + " Expected:\n" + _infoTblGameRoundSpinAlgo2 + "\n"
                  + " Found:\n" + _existingTblGameRoundSpinAlgo2);
        }
      }
    }, "b3f92d3d4a209961f5a5556f2eb4be57", "54cead68d4ce8cb8a1f73512412bbf15");
    // Reuses the context and database name from Room's configuration; for an instance built by
    // AppDatabase.getInstance the name is Casino_Game_Logic_DB.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, and the returned helper is kept by RoomDatabase, whose
    // later getWritableDatabase calls open the file through the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists all six tables so observers of any of them are notified after writes; a table left out
    // here would change without notifying anyone.
    return new InvalidationTracker(this, "tblCasino","tblCasinoTable","tblGameRoundSpin","tblTableGame","tblTableGameAlgo2","tblGameRoundSpinAlgo2");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread follows the builder's allowMainThreadQueries setting, which getInstance
    // turns on, so the main-thread check does not reject this call.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction: either every table is emptied or, if one statement
      // throws, endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE removes rows but not the AUTOINCREMENT counters kept by SQLite, so if tblCasino's
      // last id was 7 the next inserted casino gets 8, not 1.
      _db.execSQL("DELETE FROM `tblCasino`");
      _db.execSQL("DELETE FROM `tblCasinoTable`");
      _db.execSQL("DELETE FROM `tblGameRoundSpin`");
      _db.execSQL("DELETE FROM `tblTableGame`");
      _db.execSQL("DELETE FROM `tblTableGameAlgo2`");
      _db.execSQL("DELETE FROM `tblGameRoundSpinAlgo2`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL checkpoint moves logged changes into the main database file; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the first check skips the lock once the DAO exists, the second
   * inside the lock stops two threads from each building one.
   */
  @Override
  public CasinoDao getCasinoDao() {
    if (_casinoDao != null) {
      return _casinoDao;
    } else {
      // Locks on this database object, which all six getters share, so only one DAO is created at
      // a time.
      synchronized(this) {
        if(_casinoDao == null) {
          _casinoDao = new CasinoDao_Impl(this);
        }
        return _casinoDao;
      }
    }
  }

  @Override
  public CasinoTableDao getCasinoTableDao() {
    if (_casinoTableDao != null) {
      return _casinoTableDao;
    } else {
      synchronized(this) {
        if(_casinoTableDao == null) {
          _casinoTableDao = new CasinoTableDao_Impl(this);
        }
        return _casinoTableDao;
      }
    }
  }

  /**
   * Same lazy pattern as getCasinoDao; each getter passes this database to the DAO constructor, so
   * every DAO from one instance works against the same database.
   */
  @Override
  public GameRoundSpinDao getGameRoundSpinDao() {
    if (_gameRoundSpinDao != null) {
      return _gameRoundSpinDao;
    } else {
      synchronized(this) {
        if(_gameRoundSpinDao == null) {
          _gameRoundSpinDao = new GameRoundSpinDao_Impl(this);
        }
        return _gameRoundSpinDao;
      }
    }
  }

  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GameRoundSpinAlgo2Dao getGameRoundSpinAlgo2Dao() {
    if (_gameRoundSpinAlgo2Dao != null) {
      return _gameRoundSpinAlgo2Dao;
    } else {
      synchronized(this) {
        if(_gameRoundSpinAlgo2Dao == null) {
          _gameRoundSpinAlgo2Dao = new GameRoundSpinAlgo2Dao_Impl(this);
        }
        return _gameRoundSpinAlgo2Dao;
      }
    }
  }

  /**
   * Like the other getters, it returns the same GameAlgo2Dao object on every call once the first
   * has been built.
   */
  @Override
  public GameAlgo2Dao getGameAlgo2Dao() {
    if (_gameAlgo2Dao != null) {
      return _gameAlgo2Dao;
    } else {
      synchronized(this) {
        if(_gameAlgo2Dao == null) {
          _gameAlgo2Dao = new GameAlgo2Dao_Impl(this);
        }
        return _gameAlgo2Dao;
      }
    }
  }
}
