/*
 * Arguments are read once in onCreate, and a missing status counts as unpaid. initView shows the
 * status and wires the order and home links. It also posts a PayCallBackEvent each time the view
 * is built, so subscribers reload.
 */
package cn.com.jalmevan.transaction.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;

/**
 * How a payment ended ("key-int" status, "key-id" order ids, comma-joined): paid or not paid, with
 * the order and the way home. The order lists reload from the server when it opens.
 */
@Route(path = "/transaction/payResult")
public class PayResultFragment extends BaseFragment {
    /**
     * Values carried in "key-int". Any value other than STATUS_PAID, including a missing argument,
     * shows as not paid.
     */
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAID = 1;
    private int status;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = bundle.getInt("key-int", STATUS_UNPAID);
        // May hold several ids joined by commas, or be null. Only the order link reads it.
        orderId = bundle.getString("key-id");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("支付结果");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_pay_status)).setText(status == STATUS_PAID ? "支付成功" : "未支付");
        findViewById(R.id.tv_view_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a checkout with several sellers made several orders: the to-pay list shows them
                if (orderId != null && orderId.contains(",")) {
                    JumpTransactionUtils.toOrderListFragment(mActivity, "1000");
                } else {
                    // Also reached when orderId is null, in which case the detail screen gets
                    // null.
                    JumpTransactionUtils.toOrderDetailFragment(mActivity, orderId);
                }
            }
        });
        findViewById(R.id.tv_to_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the main screen, passing 0.
                JumpTransactionUtils.toMainFragmentClearTop(mActivity, 0);
            }
        });
        // Posted from initView, so it fires again whenever the view is rebuilt. It is not sticky,
        // so only subscribers registered at that moment react.
        EventBus.getDefault().post(new PayCallBackEvent());
    }
}
