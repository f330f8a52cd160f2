/*
 * Static navigation helpers that build a route by path and start it, using ARouter for activity
 * routes and FRouter for fragment routes. Extras use shared keys such as "key-int", "key-id",
 * "key-string" and "key-boolean", and their meaning differs per route, so each receiving screen
 * must read the same key. The password-reset and school-select screens are opened with request
 * codes, which callers can match when the screen returns.
 */
package cn.com.jalmevan.purchase.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.utils.BaseJumpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class JumpUtils extends BaseJumpUtils {
    public static final int JUMP_RESET_PASSWORD = 1001;
    public static final int JUMP_SCHOOL_SELECT = 1002;
    public static final int REQUEST_CODE_QUALIFICATION = 1003;

    public static void toMainActivity(Activity activity) {
        ARouter.getInstance().build("/app/main").navigation(activity);
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, so main becomes the only
     * activity and back does not return to earlier screens.
     */
    public static void toMainActivityClearTop(Activity activity) {
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
    }

    /**
     * Returns silently unless the activity is non-null, leftType is 0 to 3 and leftIndex is
     * exactly 0. For example, (2, 0) navigates, while (2, 1) or (4, 0) does nothing.
     */
    public static void toMainFragment(Activity activity, int leftType, int leftIndex) {
        if (activity == null) {
            return;
        }

        if (leftType < 0 || leftType >= 4) {
            return;
        }

        if (leftIndex < 0 || leftIndex >= 1) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("key-int", leftType);
        bundle.putInt("key-id", leftIndex);

        // navigation() is called without the activity, so the activity here serves only the null
        // check.
        ARouter.getInstance().build("/app/main")
                .with(bundle)
                .navigation();
    }

    public static void toLoginActivity(Activity activity) {
        ARouter.getInstance().build("/app/login").navigation(activity);
    }

    public static void toLoginActivityClearTop(Activity activity) {
        // CLEAR_TOP finishes any activities above an existing login activity in the task instead
        // of stacking a second one.
        ARouter.getInstance().build("/app/login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    public static void toGuideActivity(Activity activity) {
        ARouter.getInstance().build("/app/guide").navigation(activity);
    }

    public static void toTestFragment(Activity activity) {
        FRouter.getInstance().build("/app/test").navigation(activity);
    }

    public static void toForgetPasswordFragment(Activity activity) {
        FRouter.getInstance().build("/app/forgetPassword").navigation(activity);
    }

    /**
     * The mobile number goes under "key-id" and the captcha under "key-string".
     * JUMP_RESET_PASSWORD is passed so the caller can recognise the result.
     */
    public static void toModifyPasswordFragment(Activity activity, String mobile, String captcha, boolean firstLogin) {
        FRouter.getInstance().build("/app/modifyPassword")
                .withString("key-id", mobile)
                .withString("key-string", captcha)
                .withBoolean("key-boolean", firstLogin)
                .navigation(activity, JUMP_RESET_PASSWORD);
    }

    public static void toSelectUserRoleFragment(Activity activity, boolean directLogin) {
        FRouter.getInstance().build("/app/selectUserRole")
                .withBoolean("key-boolean", directLogin)
                .navigation(activity);
    }

    public static void toSelectUserRoleFragmentClearTop(Activity activity, boolean directLogin) {
        // Same extras as the non-clearing version, plus CLEAR_TOP, so screens above an existing
        // instance are removed.
        FRouter.getInstance().build("/app/selectUserRole")
                .withBoolean("key-boolean", directLogin)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    public static void toApplyJoinFragment(Activity activity, int role) {
        FRouter.getInstance().build("/app/applyJoin")
                .withInt("key-int", role)
                .navigation(activity);
    }

    public static void toShopQualificationFragmentClearTop(Activity activity) {
        FRouter.getInstance().build("/app/shopQualification")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(activity);
    }

    public static void toCompleteCityAndSchoolFragment(Activity activity, int role) {
        FRouter.getInstance().build("/app/completeCityAndSchool")
                .withInt("key-int", role)
                .navigation(activity);
    }

    public static void toSchoolSelectFragment(Activity activity, String schoolId) {
        // The current schoolId is passed under "key-id", and JUMP_SCHOOL_SELECT identifies the
        // returned selection.
        FRouter.getInstance().build("/common/schoolSelect")
                .withString("key-id", schoolId)
                .navigation(activity, JUMP_SCHOOL_SELECT);
    }

    public static void toWebViewActivity(Activity activity, String url, String title) {
        // Delegates to the four-argument overload with fullScreen false.
        toWebViewActivity(activity, url, title, false);
    }

    public static void toWebViewActivity(Activity activity, String url, String title, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key-url", url);
        bundle.putString("key-title", title);
        // The boolean is stored as an int, 1 for full screen and 0 otherwise, under "key-int".
        bundle.putInt("key-int", fullScreen ? 1 : 0);
        ARouter.getInstance().build("/common/webView")
                .with(bundle)
                .navigation(activity);
    }
}
