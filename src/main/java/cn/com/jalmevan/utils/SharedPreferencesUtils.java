/*
 * setContext must be called first, since every getter and setter reads the stored application
 * context.
 */
package cn.com.jalmevan.utils;

import android.content.Context;

/**
 * String preferences, each kept in the named preferences file.
 */
public class SharedPreferencesUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static String getPreference(String file, String key, String defValue) {
        // defValue comes back when the key is missing from the file.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setPreferences(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The type of defValue decides which overload runs: an int default reads an int value.
     */
    public static int getPreference(String file, String key, int defValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setPreferences(String file, String key, int value) {
        // The value is written with apply, so the disk write happens asynchronously.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
