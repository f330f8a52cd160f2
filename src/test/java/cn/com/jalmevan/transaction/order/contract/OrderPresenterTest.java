/*
 * Exercises the order actions from the list screen. On one status list, a row's cancel button
 * confirmed in the dialog must show the success toast and drop that row. On another list, a
 * shipped row shows its express line, and confirming receipt removes it; the completed tab then
 * lists that row with the finished status. Each open call starts a new list page from the same
 * host activity. The row and list helpers look the list up again from the root on every call.
 */
package cn.com.jalmevan.transaction.order.contract;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.order.OrderListActivity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderPresenterTest {

    @Test
    public void cancelledAndConfirmedOrdersLeaveTheirTabs() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        View toPay = open(from, "1000");
        // Rows are identified by a text unique to them, here the goods count and total, because
        // several rows can share a status.
        click(row(toPay, "共1种商品，总计：￥135"), R.id.tv_cancel_order);
        // The cancel click only opens a confirmation dialog; the action runs after its sure
        // button, which is found through the most recently shown dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting for the row to vanish, not only for the toast, shows that the list was refreshed
        // after the cancel.
        waitFor(() -> findText(list(toPay), "共1种商品，总计：￥135") == null);

        View toReceive = open(from, "2001");
        View row = row(toReceive, "中通快递 ZT7700112233");
        // The express line must be visible on this row before the receipt is confirmed.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_express).getVisibility());
        click(row, R.id.tv_confirm_order);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> findText(list(toReceive), "中通快递 ZT7700112233") == null);

        // The row is looked up again by its express text because its status text changes once
        // receipt is confirmed.
        findText(toReceive.findViewById(R.id.layout_tabs), "已完成").performClick();
        assertEquals("交易成功", ((TextView) row(toReceive, "中通快递 ZT7700112233").findViewById(R.id.tv_order_status)).getText().toString());
    }

    private static View open(Activity from, String status) {
        JumpTransactionUtils.toOrderListFragment(from, status);
        OrderListActivity page = follow(from);
        return page.getWindow().getDecorView();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.pull_resylerview_rv);
    }

    private static View row(View root, String text) {
        waitFor(() -> findText(list(root), text) != null);
        View view = findText(list(root), text);
        // The climb stops at the list's direct child, so callers can find the buttons inside the
        // same row.
        while (view.getParent() != list(root)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
