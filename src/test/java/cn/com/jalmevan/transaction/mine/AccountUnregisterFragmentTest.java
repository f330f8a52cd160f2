/*
 * Drives the account page and then the unregister page end to end under Robolectric against the
 * test backend. It routes to the account screen, checks the logged-in phone and that change-phone
 * passes it on, then opens the unregister page and takes its normal and applying layouts through
 * an apply and a cancel. Finally it taps the rule link. Each step builds on the state left by the
 * previous one: the session from login, the CommonActivity returned by follow, and the decor views
 * taken from it.
 */
package cn.com.jalmevan.transaction.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.purchase.login.ForgetPasswordFragment;
import cn.com.jalmevan.transaction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountUnregisterFragmentTest {

    @Test
    public void accountShowsThePhoneAndTheUnregisterApplicationIsAppliedAndCancelled() {
        // Order matters: the backend is set up first, then login creates the session every later
        // request uses.
        TestSupport.backend();
        TestSupport.login("13800000001");
        // A bare Activity is only a starting point for the router; follow then yields the
        // CommonActivity that the navigation started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/account").navigation(from);
        CommonActivity account = follow(from);
        assertTrue(hosted(account) instanceof AccountFragment);
        View accountRoot = account.getWindow().getDecorView();
        assertEquals("13800000001", ((TextView) accountRoot.findViewById(R.id.tvPhone)).getText().toString());
        click(accountRoot, R.id.tvChangePhone);
        // peekNextStartedActivity leaves the intent queued, so follow on the next line can still
        // use it; getNextStartedActivity would have removed it.
        assertEquals("13800000001", shadowOf(account).peekNextStartedActivity().getStringExtra("key-id"));
        assertTrue(hosted(follow(account)) instanceof ForgetPasswordFragment);

        // accountRoot still belongs to the account page, so the unregister row is clicked there
        // after the change-phone check.
        click(accountRoot, R.id.userUnregisterLL);
        CommonActivity page = follow(account);
        assertTrue(hosted(page) instanceof AccountUnregisterFragment);
        View root = page.getWindow().getDecorView();
        View normal = root.findViewById(R.id.layout_normal), applying = root.findViewById(R.id.layout_applying);
        // The page fills its layouts asynchronously, so the test polls instead of asserting at
        // once.
        waitFor(normal::isShown);
        // The title masks the middle four of the eleven digits: 138, then ****, then 0001.
        assertEquals("将138****0001所绑定的账号注销", ((TextView) root.findViewById(R.id.tv_unregister_title)).getText().toString());
        click(root, R.id.confirmTV);
        assertEquals("您还没有同意注销协议哦", ShadowToast.getTextOfLatestToast());
        // Without the agreement box ticked, confirm only toasts and no confirmation dialog is
        // created.
        assertNull(ShadowDialog.getLatestDialog());

        click(root, R.id.agree_cb);
        click(root, R.id.confirmTV);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(() -> applying.isShown() && !normal.isShown());
        // Only the label and the first two digits of the year are checked, because the exact apply
        // time varies from run to run.
        assertTrue(((TextView) root.findViewById(R.id.tv_apply_time)).getText().toString().startsWith("注销申请时间：20"));
        click(root, R.id.cancel);
        waitFor(() -> normal.isShown() && !applying.isShown());

        TextView rule = root.findViewById(R.id.tv_rule);
        ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class)[0].onClick(rule);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(BaseUrlAddress.getYiJinJingUnregisterPolicyUrl(), web.getStringExtra("key-url"));
    }
}
