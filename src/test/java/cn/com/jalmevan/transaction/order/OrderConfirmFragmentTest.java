/*
 * Tests the order confirm page. The cart is built directly in the local database by store, and
 * addresses are saved through the backend by address. The first test checks that only checked rows
 * are listed and totalled and that choosing another address through the address manager brings its
 * result back. It also checks that submitting creates the order, opens payment and removes only
 * the bought rows from the cart. The second test shows that a cart below the start price is
 * refused by the precheck with a toast and that nothing changes.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.address.AddressManageFragment;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.pay.PayFragment;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmFragmentTest {

    @Before
    public void startBackend() {
        TestSupport.backend();
        // Empties the cart before each test, so rows stored by one test never appear in another.
        PurchaseRealmManager.getInstance().delAllGoods();
    }

    @Test
    public void changedAddressThenCreateOpensPayAndEmptiesTheBoughtRows() {
        TestSupport.login("13800000003");
        // Two addresses are saved for this user, and the page is expected to open on the first of
        // them.
        address("李店主", "浙江省", "11", "文一路1号");
        address("赵店主", "湖北省", "13", "中山路8号");
        store(100008, "云朵抽纸 3层120抽", "15.90", 5, true);
        store(100010, "金穗压榨花生油 5L", "89.00", 1, true);
        // The unchecked row must be neither listed nor totalled, and it must stay in the cart
        // after submit.
        store(100009, "云朵卷纸 4层10卷", "19.90", 2, false);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderConfirmFragment(from);
        CommonActivity host = follow(from);
        View root = host.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_address_name).startsWith("李店主"));
        assertNotNull(findText(root, "云朵抽纸 3层120抽"));
        assertNull(findText(root, "云朵卷纸 4层10卷"));
        // Only checked rows count: 15.90 × 5 + 89.00 × 1 = 79.50 + 89.00 = 168.50.
        assertEquals("商品金额：¥168.50", text(root, R.id.tv_goods_amount));

        // The picker returns the tapped address.
        click(root, R.id.layout_address);
        // peek keeps the intent so follow can start the picker; the request code is what ties the
        // result back to this page.
        ShadowActivity.IntentForResult pick = shadowOf(host).peekNextStartedActivityForResult();
        assertEquals(JumpTransactionUtils.REQUEST_ADDRESS_MANAGE, pick.requestCode);
        CommonActivity picker = follow(host);
        assertTrue(hosted(picker) instanceof AddressManageFragment);
        // Tapping a row makes the picker set a result and finish.
        clickRow((RecyclerView) picker.findViewById(R.id.recyclerView), "赵店主");
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and intent are handed to the host by hand.
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(text(root, R.id.tv_address_name).startsWith("赵店主"));

        click(root, R.id.tv_submit);
        // Submit finishes the confirm page with RESULT_OK once payment has been started.
        waitFor(host::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        Intent pay = shadowOf(host).peekNextStartedActivity();
        assertTrue(hosted(follow(host)) instanceof PayFragment);
        // The payment page gets the new order id under key-id, which is used here to read the
        // order back from the server.
        String orderId = pay.getStringExtra("key-id");
        OrderDetailBean order = PurchaseRetrofit.getJavaService().getOrderDetail(Constant.getLoginToken(), orderId).blockingGet();
        assertEquals(1000, order.getOrderStatus());
        assertEquals("赵店主", order.getReceiver());
        // Only the unchecked row, 100009, remains in the cart.
        assertEquals(1, PurchaseRealmManager.getInstance().queryAllGoodsCount());
        assertEquals(100009, PurchaseRealmManager.getInstance().queryAllGoods().get(0).getGdCode());
    }

    @Test
    public void precheckBelowTheStartPriceShowsItsStatusAndCreatesNothing() {
        // The checked total here is 24.00 × 2 + 38.50 = 86.50, which the test expects to be below
        // this user's start price.
        TestSupport.login("13800000001");
        store(100001, "清泉饮用天然水 550ml", "24.00", 2, true);
        store(100002, "清泉柠檬味汽水 330ml", "38.50", 1, true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderConfirmFragment(from);
        CommonActivity host = follow(from);
        View root = host.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_address_name).startsWith("王建国"));
        click(root, R.id.tv_submit);
        waitFor(() -> "商品不满足起送价".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the page stays open, starts nothing and keeps both cart rows.
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).peekNextStartedActivity());
        assertEquals(2, PurchaseRealmManager.getInstance().queryAllGoodsCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void address(String receiver, String province, String provinceId, String street) {
        // The city and district ids are built from the province id by appending 01 and 0101, so 11
        // gives 1101 and 110101.
        PurchaseRetrofit.getJavaService().getSaveAddress(Constant.getLoginToken(), 0, receiver, "13900000000", "310000",
                provinceId, province, provinceId + "01", "市", provinceId + "0101", "区", "", "", street).blockingGet();
    }

    /**
     * Builds a cart row whose goods code also serves as its shopping-cart id, then inserts it into
     * the local database.
     */
    private static void store(long gdCode, String name, String price, int buyNum, boolean checked) {
        GoodsDetailBeanEntity entity = new GoodsDetailBeanEntity();
        entity.setGdCode(gdCode);
        entity.setGdName(name);
        entity.setRealPrice(price);
        entity.setBuyNum(buyNum);
        entity.setShoppingCartGoodsId(String.valueOf(gdCode));
        entity.setChecked(checked);
        PurchaseRealmManager.getInstance().insert(entity);
    }
}
