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
    public static void update(final Context mContext, final UpdateResponse updateResponse) {

        SharedPreferencesUtils.setPreferences("Jalmevan_Update", "phonenum", Constant.gson.toJson(updateResponse));

        UpdateDialogFragment dialog = UpdateDialogFragment.newInstance();
        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "order_detail");

    }


    public static void save(final Context mContext, final UpdateResponse updateResponse) {

        SharedPreferencesUtils.setPreferences("Jalmevan_Update", "phonenum", Constant.gson.toJson(updateResponse));

    }

    public static boolean isNewVersion(String new_version_name) {
        try {
            //服务器传过来的版本号
            String new_version_name1 = new_version_name;
            String[] arry1 = new_version_name1.split("\\.");
            int versioncode = Integer.parseInt(arry1[0]) * 1000000 + Integer.parseInt(arry1[1]) * 1000 + Integer.parseInt(arry1[2]);
            //拿到本地app版本号
            String version_name1 = AppUtils.getVersionName();
            String[] arry = version_name1.split("\\.");
            int versioncode1 = Integer.parseInt(arry[0]) * 1000000 + Integer.parseInt(arry[1]) * 1000 + Integer.parseInt(arry[2]);

            if (versioncode1 < versioncode) {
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

        RunTimePermissionUtils.onStorage((Activity) mContext, new PermissionCallback() {
            @Override
            public void onPermissionSucess() {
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
