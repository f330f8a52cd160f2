/*
 * Tests the launch screen's three paths. On a first start it shows the rules dialog, whose text
 * holds two clickable spans, one for the service agreement and one for the privacy policy.
 * Agreeing records consent, grants the MobSDK policy, initialises MobSDK, starts Umeng and opens
 * the guide about two seconds later. Disagreeing shows a prompt that either reopens the rules or
 * finishes the activity, and in both cases consent stays unrecorded. Once consent is stored and
 * the guide is done, launchAndGetTarget and login show that the next screen depends on login
 * state.
 */
package cn.com.jalmevan.purchase.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.model.user.AccountInfoBean;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.common.utils.LoginUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.AppSettingUtils;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.SelectUserRoleFragment;
import cn.com.jalmevan.purchase.login.ShopQualificationFragment;
import cn.com.jalmevan.umeng.YouMengManager;

import com.mob.MobSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

import java.time.Duration;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void firstStartAsksForConsentThenOpensGuide() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        assertEquals(activity.getString(R.string.app_rules), text.toString());
        // Offsets 32–43 and 44–50 lie inside the two links of app_rules. getSpans returns spans
        // overlapping the range, and each span's own start and end then show the link covers
        // exactly its bracketed title.
        ClickableSpan service = text.getSpans(32, 43, ClickableSpan.class)[0];
        assertEquals("《本应用用户服务协议》", text.subSequence(text.getSpanStart(service), text.getSpanEnd(service)).toString());
        ClickableSpan privacy = text.getSpans(44, 50, ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(privacy), text.getSpanEnd(privacy)).toString());
        // No third-party SDK is initialised before consent.
        assertFalse(MobSDK.isInit());

        click(dialog.getWindow().getDecorView(), R.id.cst_dialog_sure);
        assertTrue(AppSettingUtils.getHasReadRule());
        assertEquals(Boolean.TRUE, MobSDK.getPolicyGrantResult());
        assertTrue(MobSDK.isInit());
        assertTrue(YouMengManager.isStarted());
        assertFalse(dialog.isShowing());

        // After 1900 ms nothing has started, and the next 100 ms bring the guide. That places the
        // delay after 1900 ms and no later than 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeingOffersToAgreeOrLeave() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog rules = ShadowDialog.getLatestDialog();
        // Cancel closes the rules dialog and shows the agree-or-leave prompt.
        click(rules.getWindow().getDecorView(), R.id.cst_dialog_cancel);
        assertFalse(rules.isShowing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("去同意", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work posted by the button before the reopened rules dialog is checked.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppSettingUtils.getHasReadRule());

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_cancel);
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂不", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button leaves the app: the activity finishes and consent is still not
        // recorded.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(AppSettingUtils.getHasReadRule());
    }

    @Test
    public void laterStartsRouteByLoginState() {
        // Both flags are set as after a finished first start, so neither the rules dialog nor the
        // guide appears.
        AppSettingUtils.setHasReadRule(true);
        AppSettingUtils.setFirstPlayFullVideo(false);
        // A logged-out start goes to the role picker.
        assertEquals(SelectUserRoleFragment.class.getName(), launchAndGetTarget().getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertNull(ShadowDialog.getLatestDialog());

        // checkStatus 1 leads to the shop-qualification screen and 3 leads to MainActivity. No
        // other values are tried here.
        login(1);
        assertEquals(ShopQualificationFragment.class.getName(), launchAndGetTarget().getStringExtra(CommonActivity.KEY_FRAGMENT));

        login(3);
        assertEquals(MainActivity.class.getName(), launchAndGetTarget().getComponent().getClassName());
    }

    /**
     * Waits out the full two-second delay so the next screen has been started, then returns that
     * intent.
     */
    private static Intent launchAndGetTarget() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds both beans from JSON with the app's Gson, so only accountId, token, nickName and
     * checkStatus are set. checkStatus is the value whose change alters the route above.
     */
    private static void login(int checkStatus) {
        LoginUtils.loginIn(Constant.gson.fromJson("{\"accountId\":\"1001\",\"token\":\"t\"}", AccountInfoBean.class),
                Constant.gson.fromJson("{\"nickName\":\"n\",\"checkStatus\":" + checkStatus + "}", UserInfoBean.class));
    }
}
