/*
 * Shows one paged order list filtered by the status string given to newInstance. Pages come from
 * RequestUtils.getOrderList with the login token, through a pull-to-refresh base class with both
 * pull down and pull up enabled. Bottom-bar actions on each card go to an OrderPresenter. As the
 * presenter's view, this fragment calls onRefresh when a cancel or a confirm succeeds. Between
 * onCreate and onDestroy it is registered on the default EventBus: it refreshes on any order
 * status change and, for some tabs, on a payment callback.
 */
package cn.com.jalmevan.transaction.order;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.IBaseOrderBean;
import cn.com.jalmevan.transaction.model.OrderBean;
import cn.com.jalmevan.transaction.model.OrderListData;
import cn.com.jalmevan.transaction.order.contract.IOrderContract;
import cn.com.jalmevan.transaction.order.contract.OrderPresenter;
import cn.com.jalmevan.transaction.other.OrderStatusChangeEvent;
import cn.com.jalmevan.transaction.pay.PayCallBackEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.transaction.view.CstOrderBottomView;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListChildFragment extends BasePullRecyclerViewRxFragment<OrderListData, OrderBean> implements IOrderContract.IView {

    private OrderListAdapter mAdapter;

    private String orderStatus;

    public static OrderListChildFragment newInstance(String status) {
        OrderListChildFragment fragment = new OrderListChildFragment();
        Bundle bundle = new Bundle();
        // The status is stored under the same "key-string" key that onCreate reads back.
        bundle.putString("key-string", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private OrderPresenter orderPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderStatus = bundle.getString("key-string");
        orderPresenter = new OrderPresenter(this, mActivity);
        // This registration is matched by the unregister in onDestroy, and both onEvent methods
        // depend on it to receive posts.
        EventBus.getDefault().register(this);
    }


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // The bottom-bar listeners below call orderPresenter without a null check, so they rely on
        // onCreate having created it.
        mAdapter = new OrderListAdapter(mActivity, list);
        mAdapter.setOnOrderBottomClickListener(new CstOrderBottomView.OnOrderBottomClickListener() {
            @Override
            public void onConfirmClick(IBaseOrderBean orderBean) {
                orderPresenter.confirmReceived(orderBean);
            }

            @Override
            public void onServiceClick(IBaseOrderBean orderBean) {
                orderPresenter.getService(orderBean);
            }

            @Override
            public void onExpressClick(IBaseOrderBean orderBean) {
                orderPresenter.viewExpress(orderBean);
            }

            @Override
            public void onPayClick(IBaseOrderBean orderBean) {
                orderPresenter.payOrder(orderBean);
            }

            @Override
            public void onCancelOrderClick(IBaseOrderBean orderBean) {
                orderPresenter.cancelOrder(orderBean);
            }
        });
        return mAdapter;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public Class getDataClass() {
        return OrderListData.class;
    }


    @Override
    public OnRecyclerViewItemClickListener getOnItemClickListener() {
        return new OnRecyclerViewItemClickListener<OrderBean>() {
            @Override
            public void onClick(int position, OrderBean orderBean) {
                JumpTransactionUtils.toOrderDetailFragment(mActivity, orderBean.getId());
            }
        };
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // The empty-state text and image are set after the base class has initialised the
        // RecyclerView.
        setNoData("没有相关订单哦~", R.drawable.app_no_order);
    }


    @Override
    public boolean isPullDown() {
        return true;
    }

    @Override
    public boolean isPullUp() {
        return true;
    }

    @Override
    public Single getRequestSingle(int page, int pageSize, String nt) {
        // nt is ignored. page and pageSize come from the base class's paging, and orderStatus
        // selects which tab's orders are fetched.
        return RequestUtils.getOrderList(Constant.loginToken, orderStatus, page, pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void cancelOrderSuccess(String orderId) {
        // Both success callbacks ignore orderId and reload the whole list rather than updating a
        // single row.
        onRefresh();
    }

    @Override
    public void confirmOrderSuccess(String orderId) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayCallBackEvent event) {
        // only the "all", "pending payment" and "pending delivery" lists change after a payment
        if (TextUtils.equals(orderStatus, OrderListFragment.TYPE_ALL) || TextUtils.equals(orderStatus, "1000") || TextUtils.equals(orderStatus, "1001")) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderStatusChangeEvent event) {
        // Any status change refreshes every tab that is registered, whichever order changed.
        onRefresh();
    }
}
