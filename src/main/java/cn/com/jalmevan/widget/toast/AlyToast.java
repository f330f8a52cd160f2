/*
 * Shows short toasts from any thread. init must run first to store a context; show then displays
 * directly on the main thread, or posts to a main-looper handler from any other thread.
 */
package cn.com.jalmevan.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class AlyToast {
    private static Context context;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context c) {
        // The application context is kept, not the caller's, so the static field never holds on to
        // an activity.
        context = c.getApplicationContext();
    }

    public static void show(final String msg) {
        // Before init, or for a null or empty message, nothing is shown.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
