/*
 * Hosts the order list as a row of tabs, each of which swaps an OrderListChildFragment for its
 * status into the container. TYPES and TITLES are parallel arrays read by the same index, and tabs
 * holds the built TextViews at those indices. The start tab comes from "key-string" and falls back
 * to all. Each tap recolors the tabs and replaces the child. While registered, each
 * OrderDetailStatusChangeEvent is passed on as an OrderStatusChangeEvent.
 */
package cn.com.jalmevan.transaction.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.transaction.R;

import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.other.OrderStatusChangeEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The order list: a tab per order status (all, to pay, to send, to receive, done), each an
 * OrderListChildFragment. It opens on the tab of the status it is given ("key-string").
 */
@Route(path = "/transaction/orderList")
public class OrderListFragment extends BaseFragment {
    /**
     * The "all" tab: not an order status, so the list is not filtered.
     */
    public static final String TYPE_ALL = "0";
    /**
     * Tabs appear in this order from left to right; TITLES must keep the same length and order.
     */
    private static final String[] TYPES = {TYPE_ALL, "1000", "1001", "2001", "3001"};
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};
    private final TextView[] tabs = new TextView[TYPES.length];
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle, a missing key or an empty string all fall back to TYPE_ALL.
        type = bundle == null ? null : bundle.getString("key-string");
        if (TextUtils.isEmpty(type)) {
            type = TYPE_ALL;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        setCenter("我的订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayout tabLayout = findViewById(R.id.layout_tabs);
        for (int i = 0; i < TYPES.length; i++) {
            final String tabType = TYPES[i];
            TextView tab = new TextView(mActivity);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tabType);
                }
            });
            // Zero width with weight 1 gives each of the five tabs an equal share of the row.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        // A type missing from TYPES, such as "8001", highlights no tab but still opens a child
        // fragment for that type.
        showTab(type);
    }

    private void showTab(String tabType) {
        // type always holds the tab last shown.
        type = tabType;
        for (int i = 0; i < TYPES.length; i++) {
            tabs[i].setTextColor(getResources().getColor(TYPES[i].equals(tabType) ? R.color.blue_0875f9 : R.color.text_333333));
        }
        // Every call, including one for the tab already shown, builds a new child fragment and
        // replaces the current one.
        replace(R.id.order_list_container, OrderListChildFragment.newInstance(tabType));
    }

    /**
     * A refund applied for from a row changes that order: the tabs reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailStatusChangeEvent event) {
        // The event is only passed on; this fragment does not reload anything itself.
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
