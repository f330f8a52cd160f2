/*
 * Tests the pay screen. Opened for an order, it shows the order's real pay amount, ticks one pay
 * way by default, and lets a row click move the tick. Pressing pay then starts the pay result
 * screen with the unpaid status and the order id. Opened with no order, pay only shows an error
 * toast and starts nothing. The @Before method sets up the backend and login for both tests, and
 * checked walks up from a pay way's name to the row holding its check box.
 */
package cn.com.jalmevan.transaction.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {
    private static final String ORDER = "202612010001";

    @Before
    public void loggedIn() {
        TestSupport.backend();
        TestSupport.login("13800000001");
    }

    @Test
    public void chosenWayIsPaidThroughTheStandInThatAnswersUnpaid() {
        // The expected amount is fetched from the same service before the screen opens, so the
        // assertion follows whatever the backend returns for this order.
        OrderDetailBean order = PurchaseRetrofit.getJavaService().getOrderDetail(Constant.getLoginToken(), ORDER).blockingGet();
        CommonActivity host = open(ORDER);
        View root = host.getWindow().getDecorView();
        RecyclerView ways = root.findViewById(R.id.rv_pay_way);
        // The amount is read only after the wait sees it non-empty and sees the pay ways listed.
        waitFor(() -> findText(ways, "云闪付") != null && ((TextView) root.findViewById(R.id.tv_pay_amount)).length() > 0);
        // setScale(2) without a rounding mode throws if the value has more than two decimals. For
        // example, 79.6 becomes 79.60, and the text must read ¥79.60.
        assertEquals("¥" + order.getRealPay().setScale(2).toPlainString(), ((TextView) root.findViewById(R.id.tv_pay_amount)).getText().toString());
        assertTrue(checked(ways, "微信支付"));

        clickRow(ways, "支付宝");
        assertTrue(checked(ways, "支付宝"));
        assertFalse(checked(ways, "微信支付"));
        click(root, R.id.tv_pay);
        // The result screen starts only after the pay request returns. peek waits without removing
        // the intent, so getNextStartedActivity can still read it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(PayResultFragment.class.getName(), result.getStringExtra(CommonActivity.KEY_FRAGMENT));
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(PayResultFragment.STATUS_UNPAID, result.getIntExtra("key-int", -1));
        assertEquals(ORDER, result.getStringExtra("key-id"));
    }

    @Test
    public void withoutAnOrderThePayIsRefusedBeforeAnyRequest() {
        CommonActivity host = open(null);
        View root = host.getWindow().getDecorView();
        waitFor(() -> findText(root.findViewById(R.id.rv_pay_way), "支付宝") != null);
        click(root, R.id.tv_pay);
        assertEquals("订单异常~", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity returns null only if the pay click started no activity at all.
        assertNull(shadowOf(host).peekNextStartedActivity());
    }

    private static CommonActivity open(String orderId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toPayFragment(from, orderId);
        return follow(from);
    }

    /**
     * Whether the pay way of this name is ticked.
     */
    private static boolean checked(View ways, String name) {
        View view = findText(ways, name);
        // The climb stops at the first ancestor that contains the check box, which is the pay
        // way's row.
        while (view.findViewById(R.id.cb_pay_way) == null) {
            view = (View) view.getParent();
        }
        return ((CheckBox) view.findViewById(R.id.cb_pay_way)).isChecked();
    }
}
