/*
 * Before each test, starts the backend, opens LoginActivity through JumpUtils.toLoginActivity and
 * keeps its decor view in root. sendCode fills in the phone, taps the code button, waits for the
 * countdown and returns the issued code. The tests cover three cases: SMS login opening
 * MainActivity in a new, cleared task; an unchecked agreement that prompts first and then leads to
 * qualification; and a bad phone or code being refused.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import backend.BackendServer;
import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Reassigned by openLogin before every test, so no state carries over between tests.
     */
    private BackendServer backend;
    private LoginActivity login;
    private View root;

    @Before
    public void openLogin() {
        backend = TestSupport.backend();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toLoginActivity(from);
        login = follow(from);
        root = login.getWindow().getDecorView();
    }

    @Test
    public void smsLoginOpensMainWithANewTask() {
        String code = sendCode("13800000001");
        setText(root, R.id.smsCodeET, code);
        ((CheckBox) root.findViewById(R.id.agree_cb)).setChecked(true);
        click(root, R.id.commitTV);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking to the two flags ignores any other flags set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(login.isFinishing());
        assertTrue(Constant.isLogin);
        assertEquals("1001", Constant.userId);
        // User 1001 has checkStatus 3, and the login saves an address containing that district
        // under "address" in the "user_info" preferences.
        assertEquals(3, UserInfoUtils.getShopInfoBean().getCheckStatus());
        assertTrue(login.getSharedPreferences("user_info", 0).getString("address", "").contains("西湖区"));
    }

    @Test
    public void uncheckedAgreementAsksFirstThenLogsInToQualification() {
        String code = sendCode("13800000003");
        setText(root, R.id.smsCodeET, code);
        // With the agreement unchecked, commit only opens the rule dialog; nothing starts until it
        // is confirmed.
        click(root, R.id.commitTV);
        DialogFragment rules = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ruleDialog");
        assertNull(shadowOf(login).peekNextStartedActivity());
        click(rules.getDialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertTrue(((CheckBox) root.findViewById(R.id.agree_cb)).isChecked());
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // User 13800000003 is sent to the qualification screen instead of the main screen.
        assertEquals(ShopQualificationFragment.class.getName(),
                shadowOf(login).getNextStartedActivity().getStringExtra(CommonActivity.KEY_FRAGMENT));
    }

    @Test
    public void badPhoneOrCodeIsRefused() {
        // An empty phone and a 10-digit phone get the same toast, and the button stays enabled, so
        // no countdown was started.
        click(root, R.id.codeTV);
        assertEquals("请正确输入11位手机号码~", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.cst_edit_input, "1380000000");
        click(root, R.id.codeTV);
        assertEquals("请正确输入11位手机号码~", ShadowToast.getTextOfLatestToast());
        assertTrue(root.findViewById(R.id.codeTV).isEnabled());

        click(root, R.id.commitTV);
        assertEquals("请输入手机验证码~", ShadowToast.getTextOfLatestToast());
        sendCode("13800000001");
        // Chooses a code that differs from the issued one, whatever the backend sent.
        setText(root, R.id.smsCodeET, "000000".equals(backend.latestCode("13800000001")) ? "111111" : "000000");
        ((CheckBox) root.findViewById(R.id.agree_cb)).setChecked(true);
        click(root, R.id.commitTV);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Constant.isLogin);
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * Returns the code the backend recorded for the phone, read only after the button disables,
     * which marks the send as handled.
     */
    private String sendCode(String phone) {
        setText(root, R.id.cst_edit_input, phone);
        click(root, R.id.codeTV);
        waitFor(() -> !root.findViewById(R.id.codeTV).isEnabled());
        return backend.latestCode(phone);
    }
}
