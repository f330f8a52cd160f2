/*
 * Covers the session lifecycle. TestSupport.login fills Constant and UserInfoUtils and posts a
 * sticky LoginChangeEvent, and LoginUtils.loginOut reverses all three. A rejected token makes a
 * server call end at LoginActivity with the task cleared. LoginUtils.loginInvalid called directly
 * from an activity instead opens role selection.
 */
package cn.com.jalmevan.common.utils;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.eventbus.LoginChangeEvent;
import cn.com.jalmevan.purchase.login.LoginActivity;
import cn.com.jalmevan.purchase.login.SelectUserRoleFragment;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void loginKeepsAndLogoutClearsTheSession() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        assertTrue(Constant.isLogin);
        assertEquals("1001", Constant.userId);
        // The token issued by the test backend is 32 characters long.
        assertEquals(32, Constant.getLoginToken().length());
        assertEquals("1001", UserInfoUtils.getAccountInfoBean().getAccountId());
        // The event is sticky, so it can be read without registering a subscriber.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginChangeEvent.class).isLogin());

        LoginUtils.loginOut();
        assertFalse(Constant.isLogin);
        assertEquals("", Constant.getLoginToken());
        assertEquals("", Constant.userId);
        assertFalse(EventBus.getDefault().getStickyEvent(LoginChangeEvent.class).isLogin());
        // The stored beans are cleared asynchronously, so the test polls for them rather than
        // asserting at once.
        waitFor(() -> UserInfoUtils.getAccountInfoBean() == null && UserInfoUtils.getShopInfoBean() == null);
    }

    @Test
    public void aLoginInvalidAnswerEndsAtTheLoginScreen() {
        TestSupport.backend();
        TestSupport.login("13800000002");
        // Replacing the valid token with one the backend rejects makes the next authenticated
        // request come back as login-invalid.
        Constant.setLoginToken("expired");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toShopQualificationFragmentClearTop(from);
        // Starting the qualification screen makes it issue a request with the rejected token.
        follow(from);
        // The login screen is started through the application rather than the activity, so the
        // application's shadow is polled.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Constant.isLogin);

        // Creating LoginActivity from that intent is what shows the toast, so the toast is read
        // after setup.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("登录信息失效", ShadowToast.getTextOfLatestToast());

        // Called directly with an activity, loginInvalid starts SelectUserRoleFragment in
        // CommonActivity, and the null check after it shows nothing else was started.
        LoginUtils.loginInvalid(from);
        Intent role = shadowOf(from).getNextStartedActivity();
        assertEquals(SelectUserRoleFragment.class.getName(), role.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
