/*
 * Debug logging switch: both d overloads write to the Android debug log only after setDebug(true),
 * and until then every message is dropped.
 */
package cn.com.jalmevan.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "jalmevan";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf lets a null message log as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
