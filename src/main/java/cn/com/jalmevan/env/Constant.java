package cn.com.jalmevan.env;

import cn.com.comlibs.R;

import com.google.gson.Gson;

/**
 * Process-wide state: device and screen values read at start, and the current login.
 */
public class Constant {
    public static boolean isDebug = false;
    public static boolean isLogin = false;
    /**
     * Set when a stored session expired at start, so the user can be told to log in again.
     */
    public static boolean isNeedLogin = false;

    public static String userId = "";
    public static String userName = "";
    public static String userAvatar = "";
    public static int cityId;
    public static String schoolId = "";
    public static long loggedTime;
    public static String loginToken = "";
    private static String deviceId = "";

    public static String PACKAGE_NAME;
    public static String VERSION_NAME;
    public static int VERSION_CODE;
    public static String INSTALL_CHANNEL;
    public static float SCREEN_DENSITY;
    public static int SCREEN_DENSITY_DPI;
    public static int STATUSBAR_HEIGHT;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    /**
     * The colours of the pull-to-refresh spinner.
     */
    public static int[] MD_RF_COLOR = {R.color.blue_0875f9};
    /**
     * One shared Gson, used by UserInfoUtils and the request stack to read and write JSON.
     */
    public static Gson gson = new Gson();

    public static String getLoginToken() {
        return loginToken;
    }

    public static void setLoginToken(String token) {
        // Null is stored as "", so getLoginToken never returns null and PHP requests send an empty
        // token.
        loginToken = token == null ? "" : token;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        // Same rule: null becomes "", so getDeviceId never returns null.
        deviceId = id == null ? "" : id;
    }
}
