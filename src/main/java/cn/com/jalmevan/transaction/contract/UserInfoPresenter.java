/*
 * Requests the logged-in user's information from the Java service using Constant.loginToken. The
 * call is bound to the view's lifecycle, runs on the io scheduler and is delivered on the main
 * thread, either to getInfo or to the error path.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenter implements UserInfoContract.IPresenter {
    private UserInfoContract.IView iView;


    public UserInfoPresenter(UserInfoContract.IView iView) {
        this.iView = iView;
    }


    @Override
    public void getUserInfo(String token) {

        PurchaseRetrofit.getJavaService().getUserInfo(Constant.loginToken).
                compose(iView.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<UserInfoBean>() {
            @Override
            public void onErr(ResultException e) {
                // Every error code gets both steps in this order: the message is shown as a toast
                // first, then onError is called.
                iView.toast(e.toResultMsg().getMessage());
                iView.onError();
            }

            @Override
            public void onSuccess(UserInfoBean userBean) {
                iView.getInfo(userBean);
            }
        });

    }


}
