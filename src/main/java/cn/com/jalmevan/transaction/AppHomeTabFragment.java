package cn.com.jalmevan.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.other.MessageNumEvent;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.SharedPreferencesUtils;
import cn.com.jalmevan.widget.dialog.CstDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App首页
 */
@Route(path = "/transaction/appHomeTab")
public class AppHomeTabFragment extends BaseTabRxFragment {
    HomeNewFragment homeFragment;
    TextView tvMessageNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity != null) {
            mActivity.setSystemBar(true, true, 0);
        }
        EventBus.getDefault().register(this);

        PurchaseRetrofit
                .getJavaService()
                .getUserInfo(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean t) {
                        if (t != null && !t.isInfoComplete()) {
                            CstDialog cstDialog = DialogUtil.showAppHintDialog(Color.parseColor("#FF0875F9"), mActivity, "下一步", "", "你还没有填写全信息，请补全信息", "", new DialogUtil.OnDialogCallBackListener() {
                                @Override
                                public void clickSure(Object object) {
                                    BaseJumpUtils.toCompleteCityAndSchoolFragment(mActivity, 1);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            cstDialog.setHasCloseBtn(false);
                            cstDialog.setOKDismiss(false);
                            cstDialog.setCancelable(false);
                        }
                    }

                    @Override
                    public void onErr(ResultException reason) {

                    }
                });
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeTopbanner();
        removeDivider();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onChangeResume() {
        if (mActivity != null) {
            mActivity.setSystemBar(true, true, 0);
        }
    }

    @Override
    public void onChangePause() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.transaction_fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvMessageNum = findViewById(R.id.tvMessageNum);
        homeFragment = new HomeNewFragment();
        replace(R.id.homeFL, homeFragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageNumEvent event) {
        setMessageNum();
    }

    private void setMessageNum() {
        int unreadCount = SharedPreferencesUtils.getPreference("yijinjing_preference", "unread_message_count", 0);
        if (unreadCount > 0) {
            if (unreadCount > 99) {
                NoNullUtils.setText(tvMessageNum, "99+");
            } else {
                NoNullUtils.setText(tvMessageNum, unreadCount + "");
            }
            NoNullUtils.setVisible(tvMessageNum, true);
        } else {
            NoNullUtils.setVisible(tvMessageNum, false);
        }
    }

    @Override
    protected boolean isVisibleDivider() {
        return false;
    }
}
