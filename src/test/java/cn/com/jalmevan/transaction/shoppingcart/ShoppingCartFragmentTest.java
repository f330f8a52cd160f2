/*
 * Checks the shopping cart against goods stored directly through PurchaseRealmManager: grouping by
 * seller, an invalid item that cannot be ticked and stays out of the totals, step increments,
 * item, group and all check boxes, the minimum-order message, deletion, and settling into order
 * confirmation. A second test checks that the cart tab in the main activity reloads when shown
 * again. Each test starts from a logged-in backend and an emptied store, and store writes entries
 * that start ticked.
 */
package cn.com.jalmevan.transaction.shoppingcart;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.order.OrderConfirmFragment;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest {
    /**
     * Display names of the stored goods, used to find their rows.
     */
    private static final String WATER = "清泉饮用天然水 550ml";
    private static final String TEA = "田园记茉莉花茶 500ml";
    private static final String OIL = "金穗玉米油 5L（已下架）";

    @Before
    public void loggedInWithAnEmptyList() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        PurchaseRealmManager.getInstance().delAllGoods();
    }

    @Test
    public void checkedGroupsCountsDeleteAndSettle() {
        store(100001, 2);
        store(100003, 2);
        store(100011, 1);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toShoppingCartFragment(from);
        CommonActivity host = follow(from);
        View root = host.getWindow().getDecorView();
        waitFor(() -> findText(root, OIL) != null);
        assertNotNull(findText(root, "杭州鑫源商贸有限公司"));
        assertTrue(root.findViewById(R.id.top_banner_left_icon).isShown());
        assertFalse(row(root, OIL).findViewById(R.id.cb_cart_check).isEnabled());
        assertNotNull(findText(row(root, OIL), "已失效"));
        // The oil is stored ticked but not counted, leaving 2 items; from the later totals, 132 is
        // water 48 plus tea 84, that is 24 and 42 a unit at 2 each.
        assertTotal(root, "合计：¥132.00", "去结算(2)");
        assertNotNull(findText(root, "100元起订：选中商品总价132元，已满足起订金额并包邮"));

        // The tea goes up by its order step of 2; the water is unticked.
        click(row(root, TEA), R.id.img_cart_add);
        assertEquals("4", ((TextView) row(root, TEA).findViewById(R.id.tv_cart_count)).getText().toString());
        click(row(root, WATER), R.id.cb_cart_check);
        // The tea at 4 units is 4 x 42 = 168, and the unticked water adds nothing.
        assertTotal(root, "合计：¥168.00", "去结算(1)");
        // One unticked item unticks its seller's group box.
        assertFalse(((CheckBox) group(root).findViewById(R.id.cb_group_check)).isChecked());

        // The group ticks both again; "all" unticks everything.
        click(group(root), R.id.cb_group_check);
        // Ticking the group ticks the water again: 168 + 48 = 216, and the all box reads checked
        // as well.
        assertTotal(root, "合计：¥216.00", "去结算(2)");
        assertTrue(((CheckBox) root.findViewById(R.id.cb_cart_all)).isChecked());
        click(root, R.id.cb_cart_all);
        assertTotal(root, "合计：¥0.00", "去结算(0)");
        // At 0 the 100 minimum is not met, so the message switches to the amount still needed.
        assertNotNull(findText(root, "100元起订：选中商品总价0元，再购100元可订货"));
        click(root, R.id.tv_cart_settle);
        assertEquals("请选择要结算的商品~", ShadowToast.getTextOfLatestToast());

        // Deleting the row also removes the entity from the store, leaving two entries.
        click(row(root, OIL), R.id.tv_cart_delete);
        waitFor(() -> findText(root, OIL) == null);
        assertEquals(2, PurchaseRealmManager.getInstance().queryAllGoodsCount());
        // Ticks all again so settling has goods; it starts the confirmation for a result with
        // JUMP_CONFIRM_ORDER.
        click(root, R.id.cb_cart_all);
        click(root, R.id.tv_cart_settle);
        // peek reads the started intent without removing it.
        ShadowActivity.IntentForResult started = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(JumpTransactionUtils.JUMP_CONFIRM_ORDER, started.requestCode);
        assertTrue(hosted(follow(host)) instanceof OrderConfirmFragment);
    }

    @Test
    public void cartTabReloadsWhenShownAgain() {
        // Nothing is stored yet, so the first visit to the cart tab shows the empty view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        click(root, cn.com.jalmevan.purchase.R.id.main_tab_shop_cart);
        waitFor(() -> root.findViewById(R.id.tv_cart_empty) != null && root.findViewById(R.id.tv_cart_empty).isShown());
        click(root, cn.com.jalmevan.purchase.R.id.main_tab_home);
        // Stored while another tab is shown; the water appears only if the cart reloads when its
        // tab is shown again.
        store(100001, 2);
        click(root, cn.com.jalmevan.purchase.R.id.main_tab_shop_cart);
        waitFor(() -> findText(root, WATER) != null);
        assertFalse(root.findViewById(R.id.tv_cart_empty).isShown());
    }

    private static void store(long gdCode, int buyNum) {
        GoodsDetailBeanEntity entity = new GoodsDetailBeanEntity();
        entity.setGdCode(gdCode);
        // Each entry holds its count and starts ticked, and its cart id is the goods code as text.
        entity.setBuyNum(buyNum);
        entity.setShoppingCartGoodsId(String.valueOf(gdCode));
        entity.setChecked(true);
        // A millisecond apart, so the list's newest-first order is the reverse of the order stored here.
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        PurchaseRealmManager.getInstance().insert(entity);
    }

    private static void assertTotal(View root, String total, String settle) {
        // Reads the total and settle labels together, as each check changes both.
        assertEquals(total, ((TextView) root.findViewById(R.id.tv_cart_total)).getText().toString());
        assertEquals(settle, ((TextView) root.findViewById(R.id.tv_cart_settle)).getText().toString());
    }

    /**
     * The group of the partner of the water and the tea.
     */
    private static View group(View root) {
        View view = findText(root, "杭州鑫源商贸有限公司");
        // Climbs from the seller name to the nearest ancestor holding a group check box.
        while (view.findViewById(R.id.cb_group_check) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The goods row that shows this name.
     */
    private static View row(View root, String name) {
        View view = findText(root, name);
        // Stops at the first ancestor holding an item check box, so the result is this name's row
        // and not the whole list.
        while (view.findViewById(R.id.cb_cart_check) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
