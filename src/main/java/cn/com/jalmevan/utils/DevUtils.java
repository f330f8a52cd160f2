/*
 * Static device and screen helpers that read through the context stored by setContext, which must
 * run first. The device id falls back to a random id saved in preferences, so the same fallback id
 * comes back on later calls. Metrics are read fresh on each call.
 */
package cn.com.jalmevan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and screen values.
 */
public class DevUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * The Android id, or a random id kept in preferences when the device gives none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty Android id is treated like a missing one.
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            // A random UUID with its dashes removed, giving 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, but the preferences object holds the new value at
            // once, so the next call reads this id.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    private static DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static float getDensity() {
        return metrics().density;
    }

    public static int getDensityDpi() {
        return metrics().densityDpi;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the platform dimension up by name and returns 0 when it is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
