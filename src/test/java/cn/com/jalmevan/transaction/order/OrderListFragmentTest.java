/*
 * Checks the order list screen when it is opened with a status code. Every row that is laid out
 * carries the first row's status text, and a row click starts the order detail for that row's
 * order number. Switching to another tab reloads the list with that tab's status only. The row
 * helper waits for a text to appear in the list and climbs from the matching view to the list's
 * direct child, so the row's own views can be read. The text helper reads one TextView by id.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen qualifier lets the RecyclerView lay out many rows as children, so the loops over
 * getChildCount cover more than a phone-height screenful.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderListFragmentTest {

    @Test
    public void opensAtTheStatusTabAndARowOpensItsOrder() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderListFragment(from, "3001");
        OrderListActivity page = follow(from);
        View root = page.getWindow().getDecorView();

        View row = row(root, "顺丰速运 SF9988776655");
        assertEquals("交易成功", text(row, R.id.tv_order_status));
        assertEquals("武汉楚天供应链", text(row, R.id.tv_shop_name));
        assertEquals("共1种商品，总计：￥79.6", text(row, R.id.tv_amount_str));
        // The row's nested goods list holds one entry, matching the one kind of goods stated in
        // the amount text.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        RecyclerView list = root.findViewById(R.id.pull_resylerview_rv);
        // Only children that are laid out are checked, so rows that are never bound are not
        // covered.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("交易成功", text(list.getChildAt(i), R.id.tv_order_status));
        }

        row.performClick();
        idle();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDetailFragment.class.getName(), detail.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals("202612110003", detail.getStringExtra("key-string"));

        // another tab lists that status only
        findText(root.findViewById(R.id.layout_tabs), "待付款").performClick();
        // The wait ends once a row with the new tab's status is bound, so the loop below runs on
        // the reloaded list rather than on the earlier tab's rows.
        waitFor(() -> findText(root.findViewById(R.id.pull_resylerview_rv), "待付款") != null);
        RecyclerView toPay = root.findViewById(R.id.pull_resylerview_rv);
        for (int i = 0; i < toPay.getChildCount(); i++) {
            assertEquals("待付款", text(toPay.getChildAt(i), R.id.tv_order_status));
        }
    }

    static View row(View root, String text) {
        waitFor(() -> findText(root.findViewById(R.id.pull_resylerview_rv), text) != null);
        RecyclerView list = root.findViewById(R.id.pull_resylerview_rv);
        View view = findText(list, text);
        // findText may return a deeply nested TextView. Climbing until the list itself is the
        // parent yields the row item view, which holds the status, shop and goods views.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The id must name a TextView inside the given subtree; otherwise the cast or the getText call
     * throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
