/*
 * Covers two lists: the collected products and the frequently bought goods. The open helper
 * reaches both through FRouter, and both are filtered by an in-stock checkbox. The first test
 * collects one more product so the list holds four, filters out the out-of-stock one and
 * uncollects another. The second places an order that uses up one product's stock, so the filter
 * has something to hide, and then opens a row's detail. The row helper climbs from a matching text
 * view to the list's direct child so that buttons in that row can be clicked.
 */
package cn.com.jalmevan.transaction.mine;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.product.BuyProductListFragment;
import cn.com.jalmevan.transaction.product.ProductDetailFragment;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductCollectFragmentTest {

    @Test
    public void collectedProductsFilterToInStockAndUncollect() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // Collected as the product detail page does: 100001, 100005, 100012 (out of stock) and this one.
        PurchaseRetrofit.getJavaService().getCollectProduct(Constant.loginToken, 100002L, "S3001", 0).blockingGet();
        CommonActivity page = open("/transaction/productCollect");
        assertTrue(hosted(page) instanceof ProductCollectFragment);
        RecyclerView list = page.findViewById(R.id.pull_resylerview_rv);
        // Four collected items, one of them out of stock.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(findText(list, "清泉柠檬味汽水 330ml") != null);

        CheckBox inStock = page.findViewById(R.id.checkbox);
        // Ticking the in-stock box reloads the list without the out-of-stock item, leaving 3.
        inStock.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNull(findText(list, "清泉苏打水 400ml（缺货）"));

        row(list, "清泉柠檬味汽水 330ml").findViewById(R.id.imgAdd).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The add button's dialog is only checked for showing, then dismissed before the next
        // click.
        ShadowDialog.getLatestDialog().dismiss();
        // Delete uncollects the item, so the count drops to 2 and its name disappears.
        row(list, "清泉柠檬味汽水 330ml").findViewById(R.id.btnDelete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(findText(list, "清泉柠檬味汽水 330ml"));
    }

    @Test
    public void frequentlyBoughtListsOrderedGoodsAndOpensTheirDetail() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // All the oil left is ordered: a bought good is now out of stock.
        Map<String, Object> oil = new HashMap<>();
        // Each goods entry is a map of gdCode and buyNum, and the order takes a list of them.
        oil.put("gdCode", 100010);
        oil.put("buyNum", 25);
        Map<String, Object> order = new HashMap<>();
        order.put("token", Constant.loginToken);
        // The order is sent to the user's first saved address, read from the server.
        order.put("addressId", PurchaseRetrofit.getJavaService().getReceiverAddressList(Constant.loginToken).blockingGet().getShopAddressBeanList().get(0).getId());
        order.put("goodsList", Collections.singletonList(oil));
        PurchaseRetrofit.getJavaService().getOrderCreate(order).blockingGet();
        CommonActivity page = open("/transaction/buyList");
        assertTrue(hosted(page) instanceof BuyProductListFragment);
        RecyclerView list = page.findViewById(R.id.pull_resylerview_rv);
        // The goods of the user's orders that are not cancelled, each once.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((CheckBox) page.findViewById(R.id.checkbox)).performClick();
        // idle lets the checkbox's click handling run before the count is polled.
        idle();
        // With the filter on, the product whose stock the order used up is dropped, so the count
        // goes from 10 to 9.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertNull(findText(list, "金穗压榨花生油 5L"));
        // getChildAt(0) is the first laid-out row, and clicking it opens that product's detail.
        list.getChildAt(0).performClick();
        assertTrue(hosted(follow(page)) instanceof ProductDetailFragment);
    }

    /**
     * Starts a bare Activity, routes to the path and returns the CommonActivity the router
     * started.
     */
    private static CommonActivity open(String path) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build(path).navigation(from);
        return follow(from);
    }

    private static View row(RecyclerView list, String name) {
        View view = findText(list, name);
        // The loop stops at the direct child of the list, which is the row. If findText finds no
        // such name, view is null and this throws a NullPointerException.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }
}
