package com.talridex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talridex.AppClass;

/**
 * The open session's game id and round, kept in SharedPreferences so that they survive a restart.
 * Both read 0 when unset; a game id above 0 means a session is open.
 */
public class PreferenceUtils {
    private static final String PREF_NAME = "talridex_pref";
    private static final String GAME_ID = "gameId";
    private static final String ROUND = "round";
    private static PreferenceUtils instance;

    public static PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return AppClass.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getGameId() {
        return getPreferences().getInt(GAME_ID, 0);
    }

    public void setGameId(int gameId) {
        getPreferences().edit().putInt(GAME_ID, gameId).apply();
    }

    public int getRound() {
        return getPreferences().getInt(ROUND, 0);
    }

    public void setRound(int round) {
        getPreferences().edit().putInt(ROUND, round).apply();
    }
}
