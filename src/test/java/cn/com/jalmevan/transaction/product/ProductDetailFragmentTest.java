/*
 * Tests product detail as users reach it: from a home screen row, or through the jump helper in
 * openDetail. The first test checks the loaded fields, collecting, adding to the purchase list
 * with its badge, and the brand story page. It also checks that closing and destroying the page
 * posts a sticky UserInfoChangeEvent. Other tests pull past the page end to reveal detail images
 * or HTML, check that out-of-stock goods open no dialog, and check the screens that the parameter,
 * share, phone, cart and brand controls open. pullUp feeds the pull layout a finger gesture, and
 * followController keeps the lifecycle controller.
 */
package cn.com.jalmevan.transaction.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.article.main.ArticleDetailFragment;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.shoppingcart.ShoppingCartFragment;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;

import com.mingle.pulltonextlayout.PullToNextLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailFragmentTest {

    @Test
    public void homeProductOpensDetailThatCollectsAddsToThePurchaseListAndOpensItsBrandStory() {
        TestSupport.backend();
        // The login comes before MainActivity is built, so the home screen loads for this user.
        TestSupport.login("13800000003");
        PurchaseRealmManager.getInstance().delAllGoods();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        waitFor(() -> findText(home, "清泉饮用天然水 550ml") != null);
        View row = findText(home, "清泉饮用天然水 550ml");
        // The name is a TextView inside the row; climbing to the first ancestor with a click
        // listener reaches the view that opens the detail.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        // A controller is kept rather than using follow, because the activity must be paused,
        // stopped and destroyed at the end.
        ActivityController<CommonActivity> controller = followController(main);
        CommonActivity detail = controller.get();
        assertTrue(hosted(detail) instanceof ProductDetailFragment);
        // text returns an empty string until the view exists, so the wait can poll before the
        // layout is inflated.
        waitFor(() -> text(detail, R.id.tvGoosdName).equals("清泉饮用天然水 550ml"));
        assertEquals("¥24.00", text(detail, R.id.tvRealPrice));
        assertEquals("起订量：2箱", text(detail, R.id.tvMinUnit));
        assertEquals("推荐理由：销量稳定，学校周边常备", text(detail, R.id.tvReason));
        assertEquals("品牌：清泉", text(detail, R.id.tvBrand));
        assertEquals("箱规：24瓶/箱", text(detail, R.id.tvCartonSize));

        click(detail.getWindow().getDecorView(), R.id.tvCollect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The product is fetched again through RequestUtils, so the collect flag is checked as the
        // server now holds it, not as the screen shows it.
        assertEquals(1, RequestUtils.getProductDetail(Constant.loginToken, 100001, "S3001").blockingGet().getIsCollected());

        TextView badge = detail.findViewById(R.id.tvShopCartNum);
        assertEquals(View.GONE, badge.getVisibility());
        click(detail.getWindow().getDecorView(), R.id.tvAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), R.id.tvAddCar);
        assertEquals("成功加入进货单~", ShadowToast.getTextOfLatestToast());
        // The dialog's first count for this product is 2, matching the minimum shown in tvMinUnit.
        assertEquals(2, buyNumOf(100001));
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the number of stored rows, not the sum of their counts.
        assertEquals(String.valueOf(PurchaseRealmManager.getInstance().queryAllGoodsCount()), badge.getText().toString());

        click(detail.getWindow().getDecorView(), R.id.tv_view_story);
        CommonActivity story = follow(detail);
        assertTrue(hosted(story) instanceof ArticleDetailFragment);
        WebView web = story.findViewById(R.id.web_content);
        // The story page fills its WebView through loadDataWithBaseURL; the wait ends once any
        // data has been loaded, and then its content is checked.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("清泉的故事"));

        // The sticky event is removed first, so the non-null check after destroy proves the detail
        // page posted it again while closing.
        EventBus.getDefault().removeStickyEvent(UserInfoChangeEvent.class);
        click(detail.getWindow().getDecorView(), R.id.imgBack);
        assertTrue(detail.isFinishing());
        // The back click only finishes the activity; the controller drives pause, stop and
        // destroy, which Robolectric does not run on its own.
        controller.pause().stop().destroy();
        assertNotNull(EventBus.getDefault().getStickyEvent(UserInfoChangeEvent.class));
    }

    @Test
    public void pullingUpShowsTheDetailImagesSlicedWhenTheImageHostReportsThemTall() {
        CommonActivity detail = openDetail(100001, "S3001");
        // The images are only shown after the pull past the page end.
        pullUp(detail.findViewById(R.id.pullToNextLayout));
        LinearLayout images = detail.findViewById(R.id.ll_img_container);
        assertNotNull(images);
        assertEquals(2, images.getChildCount());
        // detail-tall.png is 4500 px high: three 2000 px slices; detail-1.png (1000 px) stays whole.
        waitFor(() -> ((ViewGroup) images.getChildAt(0)).getChildCount() == 3 && ((ViewGroup) images.getChildAt(1)).getChildCount() == 1);
        ImageView lastSlice = (ImageView) ((ViewGroup) images.getChildAt(0)).getChildAt(2);
        waitFor(() -> lastSlice.getDrawable() != null);
        // The last slice holds the remaining 500 px (4500 − 2 × 2000). The expected height scales
        // it by SCREEN_WIDTH / 750, multiplying before the integer division; for example, 1080 ×
        // 500 / 750 = 720.
        assertEquals(Constant.SCREEN_WIDTH * 500 / 750, lastSlice.getLayoutParams().height);
    }

    @Test
    public void detailWithoutImagesShowsItsHtml() {
        CommonActivity detail = openDetail(100007, "S3002");
        pullUp(detail.findViewById(R.id.pullToNextLayout));
        WebView web = detail.findViewById(R.id.web_content);
        // With no image children, this product's detail falls back to HTML, which is checked in
        // the data handed to the WebView.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.ll_img_container)).getChildCount());
        // The match includes the end of a color style and the paragraph tags, so it fixes how the
        // description is embedded, not only its words.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("#333333\">全麦苏打饼干，低糖配方。</p><p>保质期 12 个月。"));
    }

    @Test
    public void goodsOutOfStockOpenNoAddDialog() {
        CommonActivity detail = openDetail(100012, "S3001");
        // Out-of-stock state is shown in the add button's own text.
        assertEquals("暂时无货", text(detail, R.id.tvAdd));
        click(detail.getWindow().getDecorView(), R.id.tvAdd);
        // Robolectric clears the latest dialog between tests, so null means this click showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void paramsShareServiceCartAndBrandLogoOpenTheirScreens() {
        CommonActivity detail = openDetail(100001, "S3001");
        View root = detail.getWindow().getDecorView();

        click(root, R.id.tvMoreInfo);
        // The parameter list is read through the latest dialog, and the wait lets its rows bind
        // before they are checked.
        RecyclerView params = ShadowDialog.getLatestDialog().findViewById(R.id.recylerview);
        waitFor(() -> findText(params, "24瓶/箱") != null);
        assertNotNull(findText(params, "箱规"));

        click(root, R.id.imgShare);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the send intent, whose text must carry this product's share URL.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains(BaseUrlAddress.getGoodsShareH5Url("100001")));

        click(root, R.id.tvPhone);
        WebViewActivity help = follow(detail);
        // WebViewActivity's view id comes from the purchase module's R, not from this module's.
        assertEquals(BaseUrlAddress.getHelpCenterH5Url(), shadowOf((WebView) help.findViewById(cn.com.jalmevan.purchase.R.id.web_view)).getLastLoadedUrl());

        click(root, R.id.carLayout);
        // follow reads the next started intent, so each control's screen is checked before the
        // next control is clicked.
        assertTrue(hosted(follow(detail)) instanceof ShoppingCartFragment);

        click(root, R.id.imgBrand);
        CommonActivity brand = follow(detail);
        assertTrue(hosted(brand) instanceof ProductListFragment);
        assertEquals(ProductListFragment.TYPE_BRAND, hosted(brand).getArguments().getInt("key-int"));
        assertEquals("1", hosted(brand).getArguments().getString("key-id"));
    }

    /**
     * The detail as the app opens it: the route from another screen.
     */
    private static CommonActivity openDetail(long gdCode, String storeCode) {
        // Each test using openDetail sets up the backend and the login here, so all of them start
        // from the same user.
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toProductDetail(from, gdCode, storeCode);
        CommonActivity detail = follow(from);
        // The page title alone is not enough; the wait also needs tvGoosdName to exist before
        // tests read it.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "商品详情") != null
                && detail.findViewById(R.id.tvGoosdName) != null);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> followController(Activity from) {
        // getNextStartedActivity removes the intent; setup then takes the new activity through
        // create, start and resume with that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        } catch (ClassNotFoundException e) {
            // An unknown class name in the intent fails the test as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * A finger at the end of the page moving up in small steps, as on a device.
     */
    private static void pullUp(PullToNextLayout layout) {
        ScrollView page = layout.findViewById(R.id.scrollView);
        // Child height minus viewport height is the largest scroll, so the gesture starts at the
        // end of the page.
        page.scrollTo(0, page.getChildAt(0).getHeight() - page.getHeight());
        long t = SystemClock.uptimeMillis();
        // x is centred, and y starts 10 px above the layout's bottom edge.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are 75 moves of 4 px, each 4 ms apart, ending 300 px above the start at t + 300;
        // the up event at t + 400 ends the gesture there.
        for (int dy = 4; dy <= 300; dy += 4) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 300, 0));
        // idle lets work posted by the gesture run before the test inspects the layout.
        idle();
    }

    /**
     * Returns the stored count for the product code, or 0 if no stored row has that code.
     */
    private static int buyNumOf(long gdCode) {
        for (cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity e : PurchaseRealmManager.getInstance().queryAllGoods()) {
            if (e.getGdCode() == gdCode) {
                return e.getBuyNum();
            }
        }
        return 0;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view reads as empty text rather than throwing, so callers can poll with it.
        return view == null ? "" : view.getText().toString();
    }
}
