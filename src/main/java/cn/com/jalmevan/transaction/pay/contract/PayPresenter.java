/*
 * Drives payment for an order. pay checks its arguments, shows a wait dialog and asks the server
 * for payment parameters on an IO thread. Back on the main thread, it hands the response to
 * PayHelper's WeChat, Alipay or UnionPay call, chosen by the payWay code. onActivityResult
 * forwards results to the same PayHelper, which the constructor builds from the given fragment and
 * view.
 */
package cn.com.jalmevan.transaction.pay.contract;

import android.content.Intent;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.pay.AliPayBean;
import cn.com.jalmevan.pay.PayHelper;
import cn.com.jalmevan.pay.UPPayBean;
import cn.com.jalmevan.pay.WxPayBean;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayPresenter implements PayContract.IPresenter {
    private PayContract.IView iView;
    private PayHelper payHelper;
    private BaseFragment baseFragment;
    public PayPresenter(PayContract.IView iView, BaseFragment baseFragment) {
        this.iView = iView;
        this.baseFragment = baseFragment;
        payHelper = new PayHelper(baseFragment, iView);
    }

    @Override
    public void pay(final int payWay, String orderId) {
        // A payWay of 0 or a null orderId stops here with a toast and no request, before any
        // dialog is shown.
        if (payWay == 0 || orderId == null) {
            iView.toast("订单异常~");
            return;
        }
        iView.showWaitDialog("正在努力下单中...");
        // bindToLifecycle ties the request to the view's lifecycle; observing on the main thread
        // lets the callbacks touch the dialog and toast.
        PurchaseRetrofit.getJavaService()
                .getPayRequest(Constant.getLoginToken(), orderId, payWay)
                .compose(iView.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<PayBean>() {
                    @Override
                    public void onSuccess(PayBean payBean) {
                        iView.dismissWaitDialog();
                        // Only 3, 5 and 30 launch a payment; any other non-zero code dismisses the
                        // dialog and does nothing else.
                        if (payWay == 3) {//微信
                            toWxPay(payBean.toWxPayBean());
                        } else if (payWay == 5) {//支付宝
                            toAliPay(payBean.toAliPayBean());
                        } else if (payWay == 30) {//银联
                            toUPPay(payBean.toUpPayBean(),payWay);
                        }
                    }

                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.getErrorMsg());
                        iView.dismissWaitDialog();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payHelper != null) {
            payHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void toWxPay(WxPayBean wxPayBean) {
        payHelper.callWXPay(wxPayBean);
    }

    public void toAliPay(AliPayBean aliPayBean) {
        payHelper.callAliPay(aliPayBean);
    }

    public void toUPPay(UPPayBean upPayBean, int payWay) {
        // Only the tn from the response reaches PayHelper, together with the payWay code.
        payHelper.callUPPay(upPayBean.getTn(),payWay);
    }

}
