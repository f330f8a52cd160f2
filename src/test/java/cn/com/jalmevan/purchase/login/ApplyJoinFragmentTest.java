/*
 * Drives the apply-to-join screen, opened through JumpUtils.toApplyJoinFragment with role 1 or 2,
 * against a test backend started fresh before each test. Role 1 has a city picker that goes down
 * to town level and a school selection screen. Role 2 has only a city picker and stops at district
 * level. The area picker is found by the tag "option" and the agreement dialog by "ruleDialog".
 * School selection runs as a separate CommonActivity started for result, and its result is passed
 * back by hand with receiveResult. SMS codes are read from the backend with latestCode.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.address.ChooseCityTwoDialogFragment;
import cn.com.jalmevan.common.address.SchoolSelectFragment;
import cn.com.jalmevan.common.model.user.ReceiverAddressBean;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.setText;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyJoinFragmentTest {
    /**
     * Kept so tests can read the SMS code the backend issued for a phone.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestSupport.backend();
    }

    @Test
    public void studentRegistersWithCityAndSchoolAndGoesToQualification() {
        CommonActivity apply = open(1);
        View root = apply.getWindow().getDecorView();
        setText(root, R.id.nameET, "李同学");
        // Tapping the city row opens the area picker dialog tagged "option".
        click(root, R.id.cityStudentLL);
        DialogFragment picker = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("option");
        View dialog = picker.getDialog().getWindow().getDecorView();
        RecyclerView areas = dialog.findViewById(R.id.rv_area);
        // Each row click loads the next level, going from province to city to district.
        clickRow(areas, "浙江省");
        clickRow(areas, "杭州市");
        clickRow(areas, "西湖区");
        TextView townTab = dialog.findViewById(R.id.tv_town_hint);
        // After a district is picked, the town tab appears once towns have loaded, showing a
        // placeholder.
        waitFor(() -> townTab.getVisibility() == View.VISIBLE);
        assertEquals("请选择", townTab.getText().toString());
        clickRow(areas, "灵隐街道");
        // Picking a town closes the picker and writes the four names joined with no separator into
        // the city field.
        assertFalse(picker.isAdded());
        assertEquals("浙江省杭州市西湖区灵隐街道", ((TextView) root.findViewById(R.id.cityStudentTV)).getText().toString());

        click(root, R.id.schoolTV);
        // Peeking leaves the request recorded, so follow can still start the school screen from
        // it.
        ShadowActivity.IntentForResult request = shadowOf(apply).peekNextStartedActivityForResult();
        assertEquals(JumpUtils.JUMP_SCHOOL_SELECT, request.requestCode);
        CommonActivity schools = follow(apply);
        assertTrue(hosted(schools) instanceof SchoolSelectFragment);
        View schoolRoot = schools.getWindow().getDecorView();
        RecyclerView list = schoolRoot.findViewById(R.id.schoolRV);
        // The backend returns two schools for this area; waiting for both makes sure the list has
        // loaded before filtering.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        setText(schoolRoot, R.id.searchET, "工业");
        // idle lets the search filter apply, which leaves one matching school.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, "浙江工业大学（屏峰校区）");
        assertTrue(schools.isFinishing());
        // Robolectric does not deliver results by itself; receiveResult hands the school screen's
        // result code and data to the apply screen.
        shadowOf(apply).receiveResult(request.intent, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        idle();
        assertEquals("浙江工业大学（屏峰校区）", ((TextView) root.findViewById(R.id.schoolTV)).getText().toString());

        setText(root, R.id.addressET, "3号楼");
        setText(root, R.id.phoneET, "13911112222");
        click(root, R.id.codeTV);
        // Wait for both the issued code and the disabled button, so the code read next belongs to
        // this send.
        waitFor(() -> backend.latestCode("13911112222") != null && !root.findViewById(R.id.codeTV).isEnabled());
        setText(root, R.id.smsCodeET, backend.latestCode("13911112222"));
        ((CheckBox) root.findViewById(R.id.agree_cb)).setChecked(true);
        click(root, R.id.commitTV);
        // Registration is a network call, so the test polls until the next screen has been
        // started.
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(ShopQualificationFragment.class.getName(), next.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertTrue(apply.isFinishing());
        // Registering also logs the user in, with checkStatus 0 and the profile marked complete.
        assertTrue(Constant.isLogin);
        assertEquals(0, UserInfoUtils.getShopInfoBean().getCheckStatus());
        assertTrue(UserInfoUtils.getShopInfoBean().isInfoComplete());
    }

    @Test
    public void bossFormChecksEachFieldAndTheAgreement() {
        CommonActivity apply = open(2);
        View root = apply.getWindow().getDecorView();
        // Role 2 hides the school row and shows the plain city row.
        assertEquals(View.GONE, root.findViewById(R.id.schoolLL).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cityLL).getVisibility());

        // Each commit stops at the first failing check, so the toast shows them in order: phone
        // missing, phone too short, code missing, city missing.
        click(root, R.id.commitTV);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.phoneET, "1390000");
        click(root, R.id.commitTV);
        assertEquals("手机号码不能少于11位~", ShadowToast.getTextOfLatestToast());
        // The code button checks the phone on its own, with a different message than commit uses
        // for the same short number.
        click(root, R.id.codeTV);
        assertEquals("请正确输入11位手机号码~", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.phoneET, "13800000001");
        click(root, R.id.commitTV);
        assertEquals("请输入手机验证码~", ShadowToast.getTextOfLatestToast());
        // "123456" passes the local check but the backend never issued it, so it is refused later.
        setText(root, R.id.smsCodeET, "123456");
        click(root, R.id.commitTV);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        click(root, R.id.cityLL);
        DialogFragment picker = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("option");
        RecyclerView areas = picker.getDialog().getWindow().getDecorView().findViewById(R.id.rv_area);
        clickRow(areas, "浙江省");
        clickRow(areas, "杭州市");
        clickRow(areas, "上城区");
        // For role 2 the picker closes after the district, with no town level.
        assertFalse(picker.isAdded());
        assertEquals("浙江省杭州市上城区", ((TextView) root.findViewById(R.id.cityTV)).getText().toString());

        // With the agreement unchecked, commit opens the rule dialog. Confirming it ticks the box
        // and submits, and the backend rejects the bad code.
        click(root, R.id.commitTV);
        DialogFragment rules = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("ruleDialog");
        assertNotNull(rules);
        click(rules.getDialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertTrue(((CheckBox) root.findViewById(R.id.agree_cb)).isChecked());
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no screen has been started.
        assertNull(shadowOf(apply).peekNextStartedActivity());
    }

    @Test
    public void pickerGivenAnAddressWithoutIdsStartsAtTheProvinces() {
        CommonActivity apply = open(2);
        // An empty ReceiverAddressBean with no ids still opens the picker at the province list.
        ChooseCityTwoDialogFragment picker = ChooseCityTwoDialogFragment.newInstance(new ReceiverAddressBean());
        List<ReceiverAddressBean> picked = new ArrayList<>();
        picker.setOnBackCallBack(picked::add);
        picker.show(apply.getSupportFragmentManager(), "option");
        idle();
        RecyclerView areas = picker.getDialog().getWindow().getDecorView().findViewById(R.id.rv_area);
        clickRow(areas, "浙江省");
        clickRow(areas, "杭州市");
        clickRow(areas, "上城区");
        // The callback gets one address holding the picked province and district names.
        assertEquals("浙江省", picked.get(0).getReceiveProvince());
        assertEquals("上城区", picked.get(0).getReceiveArea());
    }

    /**
     * Starts from a plain activity, fires the jump, and follow starts and returns the
     * CommonActivity that the jump's intent names.
     */
    private static CommonActivity open(int role) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toApplyJoinFragment(from, role);
        return follow(from);
    }
}
