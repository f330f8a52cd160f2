/*
 * Checks the app's jump helpers. A fragment route starts CommonActivity for a result and carries
 * its arguments; an activity route starts MainActivity; a photo route and an unregistered path
 * start nothing.
 */
package cn.com.jalmevan.base;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.purchase.login.ModifyPasswordFragment;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void fragmentRoutesOpenInTheHostWithTheirArguments() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toModifyPasswordFragment(from, "13800000002", "author", false);
        // peek leaves the started intent queued so that follow can still take it.
        ShadowActivity.IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(JumpUtils.JUMP_RESET_PASSWORD, started.requestCode);
        CommonActivity host = follow(from);
        ModifyPasswordFragment fragment = (ModifyPasswordFragment) hosted(host);
        assertEquals("13800000002", fragment.getArguments().getString("key-id"));
        assertEquals("author", fragment.getArguments().getString("key-string"));
    }

    @Test
    public void activityRoutesResolveAndMissingRoutesDoNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toMainActivity(from);
        idle();
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Neither call may start anything: after idling, no intent is queued.
        BaseJumpUtils.toPhotoReadActivity(from, "/sdcard/a.jpg");
        FRouter.getInstance().build("/article/SmallShopDetail").navigation(from);
        idle();
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
