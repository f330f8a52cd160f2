/*
 * Switches the main screen to its sort tab and checks that the category column and the price,
 * newest and sales sort controls reload the goods list. first reads the product name at adapter
 * position 0 and returns null while that row is not bound, so the waits that use it simply retry.
 * selectedMark climbs from a matching label to its row and reports the visibility of that row's
 * selection marker.
 */
package cn.com.jalmevan.transaction.category;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.AppCategoryTabFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.SearchProductFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCategoryNewFragmentTest {

    private static String first(RecyclerView goods) {
        // Returns null when position 0 has no bound view holder yet.
        RecyclerView.ViewHolder row = goods.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tvProductName)).getText().toString();
    }

    private static int selectedMark(RecyclerView categories, String name) {
        View view = findText(categories, name);
        // Climbs to the list's direct child; if the name is not found, view is null and the loop
        // throws.
        while (view.getParent() != categories) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.view_selected).getVisibility();
    }

    @Test
    public void categoriesBrandsAndSortRulesReloadTheList() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.main_tab_sort);
        View root = TestSupport.hosted(main).getChildFragmentManager().findFragmentByTag(AppCategoryTabFragment.class.getName()).getView();
        RecyclerView categories = root.findViewById(R.id.rv_category);
        RecyclerView goods = root.findViewById(R.id.pull_resylerview_rv);
        // The column settles at ten entries, and "全部" comes first.
        waitFor(() -> categories.getAdapter().getItemCount() == 10);
        assertEquals("全部", ((TextView) ((ViewGroup) categories.getChildAt(0)).findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> "清泉饮用天然水 550ml".equals(first(goods)));
        // After the error view's retry, the column again holds ten entries, so a reload does not
        // duplicate them.
        click(root, cn.com.comlibs.R.id.base_error_retry);
        waitFor(() -> categories.getAdapter().getItemCount() == 10);

        clickRow(categories, "休闲零食");
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && "麦香坊原味薯片 70g".equals(first(goods)));
        assertEquals(View.VISIBLE, selectedMark(categories, "休闲零食"));
        // Scrolling binds the "麦香坊" row so its marker can be read; only the clicked category shows
        // the marker.
        categories.scrollToPosition(6);
        idle();
        assertEquals(View.GONE, selectedMark(categories, "麦香坊"));

        // Opening the price menu and choosing high-to-low changes which product comes first.
        click(root, R.id.tv_price_root);
        click(root, R.id.tvsort_price_high_to_low);
        waitFor(() -> "麦香坊全麦苏打饼干 400g".equals(first(goods)));
        click(root, R.id.tv_sell_new);
        waitFor(() -> "麦香坊原味薯片 70g".equals(first(goods)));
        // Sales sort is clicked twice and only drained with idle; no order is asserted for it.
        click(root, R.id.tv_sell_count);
        click(root, R.id.tv_sell_count);
        idle();

        // Scrolls so the "云朵" row is bound before clickRow looks for it.
        categories.scrollToPosition(8);
        idle();
        clickRow(categories, "云朵");
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && "云朵抽纸 3层120抽".equals(first(goods)));
        click(root, R.id.tv_price_root);
        click(root, R.id.tvsort_price_high_to_low);
        waitFor(() -> "云朵卷纸 4层10卷".equals(first(goods)));

        // The search bar starts CommonActivity hosting SearchProductFragment.
        click(root, R.id.layout_search);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchProductFragment.class.getName(), search.getStringExtra(CommonActivity.KEY_FRAGMENT));
    }
}
