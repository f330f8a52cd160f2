/*
 * Follows a whole checkout from product detail to the pay result screen and checks what the result
 * screen offers next. The first test keeps the to-pay order list open while two products are
 * added, the cart is settled, and the order is confirmed and left unpaid. It then checks the
 * result status, that the still-open list gained one row for the seller, and that the view-order
 * and home buttons start the order detail and the main screen. The second test opens the result
 * for two comma-joined order ids and expects view-order to open the list for status 1000. count
 * tallies TextViews with an exact text.
 */
package cn.com.jalmevan.transaction.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.order.OrderDetailFragment;
import cn.com.jalmevan.transaction.order.OrderListActivity;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayResultFragmentTest {
    /**
     * Seller name shown on that seller's order rows and in the cart; counting it in the open list
     * measures that seller's orders there.
     */
    private static final String SELLER = "武汉楚天供应链";

    /**
     * Two products added from the shop go through the purchase list, order confirm and pay to
     * "not paid"; the open "to pay" list then shows the new order.
     */
    @Test
    public void unpaidCheckoutShowsNotPaidAndTheToPayListGetsTheOrder() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        PurchaseRealmManager.getInstance().delAllGoods();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderListFragment(from, "1000");
        OrderListActivity orders = follow(from);
        View ordersRoot = orders.getWindow().getDecorView();
        // The baseline is taken only once at least two rows show the to-pay status, so it counts a
        // loaded list.
        waitFor(() -> count(ordersRoot, "待付款") > 1);
        // before is the seller's row count before checkout; the new order must raise it by exactly
        // one.
        int before = count(ordersRoot, SELLER);

        addFromProductDetail(from, 100008, "云朵抽纸 3层120抽");
        addFromProductDetail(from, 100010, "金穗压榨花生油 5L");
        JumpTransactionUtils.toShoppingCartFragment(from);
        CommonActivity cart = follow(from);
        View cartRoot = cart.getWindow().getDecorView();
        waitFor(() -> findText(cartRoot, SELLER) != null);
        // The cart total covers both added products at their first counts.
        assertEquals("合计：¥168.50", ((TextView) cartRoot.findViewById(R.id.tv_cart_total)).getText().toString());
        click(cartRoot, R.id.tv_cart_settle);

        CommonActivity confirm = follow(cart);
        View confirmRoot = confirm.getWindow().getDecorView();
        // Waiting for the address name means the confirm screen has loaded its address before
        // submit is pressed.
        waitFor(() -> ((TextView) confirmRoot.findViewById(R.id.tv_address_name)).getText().toString().startsWith("王建国"));
        click(confirmRoot, R.id.tv_submit);
        // Submitting finishes the confirm page and starts the pay page, so follow(confirm) runs
        // only after the page is finishing.
        waitFor(confirm::isFinishing);
        CommonActivity pay = follow(confirm);
        View payRoot = pay.getWindow().getDecorView();
        waitFor(() -> findText(payRoot, "微信支付") != null);
        click(payRoot, R.id.tv_pay);
        // The result intent is started only after the pay request returns, hence the wait before
        // follow.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);

        CommonActivity result = follow(pay);
        View resultRoot = result.getWindow().getDecorView();
        assertEquals("未支付", ((TextView) resultRoot.findViewById(R.id.tv_pay_status)).getText().toString());
        // The list opened at the start is never reopened, so the wait proves the new order reached
        // it while it stayed open.
        waitFor(() -> count(ordersRoot, SELLER) == before + 1);
        click(resultRoot, R.id.tv_view_order);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderDetailFragment.class.getName(), detail.getStringExtra(CommonActivity.KEY_FRAGMENT));
        // The result's order id extra is passed on as the detail's string argument.
        assertEquals(result.getIntent().getStringExtra("key-id"), detail.getStringExtra("key-string"));

        // This must run before the home click so that navigation uses this test's application.
        arouterOnThisApplication();
        click(resultRoot, R.id.tv_to_home);
        // Home is started from the application rather than from the result activity, so it is read
        // from the application's shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The main screen must receive 0 as its int extra; the default of -1 makes a missing extra
        // fail.
        assertEquals(0, home.getIntExtra("key-int", -1));
    }

    @Test
    public void viewOrderAfterACheckoutOfSeveralOrdersOpensTheToPayList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // No backend or login is set up here; the test only checks the intent that view-order
        // starts.
        JumpTransactionUtils.toPayResultFragment(from, PayResultFragment.STATUS_UNPAID, "202612010001,202612110001");
        CommonActivity result = follow(from);
        click(result.getWindow().getDecorView(), R.id.tv_view_order);
        Intent list = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        // With two ids there is no single detail to open, so the list for status 1000 is started
        // instead, the same list the first test opens.
        assertEquals("1000", list.getStringExtra("key-string"));
    }

    /**
     * "Home" navigates without an activity, from the application ARouter was initialised with; ARouter
     * keeps it in a static, which in one test run is an earlier test's application.
     */
    private static void arouterOnThisApplication() {
        try {
            // If the class or field cannot be reached, the reflection failure becomes an
            // AssertionError, so the test fails at this step rather than later at the home click.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the product in the shop and adds it with the add dialog's first count.
     */
    private static void addFromProductDetail(Activity from, long gdCode, String name) {
        JumpTransactionUtils.toProductDetail(from, gdCode, "S3003");
        CommonActivity detail = follow(from);
        View root = detail.getWindow().getDecorView();
        // The product name appears only once the detail has loaded, so the add button is pressed
        // on a filled page.
        waitFor(() -> findText(root, name) != null);
        click(root, R.id.tvAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's add is pressed without changing the count, so each product goes in at its
        // starting count.
        click(dialog.getWindow().getDecorView(), R.id.tvAddCar);
    }

    private static int count(View root, String text) {
        // Counts this view if it is a TextView whose text is exactly equal, then adds matches from
        // every child. Subclasses such as EditText and Button count too, and a row that shows the
        // seller once adds 1.
        int n = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }
}
