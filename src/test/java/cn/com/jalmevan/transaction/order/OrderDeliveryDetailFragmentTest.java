/*
 * Starts from the all-orders list and follows the delivery line of two orders. For a single
 * parcel, the line goes straight to the detail page, which shows the code and receive time, an
 * empty track and a copy button. For two parcels, it goes to a parcel list whose second row opens
 * that parcel's own detail. Rows are located with OrderListFragmentTest.row. The 4000dp tall
 * screen qualifier lets the list lay out more rows without scrolling.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderDeliveryDetailFragmentTest {

    @Test
    public void theDeliveryLineOpensTheParcelsAndAParcelItsDetail() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderListFragment(from, OrderListFragment.TYPE_ALL);
        OrderListActivity page = follow(from);
        View root = page.getWindow().getDecorView();

        // one parcel: its detail, the list sends no track
        OrderListFragmentTest.row(root, "顺丰速运 SF9988776655").findViewById(R.id.tv_delivery_intro).performClick();
        // idle runs the click's pending work so that the detail activity has been started before
        // follow.
        idle();
        CommonActivity one = follow(page);
        assertTrue(hosted(one) instanceof OrderDeliveryDetailFragment);
        View oneRoot = one.getWindow().getDecorView();
        assertEquals("运单编号：SF9988776655", text(oneRoot, R.id.tv_express_code));
        assertEquals("2026-11-18 16:05:00", text(oneRoot, R.id.tv_express_receive_time));
        // The no-data view is visible because the list sends no track for this parcel.
        assertEquals(View.VISIBLE, oneRoot.findViewById(R.id.tv_no_data).getVisibility());
        click(oneRoot, R.id.tv_copy_express_code);
        // Copy puts the tracking code on the system clipboard as the first item of the primary
        // clip.
        ClipboardManager clipboard = (ClipboardManager) one.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF9988776655", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // two parcels: the list, and each opens its own detail
        OrderListFragmentTest.row(root, "中通快递 ZT7700112233").findViewById(R.id.tv_delivery_intro).performClick();
        idle();
        CommonActivity more = follow(page);
        RecyclerView parcels = more.getWindow().getDecorView().findViewById(R.id.recyclerView);
        // With two parcels, the page shows a list instead of a detail.
        assertEquals(2, parcels.getAdapter().getItemCount());
        // getChildAt(1) is the second laid-out row, which is the second parcel.
        parcels.getChildAt(1).performClick();
        idle();
        View second = follow(more).getWindow().getDecorView();
        assertEquals("物流公司：韵达快递", text(second, R.id.tv_express_name));
        assertEquals("运单编号：YD5500667788", text(second, R.id.tv_express_code));
    }

    /**
     * Returns a TextView's text as a String.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
