/*
 * Static helpers for the update flow. They save and read the last update entry as Gson JSON in
 * shared preferences, compare version names, show the dialog and start the download. update stores
 * the entry and shows UpdateDialogFragment, which reads it back through getLocalUpdateBean. The
 * dialog's confirm button calls load, which requests storage permission and then opens the app's
 * store page. If no app handles the store page, load falls back to UpdateService with the APK URL.
 */
package cn.com.jalmevan.common.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.utils.AppUtils;
import cn.com.jalmevan.utils.PermissionCallback;
import cn.com.jalmevan.utils.RunTimePermissionUtils;
import cn.com.jalmevan.utils.SharedPreferencesUtils;

public class UpdateUtil {
    /**
     * mContext must be a FragmentActivity, or the cast throws ClassCastException. The entry is
     * saved first because the dialog reads its content from preferences.
     */
    public static void update(final Context mContext, final UpdateResponse updateResponse) {

        // Uses the same preference file and key that save writes and getLocalUpdateBean reads.
        SharedPreferencesUtils.setPreferences("Jalmevan_Update", "phonenum", Constant.gson.toJson(updateResponse));

        UpdateDialogFragment dialog = UpdateDialogFragment.newInstance();
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "order_detail");

    }


    public static void save(final Context mContext, final UpdateResponse updateResponse) {

        SharedPreferencesUtils.setPreferences("Jalmevan_Update", "phonenum", Constant.gson.toJson(updateResponse));

    }

    /**
     * Each name needs at least three dot-separated integer parts, packed as major*1000000 +
     * minor*1000 + patch. For example, "2.10.3" becomes 2010003 and "2.9.15" becomes 2009015, so
     * the first is newer. Extra parts are ignored. A null name, fewer than three parts or a
     * non-numeric part is caught and yields false. The packing assumes minor and patch stay below
     * 1000.
     */
    public static boolean isNewVersion(String newVersionName) {
        try {
            //服务器传过来的版本号
            String[] newParts = newVersionName.split("\\.");
            int newVersionCode = Integer.parseInt(newParts[0]) * 1000000 + Integer.parseInt(newParts[1]) * 1000 + Integer.parseInt(newParts[2]);
            //拿到本地app版本号
            String localVersionName = AppUtils.getVersionName();
            String[] localParts = localVersionName.split("\\.");
            int localVersionCode = Integer.parseInt(localParts[0]) * 1000000 + Integer.parseInt(localParts[1]) * 1000 + Integer.parseInt(localParts[2]);

            // Equal codes count as not newer.
            if (localVersionCode < newVersionCode) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    public static UpdateResponse getLocalUpdateBean() {
        // When nothing is stored, updateJson is null and Gson's fromJson returns null, so callers
        // get null rather than an exception.
        String updateJson = SharedPreferencesUtils.getPreference("Jalmevan_Update", "phonenum", null);

        try {
            UpdateResponse updateResponse = Constant.gson.fromJson(updateJson, UpdateResponse.class);
            return updateResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void load(final Context mContext, final UpdateResponse updateResponse) {

        // mContext must be an Activity, or this cast throws ClassCastException.
        RunTimePermissionUtils.onStorage((Activity) mContext, new PermissionCallback() {
            @Override
            public void onPermissionSucess() {
                // The market URI is tried first. ActivityNotFoundException means no app can open
                // it, and only then is the APK URL handed to UpdateService for a direct download.
                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {

                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {


                    Intent intentService = new Intent(mContext, UpdateService.class);
                    intentService.putExtra("url", updateResponse.getApk_url());
                    mContext.startService(intentService);
                }

            }

            @Override
            public void onPermissionFailure() {

            }
        });
    }


}
