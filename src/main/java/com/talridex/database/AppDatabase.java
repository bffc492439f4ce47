/*
 * Defines the app's single Room database: six entity tables, schema version 2, with
 * NumberConverter applied when fields are mapped to columns. getInstance builds the database on
 * first use from the application object returned by AppClass.getInstance and hands back the same
 * instance afterwards. Each abstract getter returns the DAO for one table group; Room generates
 * the concrete subclass that creates and caches them.
 */
package com.talridex.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.util.Log;

import com.talridex.AppClass;
import com.talridex.database.converter.NumberConverter;
import com.talridex.database.dao.CasinoDao;
import com.talridex.database.dao.CasinoTableDao;
import com.talridex.database.dao.GameAlgo2Dao;
import com.talridex.database.dao.GameDao;
import com.talridex.database.dao.GameRoundSpinAlgo2Dao;
import com.talridex.database.dao.GameRoundSpinDao;
import com.talridex.database.model.Casino;
import com.talridex.database.model.CasinoTable;
import com.talridex.database.model.Game;
import com.talridex.database.model.GameRoundSpin;
import com.talridex.database.model.algorithem2.GameAlgo2;
import com.talridex.database.model.algorithem2.GameRoundSpinAlgo2;

@Database(entities = {Casino.class, CasinoTable.class, GameRoundSpin.class, Game.class, GameAlgo2.class, GameRoundSpinAlgo2.class}, exportSchema = false, version = 2)
@TypeConverters(NumberConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    private final static String TAG = AppDatabase.class.getSimpleName();

    private static AppDatabase appDatabase;

    // Creates the database only when the static field is still null, so later calls return the
    // same object; allowMainThreadQueries lets DAO calls run on the UI thread instead of Room
    // rejecting them.
    public static AppDatabase getInstance(){
        if(appDatabase == null){
            Log.v(TAG, "getInstance: ");
            appDatabase = Room.databaseBuilder(AppClass.getInstance(), AppDatabase.class, "Casino_Game_Logic_DB")
                    .allowMainThreadQueries()
                    .build();
        }

        return appDatabase;
    }

    public abstract CasinoDao getCasinoDao();
    public abstract CasinoTableDao getCasinoTableDao();

    public abstract GameRoundSpinDao getGameRoundSpinDao();
    public abstract GameDao getGameDao();
    public abstract GameRoundSpinAlgo2Dao getGameRoundSpinAlgo2Dao();
    public abstract GameAlgo2Dao getGameAlgo2Dao();


    // The generated subclass overrides this again, so a call on the instance built by getInstance
    // runs the subclass version that deletes rows; this body only logs.
    @Override
    public void clearAllTables() {
        Log.v(TAG, "clearAllTables: ");
    }
}
