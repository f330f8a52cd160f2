/*
 * Drives the main screen under Robolectric against the test backend. One test checks that a login
 * whose profile is incomplete is held by a dialog. The other logs in by SMS and checks that the
 * home tab's feed pages, banner, shortcut grid and message badge fill from the backend, and that
 * each tap starts CommonActivity with the expected fragment. homeTab finds the tab fragment inside
 * the hosted fragment. nextScreen consumes one started intent per call, so each tap is checked
 * before the next one is made.
 */
package cn.com.jalmevan.transaction;

import backend.BackendServer;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.purchase.login.CompleteCityAndSchoolFragment;
import cn.com.jalmevan.purchase.login.LoginActivity;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.purchase.utils.JumpUtils;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.mine.MessageListFragment;
import cn.com.jalmevan.transaction.other.ActivityFragment;
import cn.com.jalmevan.transaction.product.BuyProductListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.render;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {

    /**
     * Looks the tab up by its class-name tag in the child fragment manager, so it returns null
     * until the tab has been added under that tag.
     */
    private static AppHomeTabFragment homeTab(MainActivity main) {
        return (AppHomeTabFragment) TestSupport.hosted(main).getChildFragmentManager().findFragmentByTag(AppHomeTabFragment.class.getName());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call for the same tap gets
     * null and fails on getComponent.
     */
    private static String nextScreen(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(CommonActivity.KEY_FRAGMENT);
    }

    @Test
    public void incompleteProfileIsHeldByTheDialog() {
        TestSupport.backend();
        TestSupport.login("13800000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog may appear after setup returns, so the test polls until it is showing instead
        // of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "你还没有填写全信息，请补全信息"));
        // Back is pressed before the confirm button; the isShowing check after both shows that
        // neither back nor confirm dismisses the dialog.
        dialog.onBackPressed();
        click(dialog.getWindow().getDecorView(), R.id.cst_dialog_sure);
        assertTrue(dialog.isShowing());
        // Confirming leaves the dialog up but still starts the profile-completion screen.
        assertEquals(CompleteCityAndSchoolFragment.class.getName(), nextScreen(main));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterAnSmsLoginHomeShowsTheStandInsDataAndItsTapsJump() throws Exception {
        BackendServer backend = TestSupport.backend();
        // A bare Activity is only the launch point; follow turns the intent it started into the
        // real LoginActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toLoginActivity(from);
        LoginActivity login = follow(from);
        View form = login.getWindow().getDecorView();
        setText(form, R.id.cst_edit_input, "13800000001");
        click(form, R.id.codeTV);
        // The code button is disabled once the request has gone out, and only then does the test
        // read the sent code from the backend.
        waitFor(() -> !form.findViewById(R.id.codeTV).isEnabled());
        setText(form, R.id.smsCodeET, backend.latestCode("13800000001"));
        ((CheckBox) form.findViewById(R.id.agree_cb)).setChecked(true);
        click(form, R.id.commitTV);
        // Login starts MainActivity only after the backend answers, so the test polls for a
        // started intent before following it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = follow(login);
        idle();
        View root = homeTab(main).homeFragment.getView();
        ViewPager pages = root.findViewById(R.id.feedVP);
        FragmentStatePagerAdapter pageAdapter = (FragmentStatePagerAdapter) pages.getAdapter();

        // The feed pager settles at six pages, and the first page is the product tab.
        waitFor(() -> pageAdapter.getCount() == 6);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tabs).getVisibility());
        assertTrue(pageAdapter.getItem(0) instanceof HomeTabChildProductFragment);
        waitFor(() -> findText(pages, "清泉饮用天然水 550ml") != null);
        // The banner view wraps its pager as its first child; more than three pages means the
        // banner data has arrived.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.bannerView)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() > 3);
        RecyclerView balls = root.findViewById(R.id.recylerview);
        waitFor(() -> balls.getAdapter() != null && balls.getAdapter().getItemCount() == 4);
        TextView badge = homeTab(main).getView().findViewById(R.id.tvMessageNum);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // This account has two unread messages on the backend.
        assertEquals("2", badge.getText().toString());

        // Saving zero hides the badge, which shows the badge follows the saved count; the refresh
        // below reloads the count from the backend and shows it again.
        MessagePresenter.saveUnreadMessageCount(0);
        idle();
        assertEquals(View.GONE, badge.getVisibility());
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection lets
        // the test fire onRefresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.cstSwipeRefreshLayout))).onRefresh();
        waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // the message icon shows on the top bar, which turns white as the page scrolls
        Bitmap icon = render(((ImageView) root.findViewById(R.id.iv_index_message)).getDrawable());
        // With the page unscrolled, the icon's centre pixel must not be pure white.
        assertNotEquals(Color.WHITE, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        click(root, R.id.iv_index_message);
        assertEquals(MessageListFragment.class.getName(), nextScreen(main));
        click(root, R.id.layout_search);
        assertEquals(SearchProductFragment.class.getName(), nextScreen(main));
        // Clicks the first banner page; idle lets the click handler run before the started intent
        // is read.
        banner.getChildAt(0).performClick();
        idle();
        assertEquals(ActivityFragment.class.getName(), nextScreen(main));
        // clickRow taps the grid entry by its label text.
        clickRow(balls, "常购清单");
        assertEquals(BuyProductListFragment.class.getName(), nextScreen(main));
    }
}
