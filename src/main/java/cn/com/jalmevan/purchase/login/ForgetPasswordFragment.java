/*
 * Runs the SMS step through SmsPresenter. The code button sends a code to the typed phone, and the
 * IView callbacks startCountDown and stopCountDown drive the button's timer. verifySMS hands back
 * an author through verifyResult, which opens the modify-password screen with the phone. That
 * screen's OK result arrives in onActivityResult.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.contract.SmsContract;
import cn.com.jalmevan.purchase.login.contract.SmsPresenter;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.widget.CstCountDownTextView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * First step of resetting the password: the phone ("key-id" prefills it) is checked with an SMS
 * code, and the author the server returns opens the password screen. This screen closes once the
 * password was changed there.
 */
@Route(path = "/app/forgetPassword")
public class ForgetPasswordFragment extends BaseRxFragment implements SmsContract.IView {

    private SmsContract.IPresenter smsPresenter;
    private CstEditText phoneET;
    private EditText smsCodeET;
    private CstCountDownTextView codeTV;

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        setCenter("找回密码");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        smsPresenter = new SmsPresenter(this);
        phoneET = findViewById(R.id.phoneET);
        smsCodeET = findViewById(R.id.smsCodeET);
        codeTV = findViewById(R.id.codeTV);
        // CstEditText has no setter, so the prefill goes to its inner EditText, found by the
        // cst_edit_input id.
        if (bundle != null && bundle.getString("key-id") != null) {
            ((EditText) findViewById(R.id.cst_edit_input)).setText(bundle.getString("key-id"));
        }
        codeTV.setMaxTime(60);
        codeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed length must be exactly 11. The field's own filter already stops
                // longer input, so this catches short or blank numbers; 10 digits, for example,
                // shows the toast.
                if (phoneET.getText().trim().length() == 11) {
                    smsPresenter.sendSMS(phoneET.getText().trim());
                    // Focus moves to the code field as soon as sending is requested, before the
                    // presenter answers.
                    smsCodeET.requestFocus();
                } else {
                    toast("请正确输入11位手机号码~");
                }
            }
        });
        findViewById(R.id.commitTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit checks only that the fields are not empty, not the 11-digit length the
                // code button demands.
                if (TextUtils.isEmpty(phoneET.getText())) {
                    toast("手机号码不能为空~");
                    return;
                }
                if (TextUtils.isEmpty(smsCodeET.getText())) {
                    toast("请输入手机验证码~");
                    return;
                }
                smsPresenter.verifySMS(phoneET.getText().trim(), smsCodeET.getText().toString().trim());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_forget_password;
    }

    @Override
    public void verifyResult(String author) {
        // The phone is read from the field again here, so an edit made after sending the code is
        // what the next screen gets.
        JumpUtils.toModifyPasswordFragment(mActivity, phoneET.getText().trim(), author, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the reset screen closes this flow. Any other result leaves the
        // user here to try again.
        if (requestCode == JumpUtils.JUMP_RESET_PASSWORD && resultCode == Activity.RESULT_OK) {
            finishAll();
        }
    }

    @Override
    public void startCountDown() {
        codeTV.onStartCountDown();
    }

    @Override
    public void stopCountDown() {
        codeTV.onStopCountDown();
    }
}
