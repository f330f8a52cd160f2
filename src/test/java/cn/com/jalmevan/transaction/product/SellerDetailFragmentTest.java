/*
 * Opens a seller's page through JumpTransactionUtils and checks that the seller header and that
 * seller's goods share one list, that the avatar loads, and that another seller's product is
 * absent.
 */
package cn.com.jalmevan.transaction.product;

import android.app.Activity;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SellerDetailFragmentTest {

    @Test
    public void sellerPageShowsItsHeaderAndOnlyThatSellersGoods() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toSellerDetailFragment(from, "3002");
        CommonActivity page = follow(from);
        assertTrue(hosted(page) instanceof SellerDetailFragment);
        // The list id comes from the comlibs module's resources, not this module's R.
        RecyclerView list = page.findViewById(cn.com.comlibs.R.id.pull_resylerview_rv);
        // Header and goods rows sit in the same RecyclerView, so both are awaited there before the
        // service-area line is checked.
        waitFor(() -> findText(list, "南京汇丰食品批发部") != null && findText(list, "田园记乌龙茶 500ml") != null);
        assertNotNull(findText(list, "服务区域：江苏省.南京市"));
        assertNotNull(findText(page.getWindow().getDecorView(), "经销商主页"));
        // The avatar arrives after the text, so its drawable is awaited rather than asserted at
        // once.
        waitFor(() -> ((ImageView) page.findViewById(R.id.iv_sell_avatar)).getDrawable() != null);
        for (String name : new String[]{"麦香坊原味薯片 70g", "麦香坊番茄味薯片 70g"}) {
            assertNotNull(name, findText(list, name));
        }
        // A product sold by another seller must not appear in this list.
        assertNull(findText(list, "清泉饮用天然水 550ml"));
    }
}
