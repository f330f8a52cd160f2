/*
 * Tests the shop-qualification screen, whose state comes from the backend for the logged-in
 * number: one account has not submitted, one was rejected and one is approved. The submit flow
 * needs both photo slots filled, and the checks ask for the license first. pickAndUpload fills a
 * slot by answering the gallery request with a PNG written by photo, then waits for the upload.
 * Submitting goes through a confirm dialog and switches the screen to its under-review state. The
 * rejected account shows the reason and re-upload labels, and the approved account is sent on to
 * MainActivity.
 */
package cn.com.jalmevan.purchase.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.base.PhotoSelectHelper;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.purchase.main.MainActivity;
import cn.com.jalmevan.purchase.utils.JumpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopQualificationFragmentTest {

    /**
     * Each test here needs the backend running before open logs in, so it is started before every
     * test.
     */
    @Before
    public void startBackend() {
        TestSupport.backend();
    }

    @Test
    public void bothPhotosUploadedThenSubmittedForReview() throws Exception {
        CommonActivity host = open("13800000002");
        View root = host.getWindow().getDecorView();
        TextView confirm = root.findViewById(R.id.confirmTV);
        // The status is loaded from the server, so the test waits for the not-submitted label
        // before reading the button text.
        waitFor(() -> "未提交认证".equals(((TextView) root.findViewById(R.id.tvStatus)).getText().toString()));
        assertEquals("提交", confirm.getText().toString());

        // With no photos, the toast asks for the license. After only the license is uploaded, it
        // asks for the handheld ID photo, so the checks run in slot order.
        click(confirm.getRootView(), R.id.confirmTV);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        View license = ((LinearLayout) root.findViewById(R.id.layoutLicense)).getChildAt(0);
        // The slot under layoutFoodLicense is the one the screen asks for as the handheld ID
        // photo.
        View idCard = ((LinearLayout) root.findViewById(R.id.layoutFoodLicense)).getChildAt(0);
        pickAndUpload(host, license, photo(host, "license.png"));
        click(confirm.getRootView(), R.id.confirmTV);
        assertEquals("请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        pickAndUpload(host, idCard, photo(host, "idcard.png"));

        click(confirm.getRootView(), R.id.confirmTV);
        // The final submit opens a confirmation dialog, and only its sure button sends the
        // request.
        Dialog sure = ShadowDialog.getLatestDialog();
        click(sure.getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(() -> "审核中".equals(confirm.getText().toString()));
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("审核中，请耐心等待", ((TextView) root.findViewById(R.id.tvStatus)).getText().toString());
        // Once the submission is under review, the license slot's upload button is hidden.
        assertEquals(View.GONE, license.findViewById(R.id.tv_upload_again).getVisibility());

        // Leaving this screen with back finishes it with RESULT_OK.
        host.onBackPressed();
        assertTrue(host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }

    @Test
    public void statusDecidesTheScreen() {
        // For the rejected account, the button offers a resubmission and the server's rejection
        // reason is shown.
        CommonActivity rejected = open("13800000004");
        View root = rejected.getWindow().getDecorView();
        waitFor(() -> "重新提交".equals(((TextView) root.findViewById(R.id.confirmTV)).getText().toString()));
        assertEquals("营业执照照片不清晰", ((TextView) root.findViewById(R.id.tvReason)).getText().toString());
        View license = ((LinearLayout) root.findViewById(R.id.layoutLicense)).getChildAt(0);
        assertEquals("重新上传", ((TextView) license.findViewById(R.id.tv_upload_again)).getText().toString());

        CommonActivity approved = open("13800000001");
        // The approved account does not stay on this screen. It starts MainActivity once its
        // status arrives, so the test polls for a started intent.
        waitFor(() -> shadowOf(approved).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Logs in as the given number first, because the screen loads that account's qualification,
     * then launches through the clear-top jump and follows to the host.
     */
    private static CommonActivity open(String phone) {
        TestSupport.login(phone);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.toShopQualificationFragmentClearTop(from);
        return follow(from);
    }

    /**
     * Taps the slot's upload button, answers the gallery with the file, and waits for the upload.
     */
    private static void pickAndUpload(CommonActivity host, View slot, String path) {
        // The upload button must start a gallery request with the helper's request code. The
        // answer carries the chosen paths in the select_result string list.
        click(slot, R.id.tv_upload_again);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PhotoSelectHelper.REQUEST_SELECT_PHOTO, gallery.requestCode);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The test treats the slot label changing to re-upload as the sign that the upload
        // finished.
        waitFor(() -> "重新上传".equals(((TextView) slot.findViewById(R.id.tv_upload_again)).getText().toString()));
    }

    /**
     * Writes an 8x8 PNG into the cache directory and returns its absolute path, so the upload gets
     * a real, decodable image file.
     */
    private static String photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
