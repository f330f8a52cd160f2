/*
 * Sends and checks SMS verification codes for the view. sendSMS and registerSendSMS each request a
 * code, from the PHP and Java services respectively, and start the view's countdown only when the
 * server accepts. verifySMS checks a code and hands the server's string back through verifyResult.
 * The three methods are independent, show no wait dialog, and on any failure only toast the
 * server's error message.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmsPresenter implements SmsContract.IPresenter {

    private SmsContract.IView iView;

    public SmsPresenter(SmsContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void sendSMS(String phone) {
        PurchaseRetrofit.getPhpService().getSendSMS(phone)
                .compose(iView.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The countdown starts only after a successful send; on error it is never
                        // started.
                        iView.startCountDown();
                    }
                });
    }

    @Override
    public void verifySMS(String phone, String code) {
        PurchaseRetrofit.getPhpService().getVerifyMoBile(phone, code)
                .compose(iView.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response string is passed to the view as is; nothing here parses it.
                        iView.verifyResult(s);
                    }

                });
    }

    @Override
    public void registerSendSMS(String phone) {
        // Works like sendSMS, but the request goes to the Java service's registration endpoint.
        PurchaseRetrofit.getJavaService().getRegisterSendSMS(phone)
                .compose(iView.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        iView.startCountDown();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.getErrorMsg());
                    }

                });
    }

}
