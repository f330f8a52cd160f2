/*
 * Tests the product search screen, opened by its router path. It checks the toast for an empty
 * key, that history tags keep the newest search first and hold at most eight, that a tag reruns
 * its search, and that delete and cancel clear history and close the host. countRequests wraps the
 * RxJava io scheduler so that UNDER_WAY counts queued tasks that have not yet finished. search
 * waits for that count to reach zero and then drains the main looper. stopCounting removes the
 * hook so that later tests get the default scheduler.
 */
package cn.com.jalmevan.transaction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchProductFragmentTest {
    /**
     * Static so the scheduler wrapper and search share one counter across threads.
     */
    private static final AtomicInteger UNDER_WAY = new AtomicInteger();

    /**
     * Counts the requests under way: each goes out on the io scheduler and hands its answer to the
     * main looper before its task ends.
     */
    @Before
    public void countRequests() {
        // Schedulers.from sends every io task through this executor, which counts the task and
        // then forwards it to the real io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            // Counting before scheduling means a waiter can never see zero between queuing and
            // running.
            UNDER_WAY.incrementAndGet();
            io.scheduleDirect(() -> {
                try {
                    task.run();
                } finally {
                    // Runs in finally so a task that throws still lowers the count; otherwise the
                    // count would stay above zero.
                    UNDER_WAY.decrementAndGet();
                }
            });
        }));
    }

    @After
    public void stopCounting() {
        // Passing null restores the default io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Searches the key and shows its answer.
     */
    private static void search(SearchProductFragment screen, String key) throws InterruptedException {
        EditText box = screen.mSearchView.getEditText();
        box.setText(key);
        // The search is triggered through the IME search action on the edit text.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once no io task is left, idle runs the answers they posted to the main looper.
        waitFor(() -> UNDER_WAY.get() == 0);
        idle();
        // Keeps consecutive searches at least two milliseconds apart.
        Thread.sleep(2);
    }

    /**
     * Returns the tag texts in child order, which is the order history is shown in.
     */
    private static List<String> tags(View root) {
        ViewGroup flow = root.findViewById(R.id.searchTag);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            out.add(((TextView) flow.getChildAt(i).findViewById(R.id.tvTag)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchesAreKeptNewestFirstAndTagsRerunThem() throws Exception {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/productSearch").navigation(from);
        CommonActivity host = follow(from);
        SearchProductFragment screen = (SearchProductFragment) TestSupport.hosted(host);
        View root = screen.getView();
        RecyclerView results = root.findViewById(R.id.pull_resylerview_rv);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());

        // An empty key only toasts and leaves the results list hidden.
        search(screen, "");
        assertEquals("请输入搜索内容~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, root.findViewById(R.id.pull_resylerview_srf).getVisibility());

        // Seven keys plus two more make nine searches, while the tag list holds eight, so "空1"
        // drops out and the newest stays first.
        for (int i = 1; i <= 7; i++) {
            search(screen, "空" + i);
        }
        search(screen, "薯片");
        // Each key returns its own result count from the backend: two for the first key and three
        // for the second.
        assertEquals(2, results.getAdapter().getItemCount());
        search(screen, "清泉");
        assertEquals(3, results.getAdapter().getItemCount());
        waitFor(() -> findText(results, "清泉饮用天然水 550ml") != null);
        // While results show, the history section is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.layoutHistory).getVisibility());
        assertEquals(Arrays.asList("清泉", "薯片", "空7", "空6", "空5", "空4", "空3", "空2"), tags(root));

        // With the text cleared, clicking the second child of the search view's first child group
        // brings history back.
        screen.mSearchView.getEditText().setText("");
        ((ViewGroup) screen.mSearchView.getChildAt(0)).getChildAt(1).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutHistory).getVisibility());
        // A tag click puts its key in the box, reruns the search and moves that tag to the front.
        findText(root.findViewById(R.id.searchTag), "薯片").performClick();
        idle();
        waitFor(() -> results.getAdapter().getItemCount() == 2 && findText(results, "麦香坊原味薯片 70g") != null);
        assertEquals("薯片", screen.mSearchView.getEditText().getText().toString());
        assertEquals("薯片", tags(root).get(0));

        // Deleting history empties the tags and shows the no-data view again.
        click(root, R.id.imgDelete);
        assertEquals(0, tags(root).size());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());
        findText(screen.mSearchView, "取消").performClick();
        idle();
        assertTrue(host.isFinishing());
    }
}
