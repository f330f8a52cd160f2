/*
 * setContext must run before any getter or setter, because each of them reads the stored context.
 */
package cn.com.jalmevan.utils;

import android.content.Context;

/**
 * Number and flag preferences, each kept in the named preferences file.
 */
public class PreferencesUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static long getPreference(String file, String key, long defValue) {
        // Returns defValue when the key is not in the file.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void setPreferences(String file, String key, long value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void setPreferences(String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
