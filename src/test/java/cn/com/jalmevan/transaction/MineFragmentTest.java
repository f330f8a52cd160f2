package cn.com.jalmevan.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.WebViewActivity;
import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.purchase.login.CompleteCityAndSchoolFragment;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.mine.CreditFragment;
import cn.com.jalmevan.transaction.mine.MessageListFragment;
import cn.com.jalmevan.transaction.mine.MyShopFragment;
import cn.com.jalmevan.transaction.mine.ProductCollectFragment;
import cn.com.jalmevan.transaction.mine.SettingFragment;
import cn.com.jalmevan.transaction.order.OrderListActivity;
import cn.com.jalmevan.transaction.order.OrderListFragment;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.product.BuyProductListFragment;
import cn.com.jalmevan.transaction.product.SellerDetailFragment;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.env.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsTheUserAndOpensEachRow() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // The main screen opened on its mine tab, as the app's jumps to a tab do.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key-int", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        View root = main.getWindow().getDecorView();
        // The expected values come from the same service the screen uses, so the test holds
        // whatever data the server is seeded with.
        UserInfoBean user = PurchaseRetrofit.getJavaService().getUserInfo(Constant.loginToken).blockingGet();
        int unread = PurchaseRetrofit.getJavaService().getMessageNum(Constant.loginToken).blockingGet();
        TextView badge = root.findViewById(R.id.tvMessageNum);
        // Name and badge come from separate requests, so the wait covers both.
        waitFor(() -> text(root, R.id.tvName).equals(user.getNickName()) && text(root, R.id.tvMessageNum).equals(unread + ""));
        MessagePresenter.saveUnreadMessageCount(150);
        TestSupport.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // With 150 unread, the badge is capped and shows "99+".
        assertEquals("99+", badge.getText().toString());
        MessagePresenter.saveUnreadMessageCount(0);
        TestSupport.idle();
        // A zero count hides the badge instead of showing "0".
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("老王便利店", text(root, R.id.tvShopName));
        assertEquals(user.getCreditScore() + "", text(root, R.id.tvCreditScore));
        assertEquals(user.getCollectNum() + "", text(root, R.id.tvCollectNum));
        assertEquals(user.getBuyNum() + "", text(root, R.id.tvBuyNum));
        RecyclerView suppliers = root.findViewById(R.id.recylerview);
        // The supplier list gets one row for each supplier in the user info.
        assertEquals(user.getSupplierList().size(), suppliers.getAdapter().getItemCount());
        // The avatar loads asynchronously, so the test waits until its drawable is set.
        waitFor(() -> ((ImageView) root.findViewById(R.id.img)).getDrawable() != null);

        assertTrue(open(main, root, R.id.llProductCollect) instanceof ProductCollectFragment);
        assertTrue(open(main, root, R.id.llBuyList) instanceof BuyProductListFragment);
        assertTrue(open(main, root, R.id.imgSetting) instanceof SettingFragment);
        assertTrue(open(main, root, R.id.imgMessage) instanceof MessageListFragment);
        assertTrue(open(main, root, R.id.tvShopName) instanceof MyShopFragment);
        assertTrue(open(main, root, R.id.tvCreditScore) instanceof CreditFragment);
        int[] orders = {R.id.tvAllOrder, R.id.tvToPay, R.id.tvToSend, R.id.tvToReceive, R.id.tvFinish};
        // Each order row passes its type in "key-string". The first passes TYPE_ALL and the others
        // these literal values, in the same order as the ids.
        String[] types = {OrderListFragment.TYPE_ALL, "1000", "1001", "2001", "3001"};
        for (int i = 0; i < orders.length; i++) {
            click(root, orders[i]);
            // peek keeps the intent queued so follow can start it next.
            Intent intent = shadowOf(main).peekNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("key-string"));
            assertTrue(hosted(follow(main)) instanceof OrderListFragment);
        }
        click(root, R.id.helpLayout);
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        suppliers.getChildAt(0).performClick();
        assertTrue(hosted(follow(main)) instanceof SellerDetailFragment);
        click(root, R.id.img);
        // Tapping the avatar starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A product collected elsewhere reloads the tab through the event the detail page posts.
        PurchaseRetrofit.getJavaService().getCollectProduct(Constant.loginToken, 100002L, "S3001", 0).blockingGet();
        // The event is posted sticky, so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new UserInfoChangeEvent());
        // user was read before the collect, so the expected count is the old one plus one.
        waitFor(() -> text(root, R.id.tvCollectNum).equals(user.getCollectNum() + 1 + ""));
        // This runs after the check, so later tests see the collection count as it was before.
        PurchaseRetrofit.getJavaService().getCollectProduct(Constant.loginToken, 100002L, "S3001", 1).blockingGet();

    }

    @Test
    public void anIncompleteProfileIsHeldAtTheCompletionStep() {
        TestSupport.backend();
        // A shop registered without a school: its profile is not complete.
        String phone = "13700009009";
        // A code is requested first; latestCode then reads it for the shop application.
        cn.com.jalmevan.purchase.utils.PurchaseRetrofit.getJavaService().getRegisterSendSMS(phone).blockingGet();
        cn.com.jalmevan.purchase.utils.PurchaseRetrofit.getJavaService().getApplyShopNew(1, 2, "新开小店", 11, "浙江省", 1101, "杭州市",
                110101, "西湖区", "", "", "文三路1号", null, null, phone, "新开小店", TestSupport.backend().latestCode(phone)).blockingGet();
        TestSupport.login(phone);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key-int", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gate = ShadowDialog.getLatestDialog();
        View dialog = gate.getWindow().getDecorView();
        assertEquals("你还没有填写全信息，请补全信息", text(dialog, R.id.cst_dialog_title));
        // Back does not close the dialog, and neither does confirming. Confirm opens the
        // completion page over it.
        gate.onBackPressed();
        assertTrue(gate.isShowing());
        click(dialog, R.id.cst_dialog_sure);
        assertTrue(gate.isShowing());
        assertTrue(hosted(follow(main)) instanceof CompleteCityAndSchoolFragment);
    }

    private static Fragment open(Activity from, View root, int id) {
        click(root, id);
        // follow returns the next started CommonActivity. The assert fails when a row started
        // nothing.
        CommonActivity page = follow(from);
        assertNotNull(page);
        return hosted(page);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
