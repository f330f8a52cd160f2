package cn.com.jalmevan.purchase.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.com.jalmevan.base.BaseActivity;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The login screen. When a session ended on the server, the reason comes in "key_loginout" and is
 * shown once.
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity {

    @Override
    protected Fragment getFragment() {
        // The activity's extras become the fragment's arguments.
        return Fragment.instantiate(this, LoginFragment.class.getName(), getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reason = getIntent().getStringExtra("key_loginout");
        // Only on first creation, so a rotation does not repeat the toast.
        if (savedInstanceState == null && !TextUtils.isEmpty(reason)) {
            AlyToast.show(reason);
        }
    }
}
