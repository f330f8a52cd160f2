/*
 * Keeps the application context that setContext receives in a static field.
 */
package cn.com.jalmevan.utils;

import android.content.Context;

public class InternalConfigUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }
}
