/*
 * Runs app start-up. initAll sets the debug flag, wires the network and routing plugins, gives the
 * application context to helper utilities, stores device and screen values in Constant, picks the
 * base URL mode, and then restores login state. The analytics and share SDKs start only once
 * AppSettingUtils reports the rules were read, and initWithReadRule can be called again later for
 * that. initUserInfo keeps a stored login only within ninety days of the last saved login time and
 * logs out otherwise.
 */
package cn.com.jalmevan.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.jalmevan.base.MyIntercept;
import cn.com.jalmevan.common.PurchaseApp;
import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.plugin.realm.RealmConfig;
import cn.com.jalmevan.common.share.ShareManager;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.env.ImgConfig;
import cn.com.jalmevan.net.AppSettingUtils;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.listener.NetworkStateService;
import cn.com.jalmevan.net.okhttp.NetworkConfig;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.umeng.YouMengManager;
import cn.com.jalmevan.utils.AppUtils;
import cn.com.jalmevan.utils.BitmapFileUtil;
import cn.com.jalmevan.utils.DevUtils;
import cn.com.jalmevan.utils.DisplayUtils;
import cn.com.jalmevan.utils.InternalConfigUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.LogUtils;
import cn.com.jalmevan.utils.NetworkUtils;
import cn.com.jalmevan.utils.PreferencesUtils;
import cn.com.jalmevan.utils.SharedPreferencesUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;

import java.util.List;

public class InitUtils implements ITime {
    private static final String SHARE_APP_KEY = "YOUR_MOB_APP_KEY";
    private static final String SHARE_APP_SECRET = "YOUR_MOB_APP_SECRET";
    public static final String MI_PUSH_APP_ID = "";
    public static final String MI_PUSH_APP_KEY = "";

    /**
     * initPlugin runs first so DevUtils and PreferencesUtils have their context before
     * initDeviceParams and initUserInfo use them. If PurchaseApp.getInstance() is null, initPlugin
     * does nothing.
     */
    public static void initAll(boolean isDebug) {
        Constant.isDebug = isDebug;
        PurchaseApp context = PurchaseApp.getInstance();
        LogUtils.setDebug(isDebug);
        initPlugin(context, isDebug);
        initDeviceParams();
        // Release builds always use mode 1; debug builds take the default mode from
        // BaseUrlAddress.
        BaseUrlAddress.setDebug(isDebug ? BaseUrlAddress.getDefaultDebugMode(context) : 1);
        initParams();
    }

    private static void initPlugin(Context context, boolean isDebug) {
        if (context != null) {
            IonNetInterface.get().start(context);
            IonNetInterface.get().setInterceptNet(new MyIntercept());
            // Both session-expiry listeners pass the application instance, which is not an
            // Activity, so loginInvalid takes its login-screen path.
            IonNetInterface.get().setOnLoginInvalidListener(new IonNetInterface.OnLoginInvalidListener() {
                @Override
                public void onLoginInvalid() {
                    LoginUtils.loginInvalid(PurchaseApp.getInstance());
                }

            });
            NetworkConfig.DEBUG = isDebug;
            BaseNetSingleObserver.setLoginInvalidListener(new BaseNetSingleObserver.LoginInvalidListener() {
                @Override
                public void onInvalid() {
                    LoginUtils.loginInvalid(PurchaseApp.getInstance());
                }
            });

            // ARouter logging and debug mode are switched on before ARouter.init so they apply
            // from the start.
            if (isDebug) {
                // 打印日志
                ARouter.openLog();
                // 开启调试模式
                ARouter.openDebug();
            }

            // The cast requires an Application; here it is the PurchaseApp instance.
            ARouter.init((Application) context);

            AppSettingUtils.setContext(context);
            // BitmapFileUtil starts only once the rule flag is set.
            if(AppSettingUtils.getHasReadRule()){
                BitmapFileUtil.init(context);
            }
            AppUtils.setContxt(context);
            DevUtils.setContext(context);
            DisplayUtils.setContext(context);
            InternalConfigUtils.setContext(context);
            NetworkUtils.setContext(context);
            PreferencesUtils.setContext(context);
            SharedPreferencesUtils.setContext(context);
            LoadImgUtils.setContext(context);
            AlyToast.init(context);
                RealmConfig.init(context);
            initWithReadRule();
        }
    }

