/*
 * Tests the four-page guide. Only the last page shows its start button. Tapping that button clears
 * the first-play flag, finishes the guide and opens the role picker inside a CommonActivity.
 */
package cn.com.jalmevan.purchase.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.net.AppSettingUtils;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.login.SelectUserRoleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastPageLeavesTheGuideForGood() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guideVP);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 0 hides the button and page 3, the last, shows it.
        assertEquals(View.GONE, pageButton(pager, 0).getVisibility());

        View start = pageButton(pager, 3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertFalse(AppSettingUtils.getFirstPlayFullVideo());
        assertTrue(guide.isFinishing());
        CommonActivity role = follow(guide);
        assertTrue(hosted(role) instanceof SelectUserRoleFragment);
    }

    /**
     * The start button of the page that the guide's adapter builds for this position.
     */
    private static View pageButton(ViewPager pager, int position) {
        // instantiateItem needs a parent, so a throwaway container receives the page. This builds
        // the page the adapter makes for that position without scrolling the pager.
        FrameLayout container = new FrameLayout(pager.getContext());
        return ((View) pager.getAdapter().instantiateItem(container, position)).findViewById(R.id.toMainTV);
    }
}
