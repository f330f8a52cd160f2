/*
 * Runs the SMS-code login screen. It sets up two presenters: one sends the verification SMS and
 * drives the resend countdown through startCountDown and stopCountDown, and the other performs the
 * login and reports back through loginResult. The send button needs a trimmed phone value of
 * exactly 11 characters. The login button needs a non-empty phone and code plus the ticked
 * agreement box; an unticked box leads to a confirmation dialog that ticks it and logs in by
 * itself. After login the stored shop record decides between the main screen and the shop
 * qualification screen, and a styled line of text links the service agreement and privacy pages.
 */
package cn.com.jalmevan.purchase.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.contract.LoginContract;
import cn.com.jalmevan.purchase.login.contract.LoginPresenter;
import cn.com.jalmevan.purchase.login.contract.SmsContract;
import cn.com.jalmevan.purchase.login.contract.SmsPresenter;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.CstCountDownTextView;

public class LoginFragment extends BaseRxFragment implements LoginContract.IView, SmsContract.IView {

    private LoginContract.IPresenter iPresenter;
    private SmsContract.IPresenter smsPresenter;
    private CstEditText phoneET;
    private EditText smsCodeET;
    private CstCountDownTextView codeTV;
    private CheckBox agreeCB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar uses the same blue value that initToolBar gives the toolbar background.
        BarUtils.setStyle(mActivity, false, true, Color.parseColor("#FF0775F8"));
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeDivider();
        if (topBanner != null) {
            topBanner.setLeft(R.drawable.icon_back_white, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back closes the whole stack through finishAll instead of returning to a
                    // previous page.
                    finishAll();
                }
            });
            topBanner.setCentre(null, "登录", null);
            topBanner.setBackColor(Color.parseColor("#FF0775F8"));
            topBanner.setCentreTextColor(Color.WHITE);
        }
    }

    @Override
    public void verifyResult(String code) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both presenters take this fragment as their view, so their callbacks arrive at
        // loginResult, startCountDown and stopCountDown below.
        iPresenter = new LoginPresenter(this);
        smsPresenter = new SmsPresenter(this);
        //登录
        phoneET = findViewById(R.id.phoneET);
        agreeCB = findViewById(R.id.agree_cb);
        TextView commitTV = findViewById(R.id.commitTV);
        smsCodeET = findViewById(R.id.smsCodeET);
        codeTV = findViewById(R.id.codeTV);
        // The countdown limit is set to 60 here, but the countdown does not begin on the tap; it
        // begins only when the SMS presenter calls startCountDown.
        codeTV.setMaxTime(60);
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and wrong-length input get the same prompt. Only a trimmed length of
                // exactly 11 sends the SMS, so 11 characters followed by a trailing space still
                // pass.
                if (TextUtils.isEmpty(phoneET.getText())) {
                    toast("请正确输入11位手机号码~");
                    return;
                }
                if (phoneET.getText().trim().length() == 11) {
                    smsPresenter.sendSMS(phoneET.getText().trim());
                    // Focus moves to the code field as soon as the request is issued, before any
                    // result arrives.
                    smsCodeET.requestFocus();
                } else {
                    toast("请正确输入11位手机号码~");
                }
            }
        });
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, not the 11-character rule used for sending, so
                // any non-empty phone value reaches the login call.
                if (TextUtils.isEmpty(phoneET.getText())) {
                    toast("手机号码不能为空~");
                    return;
                }
                if (TextUtils.isEmpty(smsCodeET.getText())) {
                    toast("请输入手机验证码~");
                    return;
                }
                // checkCanLogin returns false whenever it shows the agreement dialog; the dialog's
                // confirm handler then logs in itself, so one tap never leads to two login calls.
                if (checkCanLogin()) {
                    iPresenter.doLogin(phoneET.getText().trim(), smsCodeET.getText().toString().trim());
                }
            }
        });
        // Opens the role selection screen with its flag argument set to false.
        NoNullUtils.setOnClickListener(findViewById(R.id.applyJoinTV), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toSelectUserRoleFragmentClearTop(mActivity, false);
            }
        });
        NoNullUtils.setOnClickListener(findViewById(R.id.applyJoinTV), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.toSelectUserRoleFragmentClearTop(mActivity, false);
            }
        });


        //隐私政策处理
        TextView ruleTV = findViewById(R.id.tv_rule);
        // The span offsets below index into this literal. 《 at index 2 through 》 at 12 is the
        // agreement title, and 《 at 14 through 》 at 19 is the privacy title, 20 characters in all.
        // Any edit to the text means recomputing both ranges.
        String content = "同意《易筋经用户服务协议》和《隐私政策》";
        SpannableString ruleText = new SpannableString(content);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRuleH5Url(), "用户服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces the default link look: the text is drawn
                // green and without an underline.
                ds.setColor(getResources().getColor(R.color.green_26ad60));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.toWebViewActivity(mActivity, BaseUrlAddress.getYiJinJingRule2H5Url(), "隐私条款");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.green_26ad60));
                ds.setUnderlineText(false);
            }
        };

        // Span end indexes are exclusive: 2..13 covers indexes 2 to 12 and 14..20 covers 14 to 19,
        // which leaves 和 at index 13 unclickable.
        ruleText.setSpan(userAgreementSpan, 2, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleText.setSpan(privacySpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleTV.setText(ruleText);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        ruleTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns true only when the agreement box is ticked. Otherwise it shows the rule dialog under
     * the tag ruleDialog and returns false.
     */
    private boolean checkCanLogin() {
        if (agreeCB.isChecked()) {
            return true;
        } else {
            AccountRuleDialogFragment.newInstance(new AccountRuleDialogFragment.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    agreeCB.setChecked(true);
                    // The fields are read when confirm is tapped, so any edits made while the
                    // dialog was open are what gets sent.
                    iPresenter.doLogin(phoneET.getText().trim(), smsCodeET.getText().toString().trim());
                }
            }).show(getFragmentManager(), "ruleDialog");
            return false;
        }
    }

    /**
     * 登录结果
     */
    @Override
    public void loginResult() {
        try {
            UserInfoBean shopInfoBean = UserInfoUtils.getShopInfoBean();
            // A missing shop record or a checkStatus of 3 goes to the main screen; any other
            // status goes to the qualification screen.
            if (null == shopInfoBean || shopInfoBean.getCheckStatus() == 3) {
                JumpUtils.toMainActivityClearTop(mActivity);
            } else {
                JumpUtils.toShopQualificationFragmentClearTop(mActivity);
            }
            // finishAll runs only after the jump succeeds. If the lookup or the jump throws, the
            // exception is printed and the login screen stays open.
            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCountDown() {
        // Called by the SMS presenter; the view never starts the countdown on its own.
        codeTV.onStartCountDown();
    }

    @Override
    public void stopCountDown() {
        codeTV.onStopCountDown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_login;
    }

}
