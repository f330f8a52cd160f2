package cn.com.jalmevan.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept across starts: whether the user accepted the rules, and whether the
 * first-run guide is still to be shown.
 */
public class AppSettingUtils {
    public static Context context;

    public static void setContext(Context c) {
        // Keeps the application context, so an activity passed in is not held after it ends.
        context = c.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        // Every getter and setter needs setContext first; with a null context this throws.
        return context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
    }

    public static boolean getHasReadRule() {
        return prefs().getBoolean("has_read_rule", false);
    }

    public static void setHasReadRule(boolean hasRead) {
        prefs().edit().putBoolean("has_read_rule", hasRead).apply();
    }

    public static boolean getFirstPlayFullVideo() {
        // Defaults to true, so a fresh install still has the guide to show.
        return prefs().getBoolean("first_play_full_video", true);
    }

    public static void setFirstPlayFullVideo(boolean first) {
        prefs().edit().putBoolean("first_play_full_video", first).apply();
    }
}
