/*
 * Loads the unread message count from the Java service and shows it in the view. It then stores
 * the count in shared preferences and posts a sticky EventBus event announcing the change.
 * Failures only show the error message as a toast.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.other.MessageNumEvent;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.SharedPreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter implements MessageContract.IPresenter {
    MessageContract.IView iView;

    public MessagePresenter(MessageContract.IView iView) {
        this.iView = iView;
    }


    @Override
    public void getMessageNum() {

        PurchaseRetrofit.getJavaService().getMessageNum(Constant.loginToken).
                compose(iView.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<Integer>() {
            @Override
            public void onErr(ResultException e) {
                iView.toast(e.toResultMsg().getMessage());
            }

            @Override
            public void onSuccess(Integer count) {
                iView.getMessageNum(count);
                saveUnreadMessageCount(count);
            }
        });

    }

    /**
     * This is static so callers outside the presenter can record a count too. The event carries no
     * number, so subscribers read the stored preference. Because the event is sticky, subscribers
     * that register later still receive it.
     */
    public static void saveUnreadMessageCount(int numCount) {
        SharedPreferencesUtils.setPreferences("yijinjing_preference", "unread_message_count", numCount);
        EventBus.getDefault().postSticky(new MessageNumEvent());
    }
}
