/*
 * Tests the home tab against the backend's seeded data; open shows it as a named fragment in a
 * CommonActivity after login. The first test waits for the goods and strategy lists. It then
 * checks the ball row, a strategy's page, the looping banner and the scrolling notice, each of
 * which starts its target page with id extras. The second test adds a fifth ball to the backend's
 * seed through reflection, expects a five-column grid, and restores the list in a finally block.
 * The third opens the sort tab and checks its hidden title bar.
 */
package cn.com.jalmevan.transaction;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.article.main.ArticleDetailFragment;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.other.ActivityFragment;
import cn.com.jalmevan.widget.ScrollTextView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void sectionsComeFromTheServerAndBannerAndNoticeOpenTheirPages() throws Exception {
        CommonActivity host = open(HomeFragment.class);
        View root = host.getWindow().getDecorView();
        // Both lists fill from the network, so the test waits for a known item text in each
        // instead of asserting right after load.
        waitFor(() -> findText(root.findViewById(R.id.frameLayout), "清泉饮用天然水 550ml") != null);
        waitFor(() -> findText(root.findViewById(R.id.recylerviewMore), "小店选品三要素") != null);

        // The server has four balls: not a multiple of five, so they make one horizontal row.
        RecyclerView balls = root.findViewById(R.id.recylerview);
        waitFor(() -> balls.getAdapter() != null && balls.getAdapter().getItemCount() == 4);
        assertFalse(balls.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) balls.getLayoutManager()).getOrientation());
        // All four balls are laid out as children, so any one can be found and clicked by its
        // text.
        assertEquals(4, balls.getChildCount());
        clickRow(balls, "年货节");
        // A ball opens ActivityFragment inside a CommonActivity.
        assertEquals(ActivityFragment.class.getName(), shadowOf(host).getNextStartedActivity().getStringExtra(CommonActivity.KEY_FRAGMENT));

        // A strategy opens its page, which the server serves.
        clickRow(root.findViewById(R.id.recylerviewMore), "小店选品三要素");
        // The strategy's page address arrives in key-url. Fetching it directly shows the server
        // really serves that page.
        String page = shadowOf(host).getNextStartedActivity().getStringExtra("key-url");
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string().contains("一看周边人群"));

        // The server's three banners loop, starting at the first, a promotion.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.bannerView)).getChildAt(0);
        // With three banners, a count above three shows the adapter has set up its looping pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 3);
        // The page clicked is the one at the pager's current scroll offset. idle then runs the
        // work the click posted.
        currentPage(pager).performClick();
        idle();
        Intent promotion = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityFragment.class.getName(), promotion.getStringExtra(CommonActivity.KEY_FRAGMENT));
        // The first banner is a promotion with id 1.
        assertEquals("1", promotion.getStringExtra("key-id"));

        ScrollTextView notice = root.findViewById(R.id.scrollViewTextView);
        // The notice shows the strategy title and opens it as an ArticleDetailFragment, carrying
        // its id and a string extra.
        waitFor(() -> "小店选品三要素".equals(notice.getText().toString()));
        notice.performClick();
        idle();
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailFragment.class.getName(), article.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals("1", article.getStringExtra("key-id"));
        assertEquals("生意经", article.getStringExtra("key-string"));
    }

    @Test
    public void fiveBallsMakeRowsOfFive() throws Exception {
        List<Object> balls = serverBalls();
        // Appending a copy of the first ball gives five items without new seed data. The list is
        // the one the backend serves from, so the next request returns five.
        balls.add(balls.get(0));
        try {
            CommonActivity host = open(HomeFragment.class);
            RecyclerView list = host.findViewById(R.id.recylerview);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
            assertEquals(5, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        } finally {
            // Index 4 is the copy. Removing it in finally restores the seed even when an assertion
            // fails.
            balls.remove(4);
        }
    }

    @Test
    public void sortTabOpensWithoutItsTitleBar() {
        CommonActivity host = open(AppSortTabFragment.class);
        assertTrue(TestSupport.hosted(host) instanceof AppSortTabFragment);
        assertNotNull(host.findViewById(R.id.homeFL));
        // The common top banner is hidden for this tab, while the tab's own homeFL container is
        // present.
        assertEquals(View.GONE, host.findViewById(R.id.base_top_banner).getVisibility());
    }

    /**
     * Starts the backend and logs in before building the activity, because the fragment starts
     * loading as soon as it is set up.
     */
    private static CommonActivity open(Class<?> fragment) {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.KEY_FRAGMENT, fragment.getName());
        return Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    /**
     * The backend stand-in's home balls, as it serves them.
     */
    @SuppressWarnings("unchecked")
    private static List<Object> serverBalls() throws Exception {
        // Reads the private fields backend.shop.seed.balls by reflection. The list returned is the
        // live one the server reads.
        Object seed = field(field(TestSupport.backend(), "shop"), "seed");
        return (List<Object>) field(seed, "balls");
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, so a field inherited
     * from a superclass would not be found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * The shown page is the child whose left edge equals the pager's scroll position. If no child
     * matches, for example mid-scroll, this throws.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }
}
