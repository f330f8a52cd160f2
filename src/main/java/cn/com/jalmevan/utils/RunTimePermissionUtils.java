package cn.com.jalmevan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Runtime permission requests. From Android 10 on, the app reads picked images and writes its own
 * folders without a storage permission, so onStorage goes straight on there.
 */
public class RunTimePermissionUtils {
    private static final int REQUEST_STORAGE = 3001;
    /**
     * Holds the callback of the request awaiting an answer. A newer request replaces it.
     */
    private static PermissionCallback pending;

    public static void onStorage(Activity activity, PermissionCallback callback) {
        // Below Android 6 permissions are granted at install. In every case here the callback runs
        // before this method returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionSucess();
            return;
        }
        pending = callback;
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    /**
     * Called by BaseActivity with every permission answer.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Ignores answers to other request codes, and any answer that comes when no request is
        // waiting.
        if (requestCode != REQUEST_STORAGE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        // Cleared before the callback runs, so the callback can start a new request.
        pending = null;
        // An empty result, as when the request was interrupted, counts as refused.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionSucess();
        } else {
            callback.onPermissionFailure();
        }
    }

    /**
     * Opens the dialler with the number (no call permission is needed for that).
     */
    public static void onCall(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
