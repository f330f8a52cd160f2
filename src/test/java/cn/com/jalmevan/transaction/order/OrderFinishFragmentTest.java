/*
 * Drives the order-finish screen under Robolectric. After TestSupport.backend() and a login, a
 * bare host activity opens the screen through JumpTransactionUtils, and follow gives the
 * CommonActivity that the jump started. The test waits for the embedded goods list to bind a name.
 * It then checks that the view-detail button starts the order detail for the same order number,
 * and that the banner's left button finishes the page.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderFinishFragmentTest {

    @Test
    public void showsGoodsAndLeadsToTheOrder() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderFinishFragment(from, "202612110003");
        CommonActivity page = follow(from);
        View root = page.getWindow().getDecorView();

        // the embedded guess-you-like list shows goods
        waitFor(() -> root.findViewById(R.id.frameLayout).findViewById(R.id.goodsNameTV) != null);
        // The wait only proves that a goods name view exists, so this checks that it was also
        // filled with text.
        assertTrue(((TextView) root.findViewById(R.id.frameLayout).findViewById(R.id.goodsNameTV)).getText().length() > 0);

        click(root, R.id.tv_view_detail);
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailFragment.class.getName(), detail.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals("202612110003", detail.getStringExtra("key-string"));

        click(root, R.id.top_banner_left);
        // The left banner button must close the finish page itself, not start another screen.
        assertTrue(page.isFinishing());
    }
}
