/*
 * Each public method maps to one fixed key in a single preferences file. write turns a bean into
 * JSON through the shared Gson, and read turns it back into the class the caller names. The clear
 * methods write null in place of JSON.
 */
package cn.com.jalmevan.common.utils;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.utils.SharedPreferencesUtils;

/**
 * The stored account, profile and receiver address of the logged-in user, kept as JSON in the
 * "user_info" preferences.
 */
public class UserInfoUtils {
    private static final String FILE = "user_info";

    public static AccountInfoBean getAccountInfoBean() {
        return read("account", AccountInfoBean.class);
    }

    public static UserInfoBean getShopInfoBean() {
        return read("shop", UserInfoBean.class);
    }

    public static void setAccountInfo(AccountInfoBean bean) {
        write("account", bean);
    }

    public static void setShopInfo(UserInfoBean bean) {
        write("shop", bean);
    }

    public static void setReceiverAddress(ReceiverAddressBean bean) {
        write("address", bean);
    }

    public static void clearAccountInfo() {
        write("account", null);
    }

    public static void clearShopInfo() {
        write("shop", null);
    }

    public static void clearReceiverAddress() {
        write("address", null);
    }

    /**
     * Returns null when nothing is stored. Otherwise the JSON must match the asked class; for
     * example, "shop" is written from a UserInfoBean and read back as one.
     */
    private static <T> T read(String key, Class<T> type) {
        String json = SharedPreferencesUtils.getPreference(FILE, key, null);
        return json == null ? null : Constant.gson.fromJson(json, type);
    }

    private static void write(String key, Object bean) {
        // A null bean passes null on, rather than the text "null" that Gson would produce for it.
        SharedPreferencesUtils.setPreferences(FILE, key, bean == null ? null : Constant.gson.toJson(bean));
    }
}
