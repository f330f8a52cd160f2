/*
 * Tests the shop page reached from the mine tab of MainActivity, which the key-int extra 3
 * selects. It checks the prefilled shop fields, the dial and address links, and the empty-nickname
 * check. It then checks that one save updates the server, the UserInfoUtils cache and the mine tab
 * together. The last block clears the cached shop info and the sticky UserInfoChangeEvent and
 * saves again, showing that without a cache the save still toasts success and posts the event.
 */
package cn.com.jalmevan.transaction.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.address.AddressManageFragment;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyShopFragmentTest {

    @Test
    public void savedNamesReachTheServerTheCacheAndTheMineTab() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key-int", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        View mine = main.getWindow().getDecorView();
        // The mine tab loads the shop from the backend asynchronously, so its name is polled
        // before it is tapped.
        waitFor(() -> text(mine, R.id.tvShopName).equals("老王便利店"));
        click(mine, R.id.tvShopName);
        CommonActivity page = follow(main);
        assertTrue(hosted(page) instanceof MyShopFragment);
        View root = page.getWindow().getDecorView();
        assertEquals("老王便利店", text(root, R.id.etShopName));
        assertEquals("便利店", text(root, R.id.tvShopType));
        // The nickname is compared with the cached shop info, not with a literal.
        assertEquals(UserInfoUtils.getShopInfoBean().getNickName(), text(root, R.id.tvName));

        click(root, R.id.tvPhone);
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row uses ACTION_DIAL, which opens the dialer with the number rather than
        // placing a call.
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(root, R.id.tv_to_address);
        assertTrue(hosted(follow(page)) instanceof AddressManageFragment);

        // An empty nickname must stop the save with a toast.
        setText(root, R.id.tvName, "");
        click(root, cn.com.comlibs.R.id.top_banner_right);
        assertEquals("请填写昵称~", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.tvName, "王老板");
        setText(root, R.id.etShopName, "老王百货");
        click(root, cn.com.comlibs.R.id.top_banner_right);
        // The save is asynchronous, so the cached shop name is polled before the nickname is read
        // back from the server.
        waitFor(() -> "老王百货".equals(UserInfoUtils.getShopInfoBean().getName()));
        assertEquals("王老板", PurchaseRetrofit.getJavaService().getUserInfo(Constant.loginToken).blockingGet().getNickName());
        // The mine tab must also refresh and show both new values.
        waitFor(() -> text(mine, R.id.tvShopName).equals("老王百货") && text(mine, R.id.tvName).equals("王老板"));

        UserInfoUtils.setShopInfo(null);
        EventBus.getDefault().removeStickyEvent(UserInfoChangeEvent.class);
        // The toast is reset so an earlier success toast cannot satisfy the wait below.
        ShadowToast.reset();
        click(root, cn.com.comlibs.R.id.top_banner_right);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(EventBus.getDefault().getStickyEvent(UserInfoChangeEvent.class));
    }

    /**
     * Returns a TextView's text as a String; it throws if the id is missing or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
