/*
 * Tests the debug page reached by the /app/test route. Its shortcuts start the join form, login,
 * the order list and the activity page. Its mode button flips the stored debug_mode in the aly_net
 * preferences between 2 and 3, shows a toast naming the new mode, and finishes the page. Because
 * the page finishes, the second flip is done on a freshly opened one.
 */
package cn.com.jalmevan.purchase.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.ApplyJoinFragment;
import cn.com.jalmevan.purchase.login.LoginActivity;
import cn.com.jalmevan.transaction.order.OrderListActivity;
import cn.com.jalmevan.transaction.order.OrderListFragment;
import cn.com.jalmevan.transaction.other.ActivityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    @Test
    public void modeTogglesBetweenTestAndDevAndShortcutsOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity page = open(from);
        assertTrue(hosted(page) instanceof TestFragment);
        View root = page.getWindow().getDecorView();
        click(root, R.id.toTestJoin);
        // Each shortcut is tapped on the same page root, and the screen it starts is checked
        // through the fragment that screen hosts.
        assertTrue(hosted(follow(page)) instanceof ApplyJoinFragment);
        click(root, R.id.toTestLogin);
        assertTrue(follow(page) instanceof LoginActivity);
        click(root, R.id.tv_test_order_list);
        // follow returns the type it is assigned to, so the order screen is typed as
        // OrderListActivity directly.
        OrderListActivity orders = follow(page);
        assertTrue(hosted(orders) instanceof OrderListFragment);
        click(root, R.id.toProduct);
        assertTrue(hosted(follow(page)) instanceof ActivityFragment);

        // The host runs as a release build (mode 1), so the stored mode is TEST, as the page leaves it.
        from.getSharedPreferences("aly_net", Context.MODE_PRIVATE).edit().putInt("debug_mode", 2).commit();
        // With 2 stored, a tap writes 3 and announces DEV. The reopened page then writes 2 back
        // and announces TEST.
        click(root, R.id.tv_change_mode);
        assertEquals("切换到DEV模式", ShadowToast.getTextOfLatestToast());
        assertEquals(3, from.getSharedPreferences("aly_net", Context.MODE_PRIVATE).getInt("debug_mode", 0));
        assertTrue(page.isFinishing());

        CommonActivity again = open(from);
        click(again.getWindow().getDecorView(), R.id.tv_change_mode);
        assertEquals("切换到TEST模式", ShadowToast.getTextOfLatestToast());
        assertEquals(2, from.getSharedPreferences("aly_net", Context.MODE_PRIVATE).getInt("debug_mode", 0));
        assertTrue(again.isFinishing());
    }

    private static CommonActivity open(Activity from) {
        // Opens the page through the app's router, as app code does, then follows the intent it
        // started.
        FRouter.getInstance().build("/app/test").navigation(from);
        return follow(from);
    }
}
