/*
 * Logs a user in with an SMS code and then loads the data kept for a logged-in user. doLogin sends
 * the account and code to the PHP service, and the returned AccountInfoBean passes to getShopInfo.
 * getShopInfo fetches the profile with that token and stores both through LoginUtils.loginIn, then
 * getReceiverAddress saves a usable address and calls loginResult. The wait dialog opens before
 * the first request and closes at the first failure or after the address step.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.LoginUtils;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseEndSingleObserver;
import cn.com.jalmevan.rx.BaseNetSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.IPresenter {

    private LoginContract.IView iView;

    public LoginPresenter(LoginContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void doLogin(String account, String smsCode) {
        // The dialog is shown directly, before the request is built, not from an observer onStart
        // callback.
        iView.showWaitDialog("登录中，请稍后...");
        try {
            PurchaseRetrofit.getPhpService().getSMSLoginIn(account, smsCode)
                    .compose(iView.<AccountInfoBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseNetSingleObserver<AccountInfoBean>() {
                        @Override
                        public void onErr(ResultException e) {
                            iView.toast(e.toResultMsg().getMessage());
                            iView.dismissWaitDialog();
                        }

                        @Override
                        public void onSuccess(AccountInfoBean accountInfoBean) {
                            // Success leaves the dialog open; the later steps close it.
                            getShopInfo(accountInfoBean);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing reach here; request failures
            // arrive in onErr instead.
            e.printStackTrace();
        }
    }

    public void getShopInfo(final AccountInfoBean accountInfoBean) {
        PurchaseRetrofit.getJavaService().getUserInfo(accountInfoBean.getToken())
                .compose(iView.<UserInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<UserInfoBean>() {

                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.toResultMsg().getMessage());
                        iView.dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean userBean) {
                        LoginUtils.loginIn(accountInfoBean, userBean);
                        // The login is stored first, so it stands even if the address lookup that
                        // follows fails.
                        getReceiverAddress(accountInfoBean.getToken());
                    }
                });
    }

    private void getReceiverAddress(String token) {
        PurchaseRetrofit.getJavaService().getReceiverAddress(token)
                .compose(iView.<ReceiverAddressBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseEndSingleObserver<ReceiverAddressBean>() {
                    @Override
                    public void onEnd(boolean result, ReceiverAddressBean addressBean, ResultException e) {
                        // An address failure does not fail the login: the dialog closes and
                        // loginResult fires either way, and the address is saved only when its id
                        // is positive.
                        if (result && addressBean != null && addressBean.getId() > 0) {
                            UserInfoUtils.setReceiverAddress(addressBean);
                        }
                        iView.dismissWaitDialog();
                        iView.loginResult();
                    }
                });
    }
}
