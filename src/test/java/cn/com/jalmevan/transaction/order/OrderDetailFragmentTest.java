/*
 * Opens the detail of one completed order and checks its status, receiver line, goods summary,
 * delivery line, goods row and bottom bar. It then taps the goods row's after-sales button and
 * checks the choose page for that goods, with its return and exchange options. The 4000dp tall
 * screen qualifier lets the goods list and the bottom bar be laid out without scrolling.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.refund.OrderAfterMarketChooseFragment;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderDetailFragmentTest {

    @Test
    public void showsTheOrderAndAGoodsLineAsksForAfterSales() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // This order id picks a seeded order that is complete and has one goods line.
        JumpTransactionUtils.toOrderDetailFragment(from, "202612110003");
        CommonActivity page = follow(from);
        View root = page.getWindow().getDecorView();

        // Polls until the status text is set, meaning the order has loaded.
        waitFor(() -> "交易成功".equals(text(root, R.id.tv_order_status)));
        // The name and the phone are separated by three spaces.
        assertEquals("王建国   13800000001", text(root, R.id.tv_receiver));
        // The summary gives one kind of goods and a total printed with one decimal place, 79.6.
        assertEquals("共1种商品，总计：￥79.6", text(root, R.id.tv_amount_str));
        assertEquals("顺丰速运 SF9988776655", text(root, R.id.tv_delivery_intro));
        assertNotNull(findText(root, "云朵卷纸 4层10卷"));
        View bar = root.findViewById(R.id.cst_bottom_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_express).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_service).getVisibility());

        // The click is limited to the goods list, so it hits the row's after-sales button and not
        // the one with the same id in the bottom bar.
        click(root.findViewById(R.id.rv_goods), R.id.tv_service);
        // The choose page starts asynchronously, so the test waits for its intent before following
        // it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(page).peekNextStartedActivity() != null);
        CommonActivity choose = follow(page);
        assertTrue(hosted(choose) instanceof OrderAfterMarketChooseFragment);
        View chooseRoot = choose.getWindow().getDecorView();
        assertEquals("云朵卷纸 4层10卷", text(chooseRoot, R.id.tv_goods_name));
        assertNotNull(findText(chooseRoot, "退货"));
        assertNotNull(findText(chooseRoot, "换货"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
