/*
 * Sets a new password for the phone number and the author value passed in the arguments bundle. It
 * checks the two password fields before handing them to the presenter, which reports success
 * through modifyPasswordResult. The isFirst flag changes the flow in two places: it replaces the
 * back button with a skip action, and after success it also opens the main screen before the stack
 * is finished with RESULT_OK.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.contract.ModifyPasswordContract;
import cn.com.jalmevan.purchase.login.contract.ModifyPasswordPresenter;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.rx.BaseRxFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/app/modifyPassword")
public class ModifyPasswordFragment extends BaseRxFragment implements ModifyPasswordContract.IView {

    private ModifyPasswordContract.IPresenter iPresenter;
    private EditText passwordET;
    private EditText confirmPasswordET;
    private TextView commitTV;
    private boolean isFirst;
    private String phoneNum;
    private String author;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle, phoneNum stays null and isFirst stays false; the null phoneNum makes
        // the commit handler close the screen instead of calling the presenter.
        if (null != bundle) {
            phoneNum = bundle.getString("key-id");
            author = bundle.getString("key-string");
            isFirst = bundle.getBoolean("key-boolean");
        }
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (topBanner != null) {
            // In a first-time flow there is no back button. Skip goes to the main screen and
            // finishes the stack without changing the password.
            if (isFirst) {
                topBanner.setRight(null, "跳过", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.toMainActivity(mActivity);
                        finishAll();
                    }
                });
            } else {
                topBanner.setLeft(R.drawable.icon_blue_back, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAll();
                    }
                });
            }
            topBanner.setCentre(null, "修改密码", null);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iPresenter = new ModifyPasswordPresenter(this);

        passwordET = findViewById(R.id.passwordET);
        confirmPasswordET = findViewById(R.id.confirmPasswordET);
        commitTV = findViewById(R.id.commitTV);
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness and equality compare the raw text, spaces included, so '123456 ' and
                // '123456' count as different. The length check then trims, so '12345 ' entered in
                // both fields still fails as shorter than 6.
                if (TextUtils.isEmpty(passwordET.getText()) || TextUtils.isEmpty(confirmPasswordET.getText())) {
                    toast("密码不能为空~");
                } else {
                    if (!TextUtils.equals(passwordET.getText(), confirmPasswordET.getText())) {
                        toast("两次输入的密码不一致~");
                        return;
                    }
                    // The length check runs on the trimmed text that reaches the presenter.
                    if (passwordET.getText().toString().trim().length() < 6 || confirmPasswordET.getText().toString().trim().length() < 6) {
                        toast("密码不能少于6位字符~");
                        return;
                    }
                    // This runs after the password rules, so a missing phone number is only
                    // reported once the input is otherwise valid. author is passed on even when it
                    // is null.
                    if (TextUtils.isEmpty(phoneNum)) {
                        toast("验证信息丢失，重新获取手机验证码验证~");
                        finishAll();
                        return;
                    }
                    iPresenter.modifyPassword(phoneNum, author, passwordET.getText().toString().trim(), confirmPasswordET.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_modify_password;
    }

    @Override
    public void modifyPasswordResult() {
        toast("密码修改成功~");
        if (isFirst) {
            JumpUtils.toMainActivity(mActivity);
        }
        // RESULT_OK is returned on every success, whether or not the main screen was opened first.
        finishAllWithResult(Activity.RESULT_OK);
    }
}
