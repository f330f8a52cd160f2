/*
 * Cancels an unshipped order from one seller's order list, choosing a reason in a dialog, then
 * checks the refund progress page that opens afterwards: pay type, amount, step count and the
 * expand toggle. The order row is found by its total text, and the list behind the form is
 * expected to drop it once the cancel succeeds.
 */
package cn.com.jalmevan.transaction.refund;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.order.OrderListActivity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.render;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderRefundApplyFragmentTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aJdOrderIsCancelledWithTheChosenReasonAndItsRefundFollowed() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderListFragment(from, "1001");
        OrderListActivity list = follow(from);
        RecyclerView rows = list.getWindow().getDecorView().findViewById(R.id.pull_resylerview_rv);
        waitFor(() -> findText(rows, "共1种商品，总计：￥178") != null);
        View row = findText(rows, "共1种商品，总计：￥178");
        // Climbs from the total text to the RecyclerView's direct child, which is the whole order
        // row holding the service button.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        assertEquals("申请退款", text(row, R.id.tv_service));
        click(row, R.id.tv_service);
        CommonActivity apply = follow(list);
        View root = apply.getWindow().getDecorView();

        waitFor(() -> "王建国".equals(text(root, R.id.tv_name)));
        // The phone number appears masked, as a hint rather than as text.
        assertEquals("138****0001", ((TextView) root.findViewById(R.id.tv_tel)).getHint().toString());
        click(root, R.id.tv_apply);
        assertEquals("请选择原因哦", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_reason);
        idle();
        // Idling above lets the reason dialog, a child fragment tagged "reason", commit so its
        // view is available.
        View reasons = ((DialogFragment) hosted(apply).getChildFragmentManager().findFragmentByTag("reason")).getView();
        View reason = findText(reasons, "商品选错/多选");
        while (!reason.hasOnClickListeners()) {
            reason = (View) reason.getParent();
        }
        reason.performClick();
        click(reasons, R.id.tv_confirm);
        assertEquals("商品选错/多选", text(root, R.id.tv_reason));

        // With a reason chosen, the same apply click now cancels the order and finishes the form.
        click(root, R.id.tv_apply);
        waitFor(apply::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // the list behind reloads: the order has left the to-send tab
        waitFor(() -> findText(rows, "共1种商品，总计：￥178") == null);
        // The progress page is started from the form as it finishes, so it is followed from apply.
        CommonActivity progress = follow(apply);
        assertTrue(hosted(progress) instanceof OrderRefundDetailFragment);
        View progressRoot = progress.getWindow().getDecorView();
        waitFor(() -> "支付宝支付".equals(text(progressRoot, R.id.tv_pay_type)));
        assertEquals("￥178.00（1-3个工作日到账）", text(progressRoot, R.id.tv_pay_amount));
        RecyclerView steps = progressRoot.findViewById(R.id.rv_progress);
        // Collapsed, one step shows; after iv_more, three show and the toggle text changes.
        assertEquals(1, steps.getAdapter().getItemCount());
        assertTrue(findText(steps, "货款已原路退回") != null);
        TextView more = progressRoot.findViewById(R.id.iv_more);
        // Index 2 of getCompoundDrawables is the right-hand drawable; it is rendered before the
        // click so the icon can be compared once it changes.
        Bitmap collapsed = render(more.getCompoundDrawables()[2]);
        click(progressRoot, R.id.iv_more);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("收起", text(progressRoot, R.id.iv_more));
        assertFalse(collapsed.sameAs(render(more.getCompoundDrawables()[2])));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
