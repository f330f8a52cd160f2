/*
 * Runs the account-unregister flow. Setup fills the title with the masked mobile and wires the
 * confirm button, the withdraw button and the agreement link, then fetches the current unregister
 * status. That status picks which layout is shown: the request form, or the pending-request panel
 * with its time. Submitting or withdrawing posts to the user service and, on success, reloads the
 * status through onReloadData so the shown layout follows the server. All three requests send the
 * login token, user id and the constant 4, are bound to the lifecycle, run on an io thread and
 * report on the main thread.
 */
package cn.com.jalmevan.transaction.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.UsercenterFragmentUnregisterBinding;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/transaction/accountUnregister")
public class AccountUnregisterFragment extends BaseBindingLoadingRxFragment<UsercenterFragmentUnregisterBinding> {

    UsercenterFragmentUnregisterBinding binding;

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("注销账号");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected int getBindingLayoutId() {
        return R.layout.usercenter_fragment_unregister;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        // With no stored shop info, the title keeps its layout text.
        UserInfoBean userBean = UserInfoUtils.getShopInfoBean();
        if (userBean != null) {
            NoNullUtils.setText(mBinding.tvUnregisterTitle, "将" + userBean.getHideMobile() + "所绑定的账号注销");
        }
        mBinding.confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a ticked agreement box, the check shows a toast and no dialog opens.
                if (!checkCanNext()) {
                    return;
                }

                // Submitting takes two steps: the agreement check, then the dialog's sure button.
                // Choosing cancel closes the dialog without a request.
                DialogUtil.showAppHintDialog(Color.parseColor("#4A4A4A"), Color.parseColor("#787878"),
                        mActivity, "确定", "取消", "提交注销账号申请？", "", new DialogUtil.OnDialogCallBackListener() {
                            @Override
                            public void clickSure(Object o) {
                                requestApply();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            }
        });

        // Withdrawing has no confirmation dialog; a tap sends the request at once.
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestApplyCancel();
            }
        });
        SpannableString spannableString = new SpannableString("我已阅读并同意《易筋经账户注销协议》");
        // The span runs from 7 to 18, end exclusive. The first 7 characters are the lead-in, and
        // the next 11 are the bracketed agreement name, so 7 + 11 = 18 covers exactly the title.
        // Changing the text means recounting these offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpTransactionUtils.toWebViewActivity(mActivity,
                        BaseUrlAddress.getYiJinJingUnregisterPolicyUrl(), "易筋经账户注销协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in blue with no underline, replacing the default link look.
                ds.setColor(Color.parseColor("#0064FF"));
                ds.setUnderlineText(false);
            }
        }, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvRule.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        mBinding.tvRule.setMovementMethod(LinkMovementMethod.getInstance());

        // The status is requested last, after all listeners are wired, and its result decides
        // which layout becomes visible.
        requestStatus();
    }

    private boolean checkCanNext() {
        if (!mBinding.agreeCb.isChecked()) {
            AlyToast.show("您还没有同意注销协议哦");
            return false;
        }
        return true;
    }

    private void requestStatus() {
        PurchaseRetrofit.getJalmevanUserBaseService()
                .logoutStatus(Constant.loginToken, Constant.userId, 4)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<AccountUnregisterStatusBean>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The loading view covers the content until the status returns.
                        showLodingView();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.toResultMsg().getMessage());
                        // On failure the message appears both as a toast and in the error view.
                        showOtherErrorView(e.toResultMsg());
                    }

                    @Override
                    public void onSuccess(AccountUnregisterStatusBean accountUnregisterStatusBean) {
                        showSuccessView();
                        // Status 0 shows the request form. Any other value, for example 1, hides
                        // the form and shows the pending panel with its creation time.
                        if (accountUnregisterStatusBean.getStatus() == 0) {
                            mBinding.layoutNormal.setVisibility(View.VISIBLE);
                            mBinding.layoutApplying.setVisibility(View.GONE);
                        } else {
                            mBinding.layoutNormal.setVisibility(View.GONE);
                            mBinding.layoutApplying.setVisibility(View.VISIBLE);
                            mBinding.tvApplyTime.setText("注销申请时间：" + accountUnregisterStatusBean.getCreatedAt());
                        }
                    }
                });
    }

    private void requestApply() {
        PurchaseRetrofit.getJalmevanUserBaseService()
                .applyUnregister(Constant.loginToken, Constant.userId, 4)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // A blocking wait dialog covers the screen while the request runs, and
                        // both callbacks dismiss it.
                        showWaitDialog("请求中...");
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        AlyToast.show(e.toResultMsg().getMessage());
                    }

                    @Override
                    public void onSuccess(String message) {
                        AlyToast.show("提交成功");
                        dismissWaitDialog();
                        // Reloading the status lets the screen switch to the pending panel if the
                        // server now reports a non-zero status.
                        onReloadData();
                    }
                });
    }

    private void requestApplyCancel() {
        PurchaseRetrofit.getJalmevanUserBaseService()
                .cancelUnregister(Constant.loginToken, Constant.userId, 4)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showWaitDialog("请求中...");
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        AlyToast.show(e.toResultMsg().getMessage());
                    }

                    @Override
                    public void onSuccess(String message) {
                        AlyToast.show("提交成功");
                        dismissWaitDialog();
                        // After a successful withdrawal, the reload shows the form again if the
                        // server reports status 0.
                        onReloadData();
                    }
                });
    }

    @Override
    public void onReloadData() {
        // A reload reruns only the status request, which shows the loading view again.
        requestStatus();
    }
}
