/*
 * Tests the add-to-purchase-list dialog opened from a product list row. Its stepper starts at the
 * product's minimum, refuses to go below it or above the maximum, and snaps typed counts into
 * range. Adding stores the product once; a later add replaces the stored count rather than adding
 * a row. The helpers open the dialog from the first row's add icon, read the count field, and type
 * a number followed by the done action.
 */
package cn.com.jalmevan.transaction.other;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DialogAddProductUtilTest {

    private static View openDialog(RecyclerView rows) {
        click(rows.findViewHolderForAdapterPosition(0).itemView, R.id.imgAdd);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String count(View dialog) {
        return ((TextView) dialog.findViewById(R.id.tvCurrentNum)).getText().toString();
    }

    private static void type(View dialog, String number) {
        EditText field = dialog.findViewById(R.id.tvCurrentNum);
        field.setText(number);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    @Test
    public void stepperRulesThenAddStoresOneRowPerProduct() throws Exception {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // Clearing the stored goods first makes the badge start hidden and the final row count
        // exact.
        PurchaseRealmManager.getInstance().delAllGoods();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FRouter.getInstance().build("/transaction/productList").withInt("key-int", 3).withString("key-id", "202").navigation(from);
        CommonActivity host = follow(from);
        RecyclerView rows = TestSupport.hosted(host).getView().findViewById(R.id.pull_resylerview_rv);
        // Only one product is expected in the list, so position 0 is that product's row
        // throughout.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        idle();
        TextView badge = host.findViewById(R.id.tvShopCartNum);
        assertEquals(View.GONE, badge.getVisibility());

        View dialog = openDialog(rows);
        assertEquals("3", count(dialog));
        click(dialog, R.id.imgSub);
        assertEquals("已是最小进货数量~", ShadowToast.getTextOfLatestToast());
        assertEquals("3", count(dialog));
        // Nine taps take the count from 3 to 30, so each tap adds 3: 3 + 9 × 3 = 30, the maximum.
        for (int i = 0; i < 9; i++) {
            click(dialog, R.id.imgAdd);
        }
        assertEquals("30", count(dialog));
        click(dialog, R.id.imgAdd);
        assertEquals("已达到最大进货数量~", ShadowToast.getTextOfLatestToast());
        assertEquals("30", count(dialog));
        // 14 is not a multiple of the step 3, so it drops to 12; an amount of 1440.00 for 12 gives
        // 120.00 each.
        type(dialog, "14");
        assertEquals("12", count(dialog));
        assertEquals("¥1440.00", ((TextView) dialog.findViewById(R.id.tvAmount)).getText().toString());
        // A typed count above the maximum is clamped to 30.
        type(dialog, "100");
        assertEquals("30", count(dialog));
        click(dialog, R.id.tvAddCar);
        assertEquals("成功加入进货单~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        dialog = openDialog(rows);
        ((EditText) dialog.findViewById(R.id.tvCurrentNum)).setText("7");
        click(dialog, R.id.tvAddCar);
        // The first press snaps 7 down to 6 and keeps the dialog open instead of adding.
        assertEquals("6", count(dialog));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The second press adds 6 and closes the dialog. The badge stays 1 because the same
        // product's row is updated, not duplicated.
        click(dialog, R.id.tvAddCar);
        assertFalse(shown.isShowing());
        assertEquals("1", badge.getText().toString());

        // The static STORES map of io.realm.RealmStore is emptied by reflection, so the queries
        // below cannot use anything that map held.
        Field stores = Class.forName("io.realm.RealmStore").getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        assertEquals(1, PurchaseRealmManager.getInstance().queryAllGoodsCount());
        // The stored count is the last add's 6, not 30 + 6.
        assertEquals(6, PurchaseRealmManager.getInstance().queryAllGoods().get(0).getBuyNum());
    }
}
