/*
 * Registers a new shop and then logs it in, as a chain of three requests started by the view.
 * doApplyJoinNew submits the application, and its AccountInfoBean result feeds getShopInfo.
 * getShopInfo fetches the profile with the returned token and stores both through
 * LoginUtils.loginIn, then calls getReceiverAddress, which saves a usable address and finally
 * calls registerResult on the view. The wait dialog opened in onStart stays up across all three
 * calls and is closed either by the first failing request or by the last step. Each request runs
 * on the io scheduler, with callbacks on the Android main thread so they can touch the view.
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

public class ApplyJoinPresenter implements ApplyJoinContract.IPresenter {
    private ApplyJoinContract.IView iView;

    public ApplyJoinPresenter(ApplyJoinContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void doApplyJoinNew(int type, String name, int provinceId, String provinceName, int cityId, String cityName, int districtId, String districtName, String schoolId,
                               String schoolName, String address, String mobile, String checkCode) {
        // Besides the form fields, the call passes a fixed 1 first, null for two parameters after
        // address, and name a second time just before checkCode.
        PurchaseRetrofit.getJavaService()
                .getApplyShopNew(1, type, name, provinceId, provinceName, cityId, cityName, districtId, districtName,
                        schoolId, schoolName, address, null, null,mobile,name,checkCode)
                .compose(iView.<AccountInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<AccountInfoBean>() {
                    @Override
                    protected void onStart() {
                        iView.showWaitDialog("请稍后~");
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // The dialog must be closed here, because a failure ends the chain before
                        // the step that would otherwise close it.
                        iView.toast(e.toResultMsg().getMessage());
                        iView.dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(AccountInfoBean accountInfoBean) {
                        // Success leaves the dialog open; it stays up until getReceiverAddress
                        // finishes.
                        getShopInfo(accountInfoBean);
                    }
                });
    }

    /**
     * The token inside accountInfoBean authenticates the profile request, and the bean is final so
     * the callback can store it together with the fetched profile.
     */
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
                        // The login is stored before the address request, so it stands even if the
                        // address lookup fails.
                        LoginUtils.loginIn(accountInfoBean, userBean);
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
                        // Only an address with a positive id is saved; a failed request, a null
                        // body or an id of 0 or less is skipped.
                        if (result && addressBean != null && addressBean.getId() > 0) {
                            UserInfoUtils.setReceiverAddress(addressBean);
                        }
                        // Runs whether or not the address lookup worked, so registration still
                        // reports its result once the account is logged in.
                        iView.dismissWaitDialog();
                        iView.registerResult();
                    }
                });
    }
}
