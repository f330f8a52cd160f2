/*
 * Keeps the application object in a static field for code outside the UI.
 */
package cn.com.jalmevan.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import cn.com.jalmevan.common.utils.InitUtils;

public class PurchaseApp extends Application {
    private static PurchaseApp instance;

    public static PurchaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initAll runs, so the setup code can already use getInstance.
        instance = this;
        InitUtils.initAll((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
