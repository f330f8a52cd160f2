/*
 * Opens the message list with a stored unread count of 2. It checks that loading the first page
 * resets the count to 0 and posts a sticky MessageNumEvent, and that a row shows a date only when
 * it is the first message of its date. Scrolling to the end then has to load a second page of 10.
 * The row helper scrolls a position into view and idles so that its ViewHolder exists before it is
 * read.
 */
package cn.com.jalmevan.transaction.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.MessageNumEvent;
import cn.com.jalmevan.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {

    @Test
    public void messagesPageWithOneDateHeaderPerDateAndClearTheUnreadCount() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // A non-zero unread count is stored first so that the later reset to 0 can be observed.
        SharedPreferencesUtils.setPreferences("yijinjing_preference", "unread_message_count", 2);
        // Removing any leftover sticky event means the later getStickyEvent check proves the page
        // posted a new one.
        EventBus.getDefault().removeStickyEvent(MessageNumEvent.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/messageList").navigation(from);
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof MessageListFragment);
        RecyclerView list = page.findViewById(R.id.pull_resylerview_rv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A default of -1 tells a missing key apart from the expected 0.
        assertEquals(0, SharedPreferencesUtils.getPreference("yijinjing_preference", "unread_message_count", -1));
        assertNotNull(EventBus.getDefault().getStickyEvent(MessageNumEvent.class));

        // Newest first: 2026-12-05, 2026-12-02, 2026-11-01, then two a day from 2026-10-20.
        View first = row(list, 0);
        assertEquals("年货节开始啦", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2026-12-05", ((TextView) first.findViewById(R.id.tvDate)).getText().toString());
        // Row 3 starts a new date, so its date is shown. Row 4 shares that date, so its date view
        // is GONE.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tvDate).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.tvDate).getVisibility());

        // Scrolling far past the end triggers the next page load, bringing the count to 20.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the list is scrolled there and idle lets the layout run first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
