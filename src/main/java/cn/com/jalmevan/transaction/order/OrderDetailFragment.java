/*
 * Loads one order's detail from the server, renders it, and routes its buttons to OrderPresenter.
 * onCreate reads the order id, creates the presenter and registers with EventBus. initSuccessView
 * wires the goods list, the parcel line and the bottom bar, then starts the first load.
 * onReloadData fetches on an io thread and delivers on the main thread, where setData stores the
 * order in detailBean and fills the views. A successful cancel or confirm, and any
 * OrderDetailStatusChangeEvent, reload the order and post OrderStatusChangeEvent for other
 * subscribers.
 */
package cn.com.jalmevan.transaction.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.IBaseOrderBean;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.model.OrderGoodsBean;
import cn.com.jalmevan.transaction.model.OrderGoodsHasJDBean;
import cn.com.jalmevan.transaction.order.contract.IOrderContract;
import cn.com.jalmevan.transaction.order.contract.OrderPresenter;
import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.other.OrderStatusChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.transaction.view.CstOrderBottomView;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.TimeUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One order ("key-string" = order id): status, receiver, goods lines with their after-sales
 * buttons, amounts, parcels and the same action bar as the list.
 */
@Route(path = "/transaction/orderDetail")
public class OrderDetailFragment extends BaseLoadingRxFragment implements IOrderContract.IView {
    private String orderId;
    private OrderPresenter orderPresenter;
    private OrderDetailBean detailBean;
    /**
     * This is the one list handed to the adapter; setData clears and refills it in place rather
     * than replacing it.
     */
    private final List<OrderGoodsBean> goodsList = new ArrayList<>();
    private OrderGoodsVerticalAdapter goodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = bundle.getString("key-string");
        // The presenter reports back through cancelOrderSuccess and confirmOrderSuccess below and
        // uses mActivity for its dialogs and navigation.
        orderPresenter = new OrderPresenter(this, mActivity);
        // Registration is what lets onEvent receive OrderDetailStatusChangeEvent; onDestroy
        // removes it.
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
        setCenter("订单详情");
    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        RecyclerView goodsRV = findViewById(R.id.rv_goods);
        goodsRV.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts from the still-empty goodsList and gets its rows when setData runs.
        goodsRV.setAdapter(goodsAdapter = new OrderGoodsVerticalAdapter(mActivity, goodsList));
        goodsAdapter.setOnServiceClickListener(new OrderGoodsVerticalAdapter.OnServiceClickListener() {
            @Override
            public void onServiceClick(OrderGoodsBean orderGoodsBean) {
                // The line is cast to OrderGoodsHasJDBean to reach its skuId for the server check;
                // a line of another subtype would throw ClassCastException.
                getCanApplyInfo(((OrderGoodsHasJDBean) orderGoodsBean).getSkuId());
            }

            @Override
            public void onServiceListClick(OrderGoodsHasJDBean orderGoodsBean) {
                JumpTransactionUtils.toOrderAfterMarketServiceListFragment(mActivity, orderId, orderGoodsBean.getSkuId());
            }
        });
        findViewById(R.id.tv_delivery_intro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detailBean stays null until the first load succeeds, so taps on the parcel line
                // do nothing before then.
                if (detailBean != null) {
                    orderPresenter.viewExpress(detailBean);
                }
            }
        });
        ((CstOrderBottomView) findViewById(R.id.cst_bottom_view)).setOnOrderBottomClickListener(new CstOrderBottomView.OnOrderBottomClickListener() {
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
        // The first load starts only after every listener is wired, so setData finds the adapter
        // and views ready.
        onReloadData();
    }

    @Override
    public void onReloadData() {
        // On success the success layout is shown before setData looks up its views; on error the
        // error view shows the server's message.
        RequestUtils.getOrderDetail(Constant.getLoginToken(), orderId)
                .compose(this.<OrderDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        showSuccessView();
                        setData(bean);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        showOtherErrorView(e.toResultMsg());
                    }
                });
    }

    private void setData(OrderDetailBean bean) {
        detailBean = bean;
        // Status codes outside the switch map to an empty string, so an unlisted code such as 1500
        // leaves the status text blank.
        NoNullUtils.setText((TextView) findViewById(R.id.tv_order_status), statusText(bean.getOrderStatus()));
        NoNullUtils.setText((TextView) findViewById(R.id.tv_receiver), bean.getReceiver() + "   " + bean.getReceiverMobile());
        NoNullUtils.setText((TextView) findViewById(R.id.tv_address), bean.getAddressAll());
        NoNullUtils.setText((TextView) findViewById(R.id.tv_shop_name), bean.getSupplierName());
        // The total drops trailing zeros without exponent form: 12.50 shows as 12.5 and 100.00 as
        // 100 (stripTrailingZeros gives 1E+2, toPlainString turns it back into 100); a null total
        // shows nothing after the currency sign.
        NoNullUtils.setText((TextView) findViewById(R.id.tv_amount_str), "共" + bean.getCategoryNum() + "种商品，总计：￥"
                + (bean.getRealPay() == null ? "" : bean.getRealPay().stripTrailingZeros().toPlainString()));
        NoNullUtils.setText((TextView) findViewById(R.id.tv_order_id), "订单编号：" + bean.getId());
        // createTime is parsed with Long.valueOf before formatting; a non-numeric value would
        // throw NumberFormatException.
        NoNullUtils.setText((TextView) findViewById(R.id.tv_order_time), "下单时间：" + TimeUtils.getStrDate(Long.valueOf(bean.getCreateTime()), TimeUtils.YEAR_MONTH_DATA_HOUR_MIN_SECOND));
        TextView deliveryTV = findViewById(R.id.tv_delivery_intro);
        // Only the first parcel's courier and code are shown here, and they are read only when
        // hasDelivery() is true; a tap still goes through viewExpress, which looks at every
        // parcel.
        NoNullUtils.setVisible(deliveryTV, bean.hasDelivery());
        if (bean.hasDelivery()) {
            NoNullUtils.setText(deliveryTV, bean.getLogistics().get(0).getExpressName() + " " + bean.getLogistics().get(0).getExpressCode());
        }
        // after-sales is asked for per goods line once the goods are sent
        goodsAdapter.setShowService(bean.getOrderStatus() == 2001 || bean.getOrderStatus() == 3001);
        // Clearing first keeps a reload from stacking duplicate rows; a null goods list leaves the
        // list empty.
        goodsList.clear();
        if (bean.getGoodsList() != null) {
            goodsList.addAll(bean.getGoodsList());
        }
        // The adapter gets back the same list instance it was built with.
        goodsAdapter.setDatas(goodsList);
        ((CstOrderBottomView) findViewById(R.id.cst_bottom_view)).setData(bean);
    }

    /**
     * 1000, 1001, 2001 and 3001 are the same codes OrderListFragment uses for its tabs; 8001, 9000
     * and 9001 all read as closed.
     */
    private static String statusText(int status) {
        switch (status) {
            case 1000:
                return "待付款";
            case 1001:
                return "待发货";
            case 2001:
                return "待收货";
            case 3001:
                return "交易成功";
            case 8001:
            case 9000:
            case 9001:
                return "交易关闭";
            default:
                return "";
        }
    }

    /**
     * The server says whether the goods line may still get after-sales, and which types.
     */
    private void getCanApplyInfo(String skuId) {
        // The wait dialog is dismissed in both callbacks below, on success before navigating and
        // on error before the toast.
        showWaitDialog("加载中");
        RequestUtils.getCanAfterMarketApply(Constant.getLoginToken(), orderId, skuId)
                .compose(this.<OrderCanAfterMarketInfoBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<OrderCanAfterMarketInfoBean>() {
                    @Override
                    public void onSuccess(OrderCanAfterMarketInfoBean infoBean) {
                        dismissWaitDialog();
                        JumpTransactionUtils.toOrderAfterMarketChooseFragment(mActivity, infoBean);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        dismissWaitDialog();
                        toast(e.getErrorMsg());
                    }
                });
    }

    @Override
    public void cancelOrderSuccess(String orderId) {
        // The reload refreshes this screen, and the event tells other OrderStatusChangeEvent
        // subscribers to refresh theirs.
        onReloadData();
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    @Override
    public void confirmOrderSuccess(String orderId) {
        onReloadData();
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    /**
     * Refunds and after-sales started from here change the order: reload, and let the lists know.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailStatusChangeEvent event) {
        // Same pair of steps as after a cancel or confirm: reload here, then relay as
        // OrderStatusChangeEvent.
        onReloadData();
        EventBus.getDefault().post(new OrderStatusChangeEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
