package cn.com.jalmevan.pay;

import cn.com.jalmevan.utils.SharedPreferencesUtils;

public class PayHelper {
    /**
     * Forgets the pay type the last order was paid with, so the next user starts without one.
     */
    public static void clearLastPayType() {
        SharedPreferencesUtils.setPreferences("pay_setting", "last_pay_type", null);
    }
}
