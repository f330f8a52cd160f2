/*
 * Checks that each message code given to AppMsgJumpUtils.jumpTo or onCommonJump opens the expected
 * screen with the expected extras, first while logged out and then after a login. Fragment screens
 * arrive as a CommonActivity intent that names the fragment in KEY_FRAGMENT, while other screens
 * arrive as a direct activity intent; next() accepts either shape. Each read pops one recorded
 * intent, so jumps and reads must stay in the same order.
 */
package cn.com.jalmevan.common.utils;

import android.app.Activity;
import android.content.Intent;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.article.main.ArticleDetailFragment;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.purchase.login.LoginActivity;
import cn.com.jalmevan.transaction.mine.ProductCollectFragment;
import cn.com.jalmevan.transaction.other.ActivityFragment;
import cn.com.jalmevan.transaction.product.BuyProductListFragment;
import cn.com.jalmevan.transaction.product.ProductDetailFragment;
import cn.com.jalmevan.transaction.product.ProductListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppMsgJumpUtilsTest {

    /**
     * Pops the oldest recorded start from the shadow. If nothing was started, it gets null and
     * getComponent throws, which fails the test.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A CommonActivity target is judged by the fragment named in its extra; any other target
        // must be the screen class itself.
        if (CommonActivity.class.getName().equals(intent.getComponent().getClassName())) {
            assertEquals(screen.getName(), intent.getStringExtra(CommonActivity.KEY_FRAGMENT));
        } else {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    @Test
    public void eachCodeOpensItsScreenAndGatedCodesAskForLogin() {
        TestSupport.backend();
        // Forces the logged-out state whatever earlier tests left in the static Constant fields.
        LoginUtils.loginOut();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        AppMsgJumpUtils.jumpTo(from, "1002", "{\"activityId\":\"1\",\"title\":\"年货节特惠\"}");
        // Logged out, code 1002 redirects to the login screen with CLEAR_TASK set. Masking
        // isolates that bit from any other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next(from, LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppMsgJumpUtils.jumpTo(from, "1007", "{\"url\":\"http://127.0.0.1/a\",\"title\":\"活动\"}");
        next(from, LoginActivity.class);
        // Type 1004 with isNeedLogin while logged out starts nothing, unlike 1002 and 1007 above,
        // which redirect to login.
        AppMsgJumpUtils.onCommonJump(from, "{\"type\":1004,\"isNeedLogin\":true}");
        assertNull(shadowOf(from).getNextStartedActivity());

        TestSupport.login("13800000001");
        AppMsgJumpUtils.jumpTo(from, "1002", "{\"activityId\":\"1\",\"title\":\"年货节特惠\"}");
        Intent promotion = next(from, ActivityFragment.class);
        assertEquals("1", promotion.getStringExtra("key-id"));
        assertEquals("年货节特惠", promotion.getStringExtra("key-name"));
        AppMsgJumpUtils.jumpTo(from, "1003", "{\"categoryIds\":\"1\",\"sortRule\":2,\"title\":\"饮料专区\"}");
        Intent list = next(from, ProductListFragment.class);
        // Code 1003 puts a fixed 5 in key-int, categoryIds in key-id, sortRule 2 in key-other and
        // the title in key-name.
        assertEquals(5, list.getIntExtra("key-int", 0));
        assertEquals("1", list.getStringExtra("key-id"));
        assertEquals(2, list.getIntExtra("key-other", 0));
        assertEquals("饮料专区", list.getStringExtra("key-name"));
        // Code 1004 needs no payload; a null data string still opens the collection screen.
        AppMsgJumpUtils.jumpTo(from, "1004", null);
        next(from, ProductCollectFragment.class);
        AppMsgJumpUtils.onCommonJump(from, "{\"type\":1005,\"isNeedLogin\":true}");
        next(from, BuyProductListFragment.class);
        AppMsgJumpUtils.jumpTo(from, "1006", "{\"goodsId\":100001}");
        // A numeric goodsId is carried as a long extra, so reading it as a long gives 100001.
        assertEquals(100001L, next(from, ProductDetailFragment.class).getLongExtra("key-long", 0));
        AppMsgJumpUtils.jumpTo(from, "1007", "{\"url\":\"http://127.0.0.1/a\",\"title\":\"活动\"}");
        Intent web = next(from, WebViewActivity.class);
        assertEquals("http://127.0.0.1/a", web.getStringExtra("key-url"));
        assertEquals("活动", web.getStringExtra("key-title"));
        // Here the post id comes from the nested "data" object of the JSON rather than from the
        // top level.
        AppMsgJumpUtils.onCommonJump(from, "{\"type\":1010,\"data\":{\"postId\":\"2\"}}");
        assertEquals("2", next(from, ArticleDetailFragment.class).getStringExtra("key-id"));
    }
}
