/*
 * Walks through adding and deleting an address. It opens the address list, starts the editor for a
 * new entry and checks that saving without an area is refused. It then fills the area through a
 * four-level picker, saves, and hands the editor's result back to the list. Finally it reopens the
 * new row and deletes it. The last check queries the backend directly, so it does not depend on
 * the list reloading after the delete.
 */
package cn.com.jalmevan.transaction.address;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressEditFragmentTest {

    @Test
    public void addsAnAddressThroughTheCityPickerThenDeletesIt() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toAddressManageFragment(from);
        CommonActivity manage = follow(from);
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list, "王建国") != null);

        click(manage.getWindow().getDecorView(), R.id.tv_add_address);
        // Peeking leaves the intent queued for follow and keeps the request record that
        // receiveResult replays later.
        ShadowActivity.IntentForResult add = shadowOf(manage).peekNextStartedActivityForResult();
        CommonActivity editor = follow(manage);
        assertTrue(hosted(editor) instanceof AddressEditFragment);
        View root = editor.getWindow().getDecorView();
        // A new address has no delete button.
        assertEquals(View.GONE, root.findViewById(R.id.tv_delete).getVisibility());
        setText(root, R.id.et_receiver, "李店员");
        setText(root, R.id.et_mobile, "13911112222");
        click(root, R.id.tv_save);
        // Saving without an area toasts and leaves the editor open.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_area);
        // The area picker is a DialogFragment added under the tag "option" in the editor's
        // fragment manager.
        DialogFragment picker = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("option");
        RecyclerView areas = picker.getDialog().getWindow().getDecorView().findViewById(R.id.rv_area);
        // Each row click moves the picker to the next level; after the fourth, the four names
        // joined together are written into the area field.
        clickRow(areas, "浙江省");
        clickRow(areas, "杭州市");
        clickRow(areas, "西湖区");
        clickRow(areas, "灵隐街道");
        assertEquals("浙江省杭州市西湖区灵隐街道", ((TextView) root.findViewById(R.id.tv_area)).getText().toString());
        setText(root, R.id.et_address, "天竺路8号");
        click(root, R.id.tv_save);
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's result code and intent are passed to the list under the peeked request,
        // which makes the list reload.
        shadowOf(manage).receiveResult(add.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The list row shows the area joined with the street address.
        waitFor(() -> findText(list, "浙江省杭州市西湖区灵隐街道天竺路8号") != null);

        // the new row's edit icon opens it with its delete button
        View row = findText(list, "李店员");
        // Climbs from the matched text to the list's direct child, because the edit icon belongs
        // to the row, not to the text view.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row, R.id.iv_edit);
        CommonActivity edit = follow(manage);
        View editRoot = edit.getWindow().getDecorView();
        // The editor opens filled with the saved address.
        assertEquals("13911112222", ((TextView) editRoot.findViewById(R.id.et_mobile)).getText().toString());
        click(editRoot, R.id.tv_delete);
        waitFor(edit::isFinishing);
        // Queries the backend directly; after the delete, only the one seeded address remains.
        List<?> left = PurchaseRetrofit.getJavaService().getReceiverAddressList(Constant.getLoginToken()).blockingGet().getShopAddressBeanList();
        assertEquals(1, left.size());
    }
}
