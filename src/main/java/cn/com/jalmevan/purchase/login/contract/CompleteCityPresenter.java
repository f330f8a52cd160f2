/*
 * Updates the user's region and school, then refreshes the stored login data. doCompleteInfo sends
 * the change, and on success getShopInfo reloads the profile and stores it through
 * LoginUtils.loginIn. getShopInfo then starts getReceiverAddress, which saves a usable address and
 * calls completeResult on the view. The wait dialog shown in onStart stays open through the chain
 * and is closed by the first failure or by the final step. None of the requests takes a token from
 * its caller; each reads whatever Constant.getLoginToken returns when it starts.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.LoginUtils;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.utils.PurchaseRetrofit;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseEndSingleObserver;
import cn.com.jalmevan.rx.BaseNetSingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompleteCityPresenter implements CompleteCityContract.IPresenter {
    private CompleteCityContract.IView iView;

    public CompleteCityPresenter(CompleteCityContract.IView iView) {
        this.iView = iView;
    }

    @Override
    public void doCompleteInfo(int provinceId, String provinceName, int cityId, String cityName, int districtId, String districtName, String schoolId, String schoolName) {
        // The String response is not read; success alone moves the chain on to the profile
        // refresh.
        PurchaseRetrofit.getJavaService().getUpdateCityAndSchool(Constant.getLoginToken(),
                provinceId, provinceName, cityId, cityName, districtId, districtName, schoolId, schoolName)
                .compose(iView.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    protected void onStart() {
                        iView.showWaitDialog("请稍后~");
                    }

                    @Override
                    public void onErr(ResultException e) {
                        iView.toast(e.toResultMsg().getMessage());
                        // Closing the dialog here matters because a failure stops the chain before
                        // the step that would close it.
                        iView.dismissWaitDialog();
                    }

                    @Override
                    public void onSuccess(String res) {
                        //修改成功
                        getShopInfo();
                    }
                });
    }

    /**
     * No account bean is passed in; UserInfoUtils.getAccountInfoBean() supplies the account half
     * that is stored with the freshly fetched profile.
     */
    public void getShopInfo() {
        PurchaseRetrofit.getJavaService().getUserInfo(Constant.getLoginToken())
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
                        LoginUtils.loginIn(UserInfoUtils.getAccountInfoBean(), userBean);
                        getReceiverAddress(Constant.getLoginToken());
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
                        // A positive id marks a usable address; anything else is skipped, and
                        // completeResult is still sent because the city update has already
                        // succeeded.
                        if (result && addressBean != null && addressBean.getId() > 0) {
                            UserInfoUtils.setReceiverAddress(addressBean);
                        }
                        iView.dismissWaitDialog();
                        iView.completeResult();
                    }
                });
    }
}