    /**
     * Does nothing until AppSettingUtils.getHasReadRule() is true. Because it is public, it can be
     * called after that flag changes. It reads AppSettingUtils.context, so setContext must have
     * run first.
     */
    public static void initWithReadRule() {
        if(AppSettingUtils.getHasReadRule()){
            YouMengManager.init(AppSettingUtils.context, Constant.isDebug);
            MobSDK.init(AppSettingUtils.context, SHARE_APP_KEY, SHARE_APP_SECRET);
            // The device id is set here only below Android 6.0 (API 23).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Constant.setDeviceId(DevUtils.getDeviceId());
            }
        }
    }

    /**
     * The debug log times only the network service start and initUserInfo; ShareManager.init runs
     * after the measurement.
     */
    private static void initParams() {
        long t1=System.currentTimeMillis();
        PurchaseApp context = PurchaseApp.getInstance();
        startNetWorkReceiver(context);
        initUserInfo();
        Log.d("PurchaseApp", "initParams:"+(System.currentTimeMillis()-t1));
        ShareManager.init(context);

    }

    public static void initInMainActivityOrLoginSucess() {
    }

    public static void initUserInfo() {
        AccountInfoBean accountInfoBean = UserInfoUtils.getAccountInfoBean();
        UserInfoBean userInfoBean = UserInfoUtils.getShopInfoBean();
        //上次保存的时间
        long loggedTime = PreferencesUtils.getPreference("open_app_time","open_app_time_key",0L);
        //第一次进来时使用当前时间
        long nowTime = 0L == loggedTime ? System.currentTimeMillis() : loggedTime ;
        // 0 means no saved time, so the current time is used and the check passes. Example: a
        // login saved 100 days ago gives 8,640,000,000, which is not below 7,776,000,000, so the
        // expired branch runs.
        if (System.currentTimeMillis() - nowTime < ITime.NINETY_DAY) {
            // Login is restored only when both account and shop info are stored; otherwise the
            // in-memory state is cleared.
            if (accountInfoBean != null && userInfoBean != null) {
                Constant.isLogin = true;
                Constant.userId = accountInfoBean.getAccountId();
                Constant.userName = userInfoBean.getNickName();
                Constant.cityId = userInfoBean.getCityId();
                try {
                    // The token is applied only when non-empty. An exception is printed, and the
                    // user still counts as logged in.
                    if (!TextUtils.isEmpty(accountInfoBean.getToken())) {
                        Constant.setLoginToken(accountInfoBean.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                Constant.isLogin = false;
                Constant.userId = "";
            }
        } else {
            // isNeedLogin is flagged only when an account had been stored, and loginOut then
            // clears everything.
            if (accountInfoBean != null) {
                Constant.isNeedLogin = true;
            }
            LoginUtils.loginOut();
        }
    }

    private static void initDeviceParams() {
        //获取设备的一些基础信息 同时设置图片的基本配置
        ImgConfig.init();
        PurchaseApp context = PurchaseApp.getInstance();
        AppUtils.setContxt(context);
        Constant.PACKAGE_NAME = AppUtils.getPackageName();
        Constant.VERSION_NAME = AppUtils.getVersionName();
        Constant.VERSION_CODE = AppUtils.getVersionCode();
        Constant.INSTALL_CHANNEL = AppUtils.getAppChannel();
        Constant.SCREEN_DENSITY = DevUtils.getDensity();
        Constant.SCREEN_DENSITY_DPI = DevUtils.getDensityDpi();
        Constant.STATUSBAR_HEIGHT = DevUtils.getStatusBarHeight();
        Constant.SCREEN_WIDTH = DevUtils.getScreenWidth();
        Constant.SCREEN_HEIGHT = DevUtils.getScreenHeight();
        // Example: a reported 1920x1080 is stored as width 1080 and height 1920.
        if (Constant.SCREEN_WIDTH > Constant.SCREEN_HEIGHT) {
            //宽大于高时交换宽高，保证按竖屏保存
          int width=Constant.SCREEN_WIDTH;
          Constant.SCREEN_WIDTH=Constant.SCREEN_HEIGHT;
            Constant.SCREEN_HEIGHT=width;
        }
    }

    public static void onRefreshToken() {
    }

    private static void startNetWorkReceiver(Context context) {
        if (context != null) {
            // A failure to start the service is swallowed, so start-up continues without it.
            try {
                context.startService(new Intent(context, NetworkStateService.class));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only when this process's pid appears under the package name, which is the main
     * process.
     */
    private static boolean shouldInit(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


}
