/*
 * Turns Integer lists into JSON text with Gson and back, so a whole list fits in one text column;
 * null maps to null in both directions, and [3, 17, 0] is stored as "[3,17,0]".
 */
package com.talridex.database.converter;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NumberConverter {
    @TypeConverter
    public String fromStringList(ArrayList<Integer> list) {
        if (list == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    @TypeConverter
    public ArrayList<Integer> toParentIdsNode(String json) {
        if (json == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The TypeToken gives Gson the Integer element type, so parsed values come back as Integer
        // objects.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
