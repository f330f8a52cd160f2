/*
 * Resolves dimension resources to whole pixels through the application context that setContext
 * must supply first.
 */
package cn.com.jalmevan.utils;

import android.content.Context;

public class DisplayUtils {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * A dimension resource in pixels.
     */
    public static int getQToPx(int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
