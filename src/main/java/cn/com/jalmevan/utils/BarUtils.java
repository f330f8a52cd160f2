/*
 * Applies a status bar colour only when hasColor is true, then sets or clears the light-status-bar
 * flag (dark icons). A null activity is ignored.
 */
package cn.com.jalmevan.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * Status bar styling: its colour, and dark or light icons on it.
 */
public class BarUtils {
    public static void setStyle(Activity activity, boolean darkIcons, boolean hasColor, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (hasColor) {
            window.setStatusBarColor(color);
        }
        View decor = window.getDecorView();
        // Starting from the current flags changes only the light-status-bar bit and keeps the
        // others.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
