/*
 * Each call opens the named preferences file through the given context, so the class keeps no
 * state between calls.
 */
package cn.com.jalmevan.utils;

import android.content.Context;

import java.util.Map;

/**
 * Small key-value lists (search history) kept in a named preferences file.
 */
public class SearchHistoryUtils {

    public static void put(String fileName, Context context, String key, String value) {
        // apply changes the in-memory values at once and writes them to disk later.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static Map<String, ?> getAll(String fileName, Context context) {
        // Returns every entry in the file, whatever type each value was stored as.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll();
    }

    public static void remove(String fileName, Context context, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(String fileName, Context context) {
        // Removes every key in the file, not just one history entry.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
