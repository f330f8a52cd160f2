/*
 * Drives the product list page through the router with each list type and checks the first product
 * shown and, for some types, the row count. One cart entity stored up front feeds the cart badge.
 * The last steps click the first row of the unfiltered list and check the extras handed to the
 * product detail page. open builds each page, rows finds its RecyclerView, and first waits for
 * data and reads the top row's name.
 */
package cn.com.jalmevan.transaction.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListFragmentTest {

    /**
     * Puts the type, id, fixed name and sort rule into the route's extras and navigates from a
     * bare host activity, so each call yields a fresh page from follow(from).
     */
    private static CommonActivity open(int type, String id, int sortRule) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/productList").withInt("key-int", type).withString("key-id", id)
                .withString("key-name", "商品").withInt("key-other", sortRule).navigation(from);
        return follow(from);
    }

    private static RecyclerView rows(CommonActivity host) {
        return TestSupport.hosted(host).getView().findViewById(R.id.pull_resylerview_rv);
    }

    private static String first(CommonActivity host) {
        RecyclerView list = rows(host);
        // Waits for data, then idles so row 0 gets laid out; findViewHolderForAdapterPosition
        // returns null for a position with no bound view.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvProductName)).getText().toString();
    }

    @Test
    public void eachTypeFiltersAndSortsItsOwnWay() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // Emptying the store first makes the badge count just the one entity inserted below, shown
        // as "1".
        PurchaseRealmManager.getInstance().delAllGoods();
        GoodsDetailBeanEntity stored = new GoodsDetailBeanEntity();
        stored.setGdCode(100001);
        stored.setShoppingCartGoodsId("100001");
        PurchaseRealmManager.getInstance().insert(stored);

        CommonActivity all = open(ProductListFragment.TYPE_ALL, null, 0);
        assertEquals("清泉饮用天然水 550ml", first(all));
        assertEquals("1", ((TextView) all.findViewById(R.id.tvShopCartNum)).getText().toString());
        assertEquals(View.VISIBLE, all.findViewById(R.id.tvShopCartNum).getVisibility());
        RecyclerView list = rows(all);
        // Ten rows before scrolling and eleven after: scrolling past the end loads the next page,
        // which here adds one row.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        assertEquals("田园记茉莉花茶 500ml", first(open(ProductListFragment.TYPE_NEW_GOODS, null, 0)));
        assertEquals("麦香坊原味薯片 70g", first(open(ProductListFragment.TYPE_HOT_GOODS, null, 0)));
        CommonActivity category = open(ProductListFragment.TYPE_CATEGORY, "3", 0);
        assertEquals("云朵抽纸 3层120抽", first(category));
        assertEquals(2, rows(category).getAdapter().getItemCount());
        CommonActivity brand = open(ProductListFragment.TYPE_BRAND, "5", 0);
        assertEquals("金穗压榨花生油 5L", first(brand));
        assertEquals(1, rows(brand).getAdapter().getItemCount());
        assertEquals("清泉苏打水 400ml（缺货）", first(open(ProductListFragment.TYPE_SELECT, "1", 3)));
        assertEquals("云朵抽纸 3层120抽", first(open(ProductListFragment.TYPE_CUSTOM, null, 4)));

        CommonActivity empty = open(ProductListFragment.TYPE_CATEGORY, "9", 0);
        // This item shows on the page even though category 9 has no goods, so its appearance marks
        // the load as done before the empty message is checked.
        waitFor(() -> findText(empty.getWindow().getDecorView(), "麦香坊原味薯片 70g") != null);
        assertNotNull(findText(empty.getWindow().getDecorView(), "啊哦，该类目暂时无商品哦"));

        // The list was scrolled to its end above, so row 0 is brought back and laid out before its
        // holder is looked up.
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Only the unfiltered page has started an activity from itself, so its next started intent
        // is the one from this click.
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(ProductDetailFragment.class.getName(), detail.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals(100001L, detail.getLongExtra("key-long", 0));
        assertEquals("S3001", detail.getStringExtra("key-string"));
    }
}
