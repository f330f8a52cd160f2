// Stand-in for the app's wrapper of the UMeng analytics SDK (the SDK and its service are not
// available here): init only records that analytics would start, after the user's consent.
package cn.com.jalmevan.umeng;

import android.content.Context;
import android.util.Log;

public class YouMengManager {
    private static boolean started;

    public static void init(Context context, boolean debug) {
        started = true;
        Log.d("YouMengManager", "analytics started (stand-in), debug=" + debug);
    }

    public static boolean isStarted() {
        return started;
    }
}
