/*
 * Keeps the in-memory login state in Constant and the stored account in step. loginIn fills
 * Constant from the beans, saves them with the login time that InitUtils.initUserInfo later checks
 * against ninety days, and posts a sticky LoginChangeEvent(true). loginOut clears Constant right
 * away, clears stored data on a background thread, and posts LoginChangeEvent(false). loginInvalid
 * is what the network listeners set up in InitUtils call when a session is rejected.
 */
package cn.com.jalmevan.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.share.ShareManager;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.eventbus.LoginChangeEvent;
import cn.com.jalmevan.pay.PayHelper;
import cn.com.jalmevan.utils.PreferencesUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

public class LoginUtils {

    public static void loginIn(AccountInfoBean accountInfoBean, UserInfoBean userInfoBean) {
        // Does nothing unless both beans are non-null.
        if (accountInfoBean != null && userInfoBean != null) {
            Constant.userId = accountInfoBean.getAccountId();
            Constant.userName = userInfoBean.getNickName();
            Constant.cityId = userInfoBean.getCityId();
            ShareManager.onLoginSuccess();
            Constant.setLoginToken(accountInfoBean.getToken());
            Constant.isLogin = true;
            UserInfoUtils.setAccountInfo(accountInfoBean);
            UserInfoUtils.setShopInfo(userInfoBean);
            // Saving the current time restarts the ninety-day window checked at start-up.
            PreferencesUtils.setPreferences("open_app_time","open_app_time_key",System.currentTimeMillis());
            // A sticky post means subscribers that register later still get the latest login
            // state.
            EventBus.getDefault().postSticky(new LoginChangeEvent(true));
            InitUtils.initInMainActivityOrLoginSucess();
        }
    }

    public static void loginOut() {
        // In-memory state is cleared synchronously, so callers see the logged-out state as soon as
        // this returns.
        Constant.isLogin = false;
        Constant.setLoginToken("");
        Constant.userId = "";
        Constant.userAvatar = "";
        Constant.userName = "";
        Constant.cityId = 0;
        Constant.loggedTime = 0L;
        // Stored data is cleared on a new thread, so it may still be on disk briefly after
        // loginOut returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //退出登录
                UserInfoUtils.clearAccountInfo();
                UserInfoUtils.clearShopInfo();
                UserInfoUtils.clearReceiverAddress();
                clearDBGoods();
                // Resetting to 0 means the next start-up treats the saved time as missing.
                PreferencesUtils.setPreferences("open_app_time","open_app_time_key", 0L);
                PreferencesUtils.setPreferences("remark_list_load_sucess","remark_list_load_sucess_key",false);
            }
        }).start();
        PayHelper.clearLastPayType();
        EventBus.getDefault().postSticky(new LoginChangeEvent(false));
    }

    /**
     * 通过反射清空购物车数据库中的商品
     */
    private static void clearDBGoods() {
        try {
            // Because the class is looked up by name, a missing class or method only prints the
            // exception and deletes nothing. getInstance is static, so it is invoked with a null
            // receiver.
            Class<?> aClass = Class.forName("cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager");
            Method dbManagerMtd = aClass.getMethod("getInstance");
            Object dbManager = dbManagerMtd.invoke(null);
            Method delAllMtd = aClass.getMethod("delAllGoods");
            delAllMtd.invoke(dbManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs out first so the login screen never sees a stale token; an Activity context opens the
     * role screen alone, any other context the login screen.
     */
    public static void loginInvalid(Context context) {
        LoginUtils.loginOut();
        if (context instanceof Activity) {
            BaseJumpUtils.toSelectUserRoleFragmentClearTop((Activity) context, true);
            return;
        }
        // The login screen gets key-boolean true and a login-expired message, and it opens as a
        // fresh task because the context may not be an Activity.
        ARouter.getInstance()
                .build("/app/login")
                .withBoolean("key-boolean", true)
                .withString("key_loginout", "登录信息失效")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(context);

    }

}
