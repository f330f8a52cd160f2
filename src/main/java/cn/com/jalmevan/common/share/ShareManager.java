package cn.com.jalmevan.common.share;

import android.content.Context;

/**
 * Sharing goes through the system share sheet; no share SDK is started, so nothing here runs
 * before the user accepted the rules.
 */
public class ShareManager {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /**
     * The system share sheet keeps no account, so a login changes nothing for it.
     */
    public static void onLoginSuccess() {
    }
}
