/*
 * Walks an after-sales return from the order detail page through the type choice, the apply form
 * with count, reason, pickup method, detail text and two gallery photos, then the confirm dialog,
 * the reloaded detail, the service list and the cancelled service. A second test opens the form
 * directly with data fetched through RequestUtils and sets an exchange address chosen in the
 * address list, returned as an activity result. tap, dialog and text find views by text, tag or
 * id; pick drives the gallery activity by hand, and photo writes the image files it offers.
 */
package cn.com.jalmevan.transaction.refund;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;

import org.beahugs.imagepicker.ImageSelectorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class OrderAfterMarketApplyFragmentTest {

    @Test
    public void aReturnIsAppliedForFollowedAndCancelled() throws Exception {
        TestSupport.backend();
        TestSupport.login("13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderDetailFragment(from, "202612110003");
        CommonActivity detail = follow(from);
        View detailRoot = detail.getWindow().getDecorView();
        waitFor(() -> findText(detailRoot, "申请售后") != null);
        click(detailRoot.findViewById(R.id.rv_goods), R.id.tv_service);
        // Waiting until the detail has started an activity means the choice page exists before
        // follow(detail) is called.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CommonActivity choose = follow(detail);
        tap(choose.getWindow().getDecorView(), "退货");
        CommonActivity apply = follow(choose);
        View root = apply.getWindow().getDecorView();

        // The count goes from 1 to 2; the service page later shows this as the applied quantity of
        // 2.
        click(root, R.id.plusGoodsIV);
        assertEquals("2", text(root, R.id.goodsNumTV));
        // With no reason chosen, applying only raises the reason toast, and the form stays open
        // for the steps below.
        click(root, R.id.tv_apply);
        assertEquals("请选择原因哦", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_reason);
        // The reason and method pickers are child dialog fragments of the hosted fragment, found
        // by the tags "reason" and "method".
        View reasons = dialog(apply, "reason");
        tap(reasons, "商品破损");
        click(reasons, R.id.tv_confirm);
        assertEquals("商品破损", text(root, R.id.tv_reason));
        click(root, R.id.tv_method);
        tap(dialog(apply, "method"), "客户发货");
        assertEquals("客户发货", text(root, R.id.tv_method));
        ((TextView) root.findViewById(R.id.et_reason_detail)).setText("外箱压坏");

        // two picks from the gallery: the second starts with the first photo ticked and keeps it
        String box = photo(apply, "broken-box.png");
        String label = photo(apply, "torn-label.png");
        GridView pics = root.findViewById(R.id.listview_pics);
        // The grid starts with only the add tile at position 0; one photo makes two items, photo
        // then tile, so the tile sits at position 1 for the second pick.
        pick(apply, pics, 0, box);
        assertEquals(2, pics.getAdapter().getCount());
        pick(apply, pics, 1, label);
        assertEquals(3, pics.getAdapter().getCount());
        // Photos keep the order they were picked in, with the add tile after them.
        assertEquals(box, pics.getAdapter().getItem(0));
        assertEquals(label, pics.getAdapter().getItem(1));

        click(root, R.id.tv_apply);
        // Submitting opens a confirm dialog; its sure button sends the application, after which
        // the form finishes.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(apply::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        // the detail reloads: its goods line counts the service and opens the service list
        waitFor(() -> findText(detailRoot, "您已申请过1次售后") != null);
        // Clicking the service count on the goods line opens the list of services for it.
        click(detailRoot.findViewById(R.id.rv_goods), R.id.tv_service_count);
        CommonActivity services = follow(detail);
        View servicesRoot = services.getWindow().getDecorView();
        waitFor(() -> findText(servicesRoot, "服务单1") != null);
        assertEquals("售后中", text(servicesRoot, R.id.tv_status));
        tap(servicesRoot, "服务单1");
        CommonActivity service = follow(services);
        View serviceRoot = service.getWindow().getDecorView();
        // The progress title embeds the text typed into et_reason_detail, and the price line shows
        // the count of 2 set with the plus button.
        waitFor(() -> "您的退货申请（外箱压坏）已提交，等待审核".equals(text(serviceRoot, R.id.progress_title)));
        assertEquals("单价：¥19.90    申请数量：2", text(serviceRoot, R.id.tv_price_and_count));

        // Cancelling also asks for confirmation; afterwards the title changes, the cancel button
        // hides, and the service list still open behind updates its status too.
        click(serviceRoot, R.id.tv_cancel);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cst_dialog_sure);
        waitFor(() -> "您已撤销售后申请".equals(text(serviceRoot, R.id.progress_title)));
        assertEquals(View.GONE, serviceRoot.findViewById(R.id.tv_cancel).getVisibility());
        waitFor(() -> "已取消".equals(text(servicesRoot, R.id.tv_status)));
    }

    @Test
    public void anExchangeTakesTheAddressPickedFromTheAddressList() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // Fetches the after-sales info synchronously with blockingGet, so the form opens with
        // backend data without going through the order pages.
        OrderCanAfterMarketInfoBean info = RequestUtils.getCanAfterMarketApply(Constant.getLoginToken(), "202612110005", "100001").blockingGet();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderAfterMarketApplyFragment(from, info, 20, "换货");
        CommonActivity apply = follow(from);
        View root = apply.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_address_switch).getVisibility());

        // switched on: the same address; switched off: the address row, filled with the default
        click(root, R.id.switch_btn);
        assertEquals(View.GONE, root.findViewById(R.id.layout_address).getVisibility());
        click(root, R.id.switch_btn);
        waitFor(() -> "王建国   13800000001".equals(text(root, R.id.tv_user_and_phone)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_address).getVisibility());

        // The address row starts the address list for a result; the test builds that activity from
        // the captured intent, taps an address, and hands the finished activity's result code and
        // intent back to the form with receiveResult.
        click(root, R.id.layout_address);
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(JumpTransactionUtils.REQUEST_ADDRESS_MANAGE, picker.requestCode);
        CommonActivity addresses = Robolectric.buildActivity(CommonActivity.class, picker.intent).setup().get();
        tap(addresses.getWindow().getDecorView(), "王建国");
        assertTrue(addresses.isFinishing());
        shadowOf(apply).receiveResult(picker.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("王建国   13800000001", text(root, R.id.tv_user_and_phone));
    }

    private static View dialog(CommonActivity page, String tag) {
        // Idling first lets the pending dialog transaction commit, so findFragmentByTag sees it
        // and its view exists.
        idle();
        DialogFragment dialog = (DialogFragment) hosted(page).getChildFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog != null && dialog.getView() != null);
        return dialog.getView();
    }

    /**
     * Taps the clickable view around the text, once it shows.
     */
    private static void tap(View root, String text) {
        // Waits for the text, then climbs from its view to the nearest ancestor with a click
        // listener; the text must sit inside such a view.
        waitFor(() -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * The view with this id must be a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the grid's add tile, then in the gallery the picture at this path and "确定".
     */
    private static void pick(Activity apply, GridView pics, int addTile, String path) {
        // A null view with position and id both set to the tile index is enough for the grid's
        // item listener, which starts the gallery for a result.
        pics.performItemClick(null, addTile, addTile);
        idle();
        ShadowActivity.IntentForResult request = shadowOf(apply).getNextStartedActivityForResult();
        Activity gallery = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        // The gallery's ListView is taken by position, the second child of the content root, so
        // this depends on that layout.
        ViewGroup screen = (ViewGroup) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) screen.getChildAt(1);
        // Ticks each entry equal to the path; a path the gallery does not list leaves nothing
        // ticked.
        for (int i = 0; i < list.getCount(); i++) {
            if (path.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        findText(gallery.getWindow().getDecorView(), "确定").performClick();
        // Hands the gallery's result back to the form as an activity result, which is what adds
        // the photo to the grid.
        shadowOf(apply).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    private static String photo(Activity activity, String name) throws Exception {
        // Writes an 8x8 PNG into the app's external pictures folder and returns its absolute path,
        // the string pick compares gallery entries with.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
