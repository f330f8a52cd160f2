/*
 * Covers the promotion screen reached through the app's message jump. A known promotion fills a
 * two-column goods grid, loads its image, shares a link containing the promotion's share URL, and
 * opens product detail with the cell's code and store. An unknown id shows the empty view, and a
 * failed load shows the error view, whose retry loads the grid again. start prepares the backend
 * and login and returns a bare host activity; openPromotion builds the jump payload and asserts
 * which fragment the new page hosts.
 */
package cn.com.jalmevan.transaction.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.utils.AppMsgJumpUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.GoodsListEntity;
import cn.com.jalmevan.transaction.product.ProductDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    @Test
    public void promotionJumpShowsItsGoodsThatOpenTheirDetailAndSharesItAfterLoad() {
        CommonActivity page = openPromotion(start(), "1");
        View root = page.getWindow().getDecorView();
        RecyclerView grid = page.findViewById(R.id.recylerview);
        waitFor(() -> findText(grid, "田园记茉莉花茶 500ml") != null);
        assertNotNull(findText(root, "年货节特惠"));
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // getItemCount counts every item the adapter holds, not only the cells laid out, so the
        // promotion must yield exactly four.
        assertEquals(4, grid.getAdapter().getItemCount());
        // Waiting for the image drawable means the share click below happens only after the
        // promotion has loaded.
        waitFor(() -> ((android.widget.ImageView) page.findViewById(R.id.img)).getDrawable() != null);

        click(root, cn.com.comlibs.R.id.top_banner_right);
        Intent share = shadowOf(page).getNextStartedActivity();
        // The chooser wraps the real send intent, so the shared text is read from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains(BaseUrlAddress.getActivityShareH5Url("1")));

        clickRow(grid, "田园记茉莉花茶 500ml");
        CommonActivity detail = follow(page);
        assertTrue(hosted(detail) instanceof ProductDetailFragment);
        // The tapped cell's product code and store reach the detail fragment as its long and
        // string arguments.
        assertEquals(100003L, hosted(detail).getArguments().getLong("key-long"));
        assertEquals("S3001", hosted(detail).getArguments().getString("key-string"));

        CommonAdapter<GoodsListEntity> cells = (CommonAdapter<GoodsListEntity>) grid.getAdapter();
        ViewHolder cell = (ViewHolder) grid.findViewHolderForAdapterPosition(0);
        // Replacing the data with a bare GoodsListEntity and binding position 0 again shows how a
        // cell renders an item with no fields set: its price text ends up empty.
        cells.setDatas(Arrays.asList(new GoodsListEntity()));
        cells.onBindViewHolder(cell, 0);
        assertEquals("", ((TextView) cell.getView(R.id.goodsPriceTV)).getText().toString());
    }

    @Test
    public void unknownPromotionShowsTheEmptyView() {
        CommonActivity page = openPromotion(start(), "9");
        waitFor(() -> page.findViewById(cn.com.comlibs.R.id.base_nodata_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedLoadShowsTheErrorViewWhoseRetryReloads() {
        Activity from = start();
        // While the backend is set down, the load must end on the error view. The finally block
        // resets it even if the wait fails, so the retry below and later tests run with it up.
        TestSupport.backend().setDown(true);
        CommonActivity page;
        try {
            page = openPromotion(from, "1");
            waitFor(() -> page.findViewById(cn.com.comlibs.R.id.base_error_layout).getVisibility() == View.VISIBLE);
        } finally {
            TestSupport.backend().setDown(false);
        }
        click(page.getWindow().getDecorView(), cn.com.comlibs.R.id.base_error_retry);
        RecyclerView grid = page.findViewById(R.id.recylerview);
        // isShown also proves that the grid took the error view's place, not only that data
        // arrived.
        waitFor(() -> grid.isShown() && findText(grid, "田园记茉莉花茶 500ml") != null);
    }

    private static Activity start() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The server's promotion jump (code 1002), as a push or a banner opens it.
     */
    private static CommonActivity openPromotion(Activity from, String id) {
        // The id is spliced into the JSON without escaping, so it must be plain text without
        // quotes.
        AppMsgJumpUtils.jumpTo(from, "1002", "{\"activityId\":\"" + id + "\",\"title\":\"年货\"}");
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof ActivityFragment);
        return page;
    }
}
