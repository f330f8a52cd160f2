/*
 * Tests the main screen's four tabs. shownTab finds the current tab as the visible child fragment
 * of the hosted fragment. The screen opens on home and switches on each tab tap. It also switches
 * on a new intent whose key-int picks the tab: 1 for category, 3 for mine. After recreate, a new
 * MainActivity is started whose intent brings back the last chosen tab.
 */
package cn.com.jalmevan.purchase.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.transaction.AppCategoryTabFragment;
import cn.com.jalmevan.transaction.AppHomeTabFragment;
import cn.com.jalmevan.transaction.AppMineTabFragment;
import cn.com.jalmevan.transaction.AppShoppingCartTabFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The tab fragment shown in the main screen's own container.
     */
    private static Fragment shownTab(MainActivity main) {
        // Returns the first visible child, or null when none is visible, which makes the
        // instanceof checks below fail.
        for (Fragment tab : TestSupport.hosted(main).getChildFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchByTapByIntentAndComeBackAfterARestore() throws Exception {
        TestSupport.backend();
        // ARouter starts context-less navigations from the application it was first given, which
        // in a test run is an earlier test's: point it at this test's, as on a device.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        TestSupport.login("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // idle runs the posted fragment transactions so that a tab becomes visible before it is
        // checked.
        idle();
        assertTrue(shownTab(main) instanceof AppHomeTabFragment);

        click(main.getWindow().getDecorView(), R.id.main_tab_sort);
        assertTrue(shownTab(main) instanceof AppCategoryTabFragment);
        click(main.getWindow().getDecorView(), R.id.main_tab_shop_cart);
        assertTrue(shownTab(main) instanceof AppShoppingCartTabFragment);
        click(main.getWindow().getDecorView(), R.id.main_tab_mine);
        assertTrue(shownTab(main) instanceof AppMineTabFragment);

        // newIntent delivers to the running activity rather than creating one. Here 1 selects
        // category and 3 selects mine.
        controller.newIntent(new Intent().putExtra("key-int", 1));
        idle();
        assertTrue(shownTab(main) instanceof AppCategoryTabFragment);
        controller.newIntent(new Intent().putExtra("key-int", 3));
        idle();
        assertTrue(shownTab(main) instanceof AppMineTabFragment);

        // The recreated activity starts a fresh MainActivity. Robolectric does not launch started
        // intents, so the test builds that intent itself and checks the new instance shows the
        // mine tab chosen earlier.
        controller.recreate();
        idle();
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        idle();
        assertTrue(shownTab(again) instanceof AppMineTabFragment);
    }
}
