// Stand-in for the payment channels (WeChat, Alipay and UnionPay SDKs are not served here): every payment answers unpaid.
package cn.com.jalmevan.pay;

import android.content.Intent;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.utils.SharedPreferencesUtils;

/**
 * Opens a payment channel (WeChat 3, Alipay 5, UnionPay 30) with the parameters the server gave.
 * No payment SDK is served on this host, so every channel answers unpaid: the screen is told the
 * payment failed, and nothing is marked paid.
 */
public class PayHelper {
    private final BaseFragment fragment;
    private final IPayViewShow payViewShow;

    public PayHelper(BaseFragment fragment, IPayViewShow payViewShow) {
        this.fragment = fragment;
        this.payViewShow = payViewShow;
    }

    /**
     * Forgets the pay type the last order was paid with, so the next user starts without one.
     */
    public static void clearLastPayType() {
        SharedPreferencesUtils.setPreferences("pay_setting", "last_pay_type", null);
    }

    private void unpaid(int payWay, String channel) {
        String msg = channel + "支付不可用，订单未支付";
        fragment.toast(msg);
        if (payViewShow != null) {
            payViewShow.onPayFail(payWay, msg);
        }
    }

    public void callWXPay(WxPayBean wxPayBean) {
        unpaid(3, "微信");
    }

    public void callAliPay(AliPayBean aliPayBean) {
        unpaid(5, "支付宝");
    }

    public void callUPPay(String tn, int payWay) {
        unpaid(payWay, "银联");
    }

    /**
     * The UnionPay result would arrive here; with no channel opened there is none to read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
