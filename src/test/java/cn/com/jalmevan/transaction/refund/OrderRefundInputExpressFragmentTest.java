/*
 * Creates an after-sales service through RequestUtils, opens its detail page, enters a return
 * waybill via the courier dialog, and checks that the reopened service shows the waybill in place
 * of its button and that the progress lists the waybill as the newest of two steps.
 */
package cn.com.jalmevan.transaction.refund;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.SkuQuantity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static cn.com.jalmevan.TestSupport.click;
import static cn.com.jalmevan.TestSupport.findText;
import static cn.com.jalmevan.TestSupport.follow;
import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.idle;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderRefundInputExpressFragmentTest {

    @Test
    public void theSentWaybillShowsOnTheServiceInsteadOfItsButton() {
        TestSupport.backend();
        TestSupport.login("13800000001");
        // The map goes straight to getAfterMarketApply with blockingGet, so the service exists on
        // the backend before any page opens; the list call then takes the first service for this
        // order and goods.
        Map<String, Object> apply = new HashMap<>();
        apply.put("token", Constant.getLoginToken());
        apply.put("orderId", "202612110005");
        apply.put("applyReasonId", 1);
        apply.put("applyReasonName", "商品质量问题");
        apply.put("afsType", 10);
        apply.put("pickWareType", "40");
        apply.put("skuQuantity", new SkuQuantity("100001", "清泉饮用天然水 550ml", 1, 10));
        RequestUtils.getAfterMarketApply(apply).blockingGet();
        AfterMarketDetailBean service = RequestUtils.getCanAfterMarketServiceList(Constant.getLoginToken(), "202612110005", "100001").blockingGet().get(0);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpTransactionUtils.toOrderAfterMarketDetailFragment(from, String.valueOf(service.getAfsServiceId()));
        CommonActivity detail = follow(from);
        View detailRoot = detail.getWindow().getDecorView();
        // The express button shows only once the detail has loaded, so its visibility is awaited
        // before clicking.
        waitFor(() -> detailRoot.findViewById(R.id.tv_to_express).getVisibility() == View.VISIBLE);
        click(detailRoot, R.id.tv_to_express);
        CommonActivity input = follow(detail);
        View root = input.getWindow().getDecorView();

        // tv_name opens the courier dialog, a child fragment tagged "express"; its names load
        // after it shows, hence the wait.
        click(root, R.id.tv_name);
        idle();
        View companies = ((DialogFragment) hosted(input).getChildFragmentManager().findFragmentByTag("express")).getView();
        waitFor(() -> findText(companies, "京东物流") != null);
        View company = findText(companies, "京东物流");
        // Climbs to the clickable row around the courier name, as the text view itself need not
        // carry a listener.
        while (!company.hasOnClickListeners()) {
            company = (View) company.getParent();
        }
        company.performClick();
        idle();
        assertEquals("京东物流", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        ((TextView) root.findViewById(R.id.et_code)).setText(" JDV000123 ");
        click(root, R.id.tv_commit);
        waitFor(input::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the service opened again shows the waybill instead of the button
        JumpTransactionUtils.toOrderAfterMarketDetailFragment(from, String.valueOf(service.getAfsServiceId()));
        // A fresh page opened from the bare host makes the waybill come from a new load, not from
        // the page just edited.
        CommonActivity again = follow(from);
        View againRoot = again.getWindow().getDecorView();
        waitFor(() -> "回寄单号：京东物流  JDV000123".equals(((TextView) againRoot.findViewById(R.id.tv_express_company)).getText().toString()));
        assertEquals(View.GONE, againRoot.findViewById(R.id.tv_to_express).getVisibility());

        // the progress lists the steps newest first
        click(againRoot, R.id.layout_progress);
        RecyclerView steps = follow(again).getWindow().getDecorView().findViewById(R.id.recyclerView);
        assertEquals(2, steps.getAdapter().getItemCount());
        // getChildAt(0) is the top laid-out row, so this checks that the newest step comes first.
        assertEquals("已寄回：京东物流 JDV000123", ((TextView) steps.getChildAt(0).findViewById(R.id.statusTV)).getText().toString());
    }
}
