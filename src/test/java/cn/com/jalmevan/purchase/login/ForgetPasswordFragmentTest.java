/*
 * Opens the forgot-password screen through the FRouter path "/app/forgetPassword", passing the
 * phone in key-id. A wrong SMS code is refused, and the right one opens the reset-password screen
 * for result. The reset screen finishes after saving, and the host finishes only once that result
 * is handed back to it.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordFragmentTest {

    @Test
    public void verifiedPhoneLeadsToThePasswordScreenAndClosesAfterIt() {
        BackendServer backend = TestSupport.backend();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // key-id prefills the phone field, as the assert below shows.
        FRouter.getInstance().build("/app/forgetPassword").withString("key-id", "13800000002").navigation(from);
        CommonActivity host = follow(from);
        assertTrue(hosted(host) instanceof ForgetPasswordFragment);
        View root = host.getWindow().getDecorView();
        assertEquals("13800000002", ((TextView) root.findViewById(R.id.cst_edit_input)).getText().toString());

        click(root, R.id.commitTV);
        assertEquals("请输入手机验证码~", ShadowToast.getTextOfLatestToast());
        click(root, R.id.codeTV);
        waitFor(() -> !root.findViewById(R.id.codeTV).isEnabled());
        String code = backend.latestCode("13800000002");
        // Chooses a code that can never equal the issued one: if the backend issued "000000", it
        // sends "111111" instead.
        setText(root, R.id.smsCodeET, "000000".equals(code) ? "111111" : "000000");
        click(root, R.id.commitTV);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(host).peekNextStartedActivity());

        setText(root, R.id.smsCodeET, code);
        click(root, R.id.commitTV);
        // Verification is a network call, so the test polls until the reset screen has been
        // started for result.
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(JumpUtils.JUMP_RESET_PASSWORD, request.requestCode);
        CommonActivity modify = follow(host);
        View form = modify.getWindow().getDecorView();
        setText(form, R.id.passwordET, "abcdef");
        setText(form, R.id.confirmPasswordET, "abcdef");
        click(form, R.id.commitTV);
        waitFor(modify::isFinishing);
        // The host stays open until the result is delivered; only receiveResult makes it finish.
        assertFalse(host.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        idle();
        assertTrue(host.isFinishing());
    }
}
