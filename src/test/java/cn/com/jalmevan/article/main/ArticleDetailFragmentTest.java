/*
 * Tests the article detail screen hosted in CommonActivity, reached either through a message jump
 * carrying a post id or through a brand jump carrying a brand id and name. It checks the HTML
 * handed to the WebView, the title, the share button that only brands show, and the empty view for
 * a brand with no story. Pull-to-refresh is played through real touch events. Legacy graphics
 * never end the spinner's move, so the test ends it by reflection to let the refresh listener run.
 */
package cn.com.jalmevan.article.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.article.R;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.utils.AppMsgJumpUtils;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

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
public class ArticleDetailFragmentTest {

    @Test
    public void articleJumpShowsItsHtmlAndPullToRefreshLoadsItAgain() {
        Activity from = start();
        // The jump code and the JSON extras go through the app's message router, which ends in a
        // started activity that follow then launches.
        AppMsgJumpUtils.jumpTo(from, "1010", "{\"postId\":\"2\"}");
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof ArticleDetailFragment);
        WebView web = page.findViewById(R.id.web_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2 style=\"color:#0875f9\">如何做好陈列</h2><p>与视线平齐的货架是黄金位置"));
        assertEquals("如何做好陈列", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(findText(page.getWindow().getDecorView(), "生意经"));
        // A plain article shows no share button in the top bar.
        assertFalse(page.findViewById(cn.com.comlibs.R.id.top_banner_right).isShown());

        // Blanks the WebView so the later check can only pass on HTML that the refresh loads
        // again.
        web.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        CstSwipeRefreshLayout refresh = page.findViewById(R.id.swipe_fresh_layout);
        pullDown(refresh);
        // The drag alone turns refreshing on; the listener only runs once the spinner settles
        // below.
        assertTrue(refresh.isRefreshing());
        spinnerSettled(refresh);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("与视线平齐的货架是黄金位置") && !refresh.isRefreshing());
    }

    @Test
    public void brandStoryLoadsByBrandAndSharesTheBrandPage() {
        Activity from = start();
        // A brand id and name open the brand story instead of a post.
        JumpTransactionUtils.toArticleDetailFragment(from, "2", "麦香坊");
        CommonActivity page = follow(from);
        WebView web = page.findViewById(R.id.web_content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用心烘焙每一块饼干"));
        assertTrue(page.findViewById(cn.com.comlibs.R.id.top_banner_right).isShown());
        click(page.getWindow().getDecorView(), cn.com.comlibs.R.id.top_banner_right);
        // Sharing starts a chooser that wraps a text intent carrying the brand page address.
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains(BaseUrlAddress.getYiJinJingBrandH5Url("2")));
    }

    @Test
    public void brandWithoutStoryShowsTheEmptyView() {
        Activity from = start();
        // The backend has no story for brand 99, so the screen falls back to its no-data layout.
        JumpTransactionUtils.toArticleDetailFragment(from, "99", "无名");
        CommonActivity page = follow(from);
        waitFor(() -> findText(page.getWindow().getDecorView(), "故事正在酝酿中") != null);
        assertTrue(page.findViewById(cn.com.comlibs.R.id.base_nodata_layout).isShown());
    }

    /**
     * The end of the spinner's move into place, which a device reports while drawing the frames
     * (Robolectric's legacy graphics draw none): the layout then tells its refresh listener.
     */
    private static void spinnerSettled(ViewGroup layout) {
        // onAnimationEnd is protected on View, so it is reached by reflection; the ScrollView
        // holding the content is skipped and every other child gets the call.
        try {
            Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            onAnimationEnd.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (!(layout.getChildAt(i) instanceof ScrollView)) {
                    onAnimationEnd.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each test starts from a plain activity once the backend is up and a user is logged in, so
     * the detail requests run as that user.
     */
    private static Activity start() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A finger dragging the page down from its top, then letting go.
     */
    private static void pullDown(View layout) {
        // All events share the down time t. Each move adds 4 to both the event time and y, so
        // after 100 moves the finger is 400 pixels below its start at y = 20: one long, steady
        // drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = 20;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int dy = 4; dy <= 400; dy += 4) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + 400, 0));
        // Advances the main looper by a second of simulated time so the layout's queued work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
