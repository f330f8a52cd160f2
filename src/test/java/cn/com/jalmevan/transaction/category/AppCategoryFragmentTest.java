/*
 * Opens AppCategoryFragment in a CommonActivity. It checks that the three shortcuts, the
 * goods-category grid and the brand grid each start ProductListFragment with the right type, id
 * and name extras. It also checks that an empty category list from the server hides only the
 * category section. open logs in before building the host, and assertProductList consumes one
 * started intent per click. serverCategories swaps the server's seeded category list by
 * reflection; the finally block puts the original back so later tests see the original seed.
 */
package cn.com.jalmevan.transaction.category;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.product.ProductListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCategoryFragmentTest {

    @Test
    public void shortcutsAndGridsOpenTheProductListByType() {
        CommonActivity host = open();
        View root = host.getWindow().getDecorView();
        RecyclerView categories = root.findViewById(R.id.rv_goods_category);
        RecyclerView brands = root.findViewById(R.id.rv_brand_category);
        waitFor(() -> findText(categories, "休闲零食") != null && findText(brands, "麦香坊") != null);

        click(root, R.id.tv_all_goods);
        // The shortcuts use types 0 to 2 with no id; the category grid and the brand grid use
        // types 3 and 4 with id "2".
        assertProductList(host, 0, null, "全部商品");
        click(root, R.id.tv_new_goods);
        assertProductList(host, 1, null, "最新商品");
        click(root, R.id.tv_hot_sell);
        assertProductList(host, 2, null, "掌柜爱买");
        clickRow(categories, "休闲零食");
        assertProductList(host, 3, "2", "休闲零食");
        clickRow(brands, "麦香坊");
        assertProductList(host, 4, "2", "麦香坊");
    }

    @Test
    public void noCategoriesOnTheServerHidesTheirSection() throws Exception {
        // Empties the server's category list and keeps the original for the finally block.
        List<?> kept = serverCategories(new ArrayList<>());
        try {
            CommonActivity host = open();
            View root = host.getWindow().getDecorView();
            // Waiting for the brand grid first makes sure the screen has loaded before the
            // category section's visibility is judged.
            waitFor(() -> findText(root.findViewById(R.id.rv_brand_category), "麦香坊") != null);
            waitFor(() -> root.findViewById(R.id.layout_goods_category).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, root.findViewById(R.id.layout_brand_category).getVisibility());
        } finally {
            serverCategories(kept);
        }
    }

    private static CommonActivity open() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.KEY_FRAGMENT, AppCategoryFragment.class.getName());
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    private static void assertProductList(CommonActivity host, int type, String id, String name) {
        // Returns null if the click started nothing, and consumes the intent otherwise.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ProductListFragment.class.getName(), intent.getStringExtra(CommonActivity.KEY_FRAGMENT));
        // The default of -1 makes a missing type extra fail, since every expected type is 0 or
        // more.
        assertEquals(type, intent.getIntExtra("key-int", -1));
        assertEquals(id, intent.getStringExtra("key-id"));
        assertEquals(name, intent.getStringExtra("key-name"));
    }

    /**
     * Swaps the backend stand-in's goods categories (it answers -10005 for none) and returns the
     * ones it had.
     */
    private static List<?> serverCategories(List<?> categories) throws Exception {
        // Reaches through the server's private fields shop and then seed; renaming either makes
        // getDeclaredField throw NoSuchFieldException.
        Object shop = field(TestSupport.backend(), "shop");
        Object seed = field(shop, "seed");
        Field list = seed.getClass().getDeclaredField("categories");
        list.setAccessible(true);
        List<?> kept = (List<?>) list.get(seed);
        // The same list object is returned, so restoring puts back the exact instance the server
        // had.
        list.set(seed, categories);
        return kept;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
