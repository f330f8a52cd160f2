/*
 * The getters only join a base field to a fixed path, so setDebug must run first; until then the
 * bases are null and every getter returns text starting with "null". setDebug reads the string
 * through AppSettingUtils.context, so setContext must already have run. All four bases get the
 * same host, and the mode number is stored but does not change them.
 */
package cn.com.jalmevan.env;

import android.content.Context;

import cn.com.comlibs.R;
import cn.com.jalmevan.net.AppSettingUtils;

/**
 * Server addresses. Mode 1 is production (always used by release builds), 2 TEST and 3 DEV; the
 * host of every mode comes from the one server setting, the string resource server_url.
 */
public class BaseUrlAddress {
    /**
     * Starts at 1, production, until setDebug stores another mode.
     */
    public static int debugMode = 1;
    public static String PURCHASE_JAVA_URL;
    public static String PURCHASE_PHP_URL;
    public static String PURCHASE_SNS_URL;
    public static String JALMEVAN_USER_BASE;

    public static void setDebug(int mode) {
        debugMode = mode;
        String server = AppSettingUtils.context.getString(R.string.server_url);
        PURCHASE_JAVA_URL = server;
        PURCHASE_PHP_URL = server;
        PURCHASE_SNS_URL = server;
        JALMEVAN_USER_BASE = server;
    }

    /**
     * The mode a debug build starts in, as the test page last stored it (TEST by default).
     */
    public static int getDefaultDebugMode(Context context) {
        // Read from the "aly_net" preferences; 2 is returned when the key was never written.
        return context.getSharedPreferences("aly_net", Context.MODE_PRIVATE).getInt("debug_mode", 2);
    }

    public static String getUpdateUrl() {
        return PURCHASE_JAVA_URL + "/v1/pub/app/update";
    }

    public static String getYiJinJingRuleH5Url() {
        return PURCHASE_PHP_URL + "/h5/rule.html";
    }

    public static String getYiJinJingRule2H5Url() {
        return PURCHASE_PHP_URL + "/h5/privacy.html";
    }

    public static String getAdBanner() {
        return PURCHASE_JAVA_URL + "/v1/pub/ad/banner";
    }

    public static String getAdBannerClick() {
        return PURCHASE_JAVA_URL + "/v1/pub/ad/click";
    }

    /**
     * The user id is appended as a path segment exactly as given, so id 42 gives
     * .../bank/check/42. It must already be safe to place in a URL.
     */
    public static String getPFBankCheck(String userId) {
        return PURCHASE_JAVA_URL + "/v1/pay/pf/bank/check/" + userId;
    }

    public static String getPFBankVerifyingCode(String userId) {
        return PURCHASE_JAVA_URL + "/v1/pay/pf/bank/code/" + userId;
    }

    public static String getPFBankPayUrl() {
        return PURCHASE_JAVA_URL + "/v1/pay/pf/bank/pay";
    }

    public static String getYiJinJingIndexH5Url() {
        return PURCHASE_PHP_URL + "/h5/index.html";
    }

    /**
     * brandCode goes into the query without encoding, so it must hold no characters that need
     * escaping.
     */
    public static String getYiJinJingBrandH5Url(String brandCode) {
        return PURCHASE_PHP_URL + "/h5/brand.html?brandCode=" + brandCode;
    }

    public static String getYiJinJingUnregisterPolicyUrl() {
        return PURCHASE_PHP_URL + "/h5/unregister.html";
    }

    public static String getHelpCenterH5Url() {
        return PURCHASE_PHP_URL + "/h5/help.html";
    }

    public static String getGoodsShareH5Url(String gdCode) {
        return PURCHASE_PHP_URL + "/h5/goods.html?gdCode=" + gdCode;
    }

    public static String getActivityShareH5Url(String activityId) {
        return PURCHASE_PHP_URL + "/h5/activity.html?id=" + activityId;
    }
}
