/*
 * Carries out the actions of an order's bottom bar for whatever IView screen owns it. Confirm
 * receipt and a plain cancel first ask in a dialog, then call the server with the login token on
 * an io thread, deliver on the main thread, and report through the view's wait dialog, a toast and
 * confirmOrderSuccess or cancelOrderSuccess. The other actions only navigate, to the refund,
 * refund progress, order detail, parcel or pay screens, chosen by the order's flags and parcel
 * count. The view and activity are fixed at construction.
 */
package cn.com.jalmevan.transaction.order.contract;

import android.app.Activity;

import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.model.IBaseOrderBean;
import cn.com.jalmevan.transaction.model.LogisticsType2InfoBean;
import cn.com.jalmevan.transaction.model.OrderBean;
import cn.com.jalmevan.transaction.model.OrderDetailBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * What the buttons of an order's bar do: confirm receipt and cancel (after asking, then on the
 * server), after-sales and refunds (their screens), parcels, and paying (the pay screen).
 */
public class OrderPresenter {
    private final IOrderContract.IView iView;
    private final Activity activity;

    public OrderPresenter(IOrderContract.IView iView, Activity activity) {
        this.iView = iView;
        this.activity = activity;
    }

    public void confirmReceived(final IBaseOrderBean orderBean) {
        // Nothing happens until the confirm side is chosen; cancel() is empty, so the other button
        // leaves the order as it was.
        DialogUtil.showAppHintDialog(activity, "确认收货", "取消", "确认收货", "请确认已收到全部商品", new DialogUtil.OnDialogCallBackListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void clickSure(Object data) {
                iView.showWaitDialog("提交中...");
                // The request is bound to the view's lifecycle, and the wait dialog is dismissed
                // in both callbacks.
                PurchaseRetrofit.getJavaService().getConfirmOrder(Constant.getLoginToken(), orderBean.getId())
                        .compose(iView.<String>bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                iView.dismissWaitDialog();
                                iView.toast("已确认收货");
                                // The view decides how to refresh; OrderDetailFragment, for
                                // example, reloads and posts OrderStatusChangeEvent.
                                iView.confirmOrderSuccess(orderBean.getId());
                            }

                            @Override
                            public void onErr(ResultException e) {
                                iView.dismissWaitDialog();
                                iView.toast(e.getErrorMsg());
                            }
                        });
            }
        });
    }

    /**
     * A JD order is cancelled through the refund application (it asks for a reason); any other
     * order after a confirmation.
     */
    public void cancelOrder(final IBaseOrderBean orderBean) {
        // When isJDOrder() is true, no dialog opens and no request is sent here.
        if (orderBean.isJDOrder()) {
            JumpTransactionUtils.toOrderRefundApplyFragment(activity, orderBean.getId());
            return;
        }
        DialogUtil.showAppHintDialog(activity, "取消订单", "再想想", "取消订单", "确定取消该订单吗？", new DialogUtil.OnDialogCallBackListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void clickSure(Object data) {
                iView.showWaitDialog("提交中...");
                PurchaseRetrofit.getJavaService().getCancelOrder(Constant.getLoginToken(), orderBean.getId(), 0)
                        .compose(iView.<String>bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                iView.dismissWaitDialog();
                                iView.toast("取消订单成功");
                                iView.cancelOrderSuccess(orderBean.getId());
                            }

                            @Override
                            public void onErr(ResultException e) {
                                iView.dismissWaitDialog();
                                iView.toast(e.getErrorMsg());
                            }
                        });
            }
        });
    }

    /**
     * As CstOrderBottomView labels the button: JD orders show "退款进度" once a refund runs (the
     * refund progress), else "申请退款" (the refund application). Other orders show "申请售后":
     * the order's detail, where each goods line has its after-sales button.
     */
    public void getService(IBaseOrderBean orderBean) {
        // The order of the checks matters: when isJDOrder() is true, a jdCancelStatus() of 1 leads
        // to the refund detail and 0 or less leads to the refund application.
        if (orderBean.isJDOrder() && orderBean.jdCancelStatus() > 0) {
            JumpTransactionUtils.toOrderRefundDetailFragment(activity, orderBean.getId());
        } else if (orderBean.isJDOrder()) {
            JumpTransactionUtils.toOrderRefundApplyFragment(activity, orderBean.getId());
        } else {
            JumpTransactionUtils.toOrderDetailFragment(activity, orderBean.getId());
        }
    }

    /**
     * One parcel opens its tracking, several the list of parcels.
     */
    public void viewExpress(IBaseOrderBean orderBean) {
        // Only OrderBean and OrderDetailBean supply parcels; any other implementation keeps
        // logistics null and gets the "暂无物流信息" toast.
        ArrayList<LogisticsType2InfoBean> logistics = null;
        if (orderBean instanceof OrderBean) {
            logistics = ((OrderBean) orderBean).getLogistics();
        } else if (orderBean instanceof OrderDetailBean) {
            logistics = ((OrderDetailBean) orderBean).getLogistics();
        }
        if (logistics == null || logistics.isEmpty()) {
            iView.toast("暂无物流信息");
        } else if (logistics.size() == 1) {
            // No track is passed, so the detail screen shows its no-data view below the parcel
            // header.
            JumpTransactionUtils.toOrderDeliveryDetailFragment(activity, null, logistics.get(0));
        } else {
            // The track list sent is null, so a tap on any parcel in that list also sends a null
            // track.
            JumpTransactionUtils.toOrderDeliveryOneMoreFragment(activity, null, logistics);
        }
    }

    public void payOrder(IBaseOrderBean orderBean) {
        JumpTransactionUtils.toPayFragment(activity, orderBean.getId());
    }
}
