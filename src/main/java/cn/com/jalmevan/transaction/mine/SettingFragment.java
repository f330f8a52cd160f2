/*
 * Settings screen reached through the route "/transaction/setting". initToolBar adds a back button
 * and a title, and initView wires each row of fragment_setting to a destination. Logout runs in
 * three steps: a confirm dialog, then loginOut's server call, then local cleanup and a jump to
 * role selection. The logout request is bound to this fragment's lifecycle, runs on the io
 * scheduler and delivers its result on the main thread, so its callbacks may touch views and start
 * screens. onResume calls UpdateUtil.getLocalUpdateBean every time the screen returns to the
 * foreground.
 */
package cn.com.jalmevan.transaction.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.update.UpdateUtil;
import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.common.utils.LoginUtils;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置页面
 */
@Route(path = "/transaction/setting")
public class SettingFragment extends BaseRxFragment {

    /**
     * Version label, filled once in initView and not changed afterwards.
     */
    private TextView tvVersion;

    /**
     * super.initToolBar runs first because topBanner is checked afterwards; when it is null,
     * neither the back button nor the title is set. The back button calls finishAll rather than
     * only leaving this fragment.
     */
    @Override
    public void initToolBar() {
        super.initToolBar();
        if (topBanner!=null) {
            this.setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });

            setCenter("设  置");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }


    /**
     * Every row is looked up with findViewById and used without a null check, so fragment_setting
     * must contain each of these ids.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvVersion = findViewById(R.id.tvVersion);

        // For example, a VERSION_NAME of 1.2.0 shows as v1.2.0.
        tvVersion.setText("v" + Constant.VERSION_NAME);

        findViewById(R.id.tvAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //账户
                FRouter.getInstance().build("/transaction/account").navigation(mActivity);
            }
        });

        findViewById(R.id.tvMyShop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/myShop").navigation(mActivity);
            }
        });

        findViewById(R.id.tvMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息提醒设置
                Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                // The "package:" URI names this app, so the system opens this app's details screen.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                startActivity(intent);
            }
        });

        findViewById(R.id.tvLoginOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout starts only from clickSure; cancel does nothing, so dismissing the dialog
                // keeps the session.
                DialogUtil.showAppHintDialog(mActivity, "确认", "取消",
                        "您确认要退出登录吗？", "", new DialogUtil.OnDialogCallBackListener() {
                    @Override
                    public void clickSure(Object object) {
                        //退出登录
                        loginOut();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });

        findViewById(R.id.layout_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both agreement rows open the in-app web view with a page address taken from
        // BaseUrlAddress and a fixed title.
        findViewById(R.id.uc_setting_rule1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户服务协议
                JumpTransactionUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRuleH5Url(), "用户服务协议");
            }
        });

        findViewById(R.id.uc_setting_rule2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私条款
                JumpTransactionUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRule2H5Url(), "隐私条款");
            }
        });

        findViewById(R.id.about_fragment_beian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toWebViewActivity(mActivity, "https://beian.miit.gov.cn/#/Integrated/recordQuery", "APP备案");
            }
        });

    }

    /**
     * Sends Constant.loginToken and the current account id to the logout endpoint.
     * UserInfoUtils.getAccountInfoBean() is dereferenced directly, so account info must be present
     * when the user confirms.
     */
    private void loginOut() {
        PurchaseRetrofit.getPhpService()
                .getLoginout(Constant.loginToken, UserInfoUtils.getAccountInfoBean().getAccountId())
                .compose(this.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Local login state is cleared only after the server answers with success,
                        // then finishAll runs, and only then is role selection opened with
                        // clear-top.
                        LoginUtils.loginOut();
                        finishAll();
                        BaseJumpUtils.toSelectUserRoleFragmentClearTop(mActivity, true);

                    }

                    // A failed request leaves local login state untouched and the user on this
                    // screen.
                    @Override
                    public void onErr(ResultException e) {

                    }
                });
    }

    /**
     * Runs on every resume, not only on the first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        UpdateUtil.getLocalUpdateBean();
    }
}
