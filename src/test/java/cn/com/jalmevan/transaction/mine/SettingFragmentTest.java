/*
 * Walks every row of the settings page and then logs out. A cart row is inserted into the local
 * database and the token is copied first, so the test can show that logout clears the cart, resets
 * Constant.isLogin, ends the token on the server and returns to role selection with CLEAR_TOP.
 * Each row check takes its started intent off the queue before the next click, so the launches of
 * different rows never mix.
 */
package cn.com.jalmevan.transaction.mine;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.login.SelectUserRoleFragment;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void settingsOpenEachRowAndLogoutEndsTheSession() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // The token is copied now so that it can still be sent to the server after logout.
        String token = Constant.loginToken;
        GoodsDetailBeanEntity entity = new GoodsDetailBeanEntity();
        entity.setGdCode(100001);
        entity.setBuyNum(1);
        entity.setShoppingCartGoodsId("100001");
        // A cart row in the local database, which logout must delete.
        PurchaseRealmManager.getInstance().insert(entity);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/setting").navigation(from);
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof SettingFragment);
        View root = page.getWindow().getDecorView();
        assertEquals("v1.0.0", ((TextView) root.findViewById(R.id.tvVersion)).getText().toString());

        click(root, R.id.tvAccount);
        assertTrue(hosted(follow(page)) instanceof AccountFragment);
        click(root, R.id.tvMyShop);
        assertTrue(hosted(follow(page)) instanceof MyShopFragment);
        click(root, R.id.tvMessage);
        // The message row opens the system app-details settings for this package, not an in-app
        // page.
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + page.getPackageName(), details.getDataString());
        // rows and urls are parallel arrays: each row must open WebViewActivity with the URL at
        // the same index.
        int[] rows = {R.id.uc_setting_rule1, R.id.uc_setting_rule2, R.id.about_fragment_beian};
        String[] urls = {BaseUrlAddress.getYiJinJingRuleH5Url(), BaseUrlAddress.getYiJinJingRule2H5Url(),
                "https://beian.miit.gov.cn/#/Integrated/recordQuery"};
        for (int i = 0; i < rows.length; i++) {
            click(root, rows[i]);
            // getNextStartedActivity removes the intent, so each pass sees only its own row's
            // launch.
            Intent web = shadowOf(page).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("key-url"));
        }

        click(root, R.id.tvLoginOut);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(page::isFinishing);
        // peek leaves the intent queued so follow can start the role page two lines below.
        Intent role = shadowOf(page).peekNextStartedActivity();
        assertTrue((role.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(hosted(follow(page)) instanceof SelectUserRoleFragment);
        assertFalse(Constant.isLogin);
        // The cart is cleared asynchronously, so the count is polled.
        waitFor(() -> PurchaseRealmManager.getInstance().queryAllGoodsCount() == 0);
        try {
            // The old token must be refused with ERR_LOGIN_INVALID; if the call succeeds, the test
            // fails.
            PurchaseRetrofit.getJavaService().getUserInfo(token).blockingGet();
            fail("the ended token still works");
        } catch (ResultException e) {
            assertEquals(ResultException.ERR_LOGIN_INVALID, e.getErrCode());
        }
    }
}
