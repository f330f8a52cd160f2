/*
 * Opens the address manager in choose mode for address id 1. It edits the first row through the
 * editor and passes the editor's result back, so the list reloads with the new receiver name. It
 * then clicks that row and checks that the picker finishes with the address id and the parcelled
 * address as its result.
 */
package cn.com.jalmevan.transaction.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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
public class AddressManageFragmentTest {

    @Test
    public void pickerEditsAnAddressReloadsAndReturnsTheTappedOne() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toAddressChooseFragment(from, 1L);
        CommonActivity picker = follow(from);
        assertTrue(hosted(picker) instanceof AddressManageFragment);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> findText(list, "王建国") != null);
        // The detail line joins the area and street parts of the seeded address.
        assertEquals("浙江省杭州市西湖区翠苑街道文三路90号东部软件园1号楼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());

        // the edit icon opens the editor with the row; its saved result reloads the list
        click(list.getChildAt(0), R.id.iv_edit);
        ShadowActivity.IntentForResult edit = shadowOf(picker).peekNextStartedActivityForResult();
        // receiveResult later replays the editor's result under this request code.
        assertEquals(JumpTransactionUtils.REQUEST_EDIT_ADDRESS, edit.requestCode);
        CommonActivity editor = follow(picker);
        View editRoot = editor.getWindow().getDecorView();
        setText(editRoot, R.id.et_receiver, "王店长");
        click(editRoot, R.id.tv_save);
        waitFor(editor::isFinishing);
        // Handing back the saved result is what makes the list reload with the edited name.
        shadowOf(picker).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> findText(list, "王店长") != null);

        clickRow(list, "王店长");
        // In choose mode a row click finishes the host at once, so no wait is needed.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The default of 0 makes a missing extra fail against the expected 1.
        assertEquals(1L, result.getLongExtra("addressId", 0));
        assertEquals("王店长", result.<ReceiverAddressBean>getParcelableExtra("ReceiverAddressBean").getReceiveUser());
    }
}
