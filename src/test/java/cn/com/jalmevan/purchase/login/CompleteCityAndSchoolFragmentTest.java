/*
 * Logs in user 13800000002, whose profile is incomplete, and fills in city and school on the
 * complete-profile screen. After commit the host finishes and the profile reads as complete. The
 * main screen that follows reloads from the server, and the incomplete-info prompt must not be
 * showing once every HTTP call has finished.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.utils.BaseJumpUtils;
import cn.com.jalmevan.common.utils.UserInfoUtils;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.clickRow;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteCityAndSchoolFragmentTest {

    @Test
    public void cityAndSchoolCompleteTheProfile() {
        TestSupport.backend();
        TestSupport.login("13800000002");
        // Precondition: this backend user starts with an incomplete profile.
        assertFalse(UserInfoUtils.getShopInfoBean().isInfoComplete());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseJumpUtils.toCompleteCityAndSchoolFragment(from, 1);
        CommonActivity host = follow(from);
        View root = host.getWindow().getDecorView();

        // The checks run in order: city first, then school.
        click(root, R.id.commitTV);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        click(root, R.id.cityLL);
        DialogFragment picker = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("option");
        RecyclerView areas = picker.getDialog().getWindow().getDecorView().findViewById(R.id.rv_area);
        clickRow(areas, "浙江省");
        clickRow(areas, "杭州市");
        clickRow(areas, "滨江区");
        // With role 1 the picker goes down to town level, so it takes four clicks.
        clickRow(areas, "长河街道");
        click(root, R.id.commitTV);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());

        click(root, R.id.schoolTV);
        ShadowActivity.IntentForResult request = shadowOf(host).peekNextStartedActivityForResult();
        CommonActivity schools = follow(host);
        clickRow(schools.getWindow().getDecorView().findViewById(R.id.schoolRV), "浙江中医药大学（滨江校区）");
        // The school result is passed back by hand, since Robolectric does not deliver it.
        shadowOf(host).receiveResult(request.intent, shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
        idle();
        assertEquals("浙江中医药大学（滨江校区）", ((TextView) root.findViewById(R.id.schoolTV)).getText().toString());

        click(root, R.id.commitTV);
        // The host finishes only after the server accepts the commit, so the test polls for it.
        waitFor(host::isFinishing);
        assertTrue(UserInfoUtils.getShopInfoBean().isInfoComplete());
        // The main screen comes back anew: it asks the server again and the gate stays down.
        MainActivity main = follow(host);
        // The product name shows up once the main screen has loaded its list from the backend.
        waitFor(() -> findText(main.getWindow().getDecorView(), "清泉饮用天然水 550ml") != null);
        // Waits until no thread's stack contains OkHttp's RealCall, meaning no HTTP call is still
        // running, so a prompt caused by a late answer would already have been posted.
        waitFor(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> java.util.Arrays.toString(stack).contains("RealCall")));
        idle();
        // The prompt may have been created at some point, but no shown dialog that carries its
        // text may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "你还没有填写全信息，请补全信息") != null);
        }
        assertFalse(main.isFinishing());
    }
}
