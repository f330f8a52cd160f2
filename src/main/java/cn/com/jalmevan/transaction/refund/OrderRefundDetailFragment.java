/*
 * Shows the refund progress of one order: a horizontal row of every refund step and a vertical
 * timeline of the steps already reached. initSuccessView sets up both lists and the expand toggle,
 * then onReloadData fetches the detail through getRefundDetail, which switches between the
 * loading, success and error views. setData rebuilds the three step lists from the response,
 * resizes the step grid and resets the timeline to its collapsed form. updateExpandState uses
 * canExpand and nowExpandStatus to choose which list the timeline adapter shows and how the toggle
 * looks.
 */
package cn.com.jalmevan.transaction.refund;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundDetailBinding;
import cn.com.jalmevan.transaction.model.CancelStatusBean;
import cn.com.jalmevan.transaction.model.RefundDetailBean;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/transaction/oderRefundDetail")
public class OrderRefundDetailFragment extends BaseBindingLoadingRxFragment<FragmentOrderRefundDetailBinding> {

    private String orderId;

    private CommonAdapter statusAdapter;
    private CommonAdapter progressAdapter;
    /**
     * Every step from the server, in server order; it fills the top row.
     */
    private List<CancelStatusBean> statusList = new ArrayList<>();
    /**
     * Only reached steps (status 1), in reverse server order, so the latest reached step comes
     * first.
     */
    private List<CancelStatusBean> progressList = new ArrayList<>();
    /**
     * Holds at most the first entry of progressList and is shown while the timeline is collapsed.
     */
    private List<CancelStatusBean> progressListLite = new ArrayList<>();
    /**
     * True only when more than one step has been reached; otherwise the toggle is hidden.
     */
    private boolean canExpand;
    /**
     * 0 means collapsed and 1 means expanded; setData sets it back to 0 for each response.
     */
    private int nowExpandStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with the same blue that initToolBar gives the toolbar.
        BarUtils.setStyle(mActivity, false, true, Color.parseColor("#0875f9"));
        if (getArguments() != null) {
            orderId = bundle.getString("key-string");
        }
    }

    @Override
    protected int getBindingLayoutId() {
        return R.layout.fragment_order_refund_detail;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        removeDivider();
        setLeft(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
        topBanner.setBackColor(Color.parseColor("#0875f9"));
        topBanner.getCentreText().setTextColor(Color.WHITE);
        setCenter("退款进度");
    }


    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        // Five columns is the default; setData widens the grid when there are more steps.
        mBinding.rvStatus.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mBinding.rvStatus
                .setAdapter(statusAdapter = new CommonAdapter<CancelStatusBean>(mActivity, R.layout.item_order_refund_status, null) {
            @Override
            public void convert(ViewHolder holder, CancelStatusBean t) {
                holder.getConvertView().setBackgroundResource(R.color.transparent);
                // The connecting lines are hidden at both ends of the row, so the first step has
                // no line to its left and the last has none to its right.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.left_line, false);
                } else {
                    holder.setVisible(R.id.left_line, true);
                }
                if (statusList != null && holder.getAdapterPosition() == statusList.size() - 1) {
                    holder.setVisible(R.id.right_line, false);
                } else {
                    holder.setVisible(R.id.right_line, true);
                }

                holder.setText(R.id.tv_name, t.getName());
                // Status 1 marks a step as reached and gets the checked box.
                holder.setImageResource(R.id.iv_img, t.getStatus() == 1 ?
                        R.drawable.checkbox_blue_white_checked : R.drawable.check_box_blue_default);
            }
        });

        mBinding.rvProgress
                .setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.rvProgress
                .setAdapter(progressAdapter = new CommonAdapter<CancelStatusBean>(mActivity, R.layout.item_order_refund_progress, new ArrayList<>()) {
            @Override
            public void convert(ViewHolder holder, CancelStatusBean t) {
                holder.getConvertView().setBackgroundResource(R.color.transparent);
                // The last shown row drops its downward line, in the full or the shorter list.
                if (statusList != null && holder.getAdapterPosition() == progressAdapter.getItemCount() - 1) {
                    holder.setInVisible(R.id.down_line);
                } else {
                    holder.setVisible(R.id.down_line, true);
                }

                holder.setText(R.id.tv_title, t.getDescription());
                // Position 0 is the latest reached step, because progressList is built in reverse,
                // so only that row gets the filled circle.
                holder.setImageResource(R.id.iv_img, holder.getAdapterPosition() == 0 ?
                        R.drawable.check_box_blue_circle_checked : R.drawable.check_box_blue_circle_default);
            }
        });

        mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canExpand) {
                    // Flips between 0 and 1; taps are ignored when there is nothing to expand.
                    nowExpandStatus = nowExpandStatus == 1 ? 0 : 1;
                    updateExpandState();
                }
            }
        });
        onReloadData();
    }

    private void updateExpandState() {
        if (canExpand) {
            mBinding.ivMore.setVisibility(View.VISIBLE);
            // The short list is set first as the collapsed default and is replaced below only when
            // expanded.
            progressAdapter.setDatas(progressListLite);
            if (nowExpandStatus == 0) {
                mBinding.ivMore.setText("查看完整进度");
                NoNullUtils.setTextViewDrawableRight(mActivity, mBinding.ivMore, R.drawable
                        .shape_arrow_to_bottom_gray);
            } else {
                progressAdapter.setDatas(progressList);
                mBinding.ivMore.setText("收起");
                NoNullUtils.setTextViewDrawableRight(mActivity, mBinding.ivMore, R.drawable
                        .shape_arrow_to_top_gray);
            }
        } else {
            // With one reached step or none, the whole list is shown and the toggle is removed, so
            // it cannot be tapped.
            progressAdapter.setDatas(progressList);
            mBinding.ivMore.setVisibility(View.GONE);
        }
    }

    private void setData(RefundDetailBean bean) {
        if (bean != null) {
            statusList.clear();
            progressList.clear();
            progressListLite.clear();
            if (!NoNullUtils.isEmptyOrNull(bean.getCancelStatusList())) {
                statusList.addAll(bean.getCancelStatusList());
                // Walks backwards so progressList ends up newest-first; for steps A(1), B(1), C(0)
                // it becomes [B, A] and progressListLite becomes [B], so canExpand is true.
                for (int i = bean.getCancelStatusList().size() - 1; i >= 0; i--) {
                    CancelStatusBean cancelStatusBean = bean.getCancelStatusList().get(i);
                    if (cancelStatusBean.getStatus() == 1) {
                        progressList.add(cancelStatusBean);
                    }
                }
                if (!NoNullUtils.isEmptyOrNull(progressList)) {
                    progressListLite.add(progressList.get(0));
                }
            }
            // More than five steps get one column each so they all stay on one row; seven steps
            // give seven columns, and three steps still use five.
            if (statusList.size() > 5) {
                mBinding.rvStatus.setLayoutManager(new GridLayoutManager(mActivity, statusList.size()));
            } else {
                mBinding.rvStatus.setLayoutManager(new GridLayoutManager(mActivity, 5));
            }
            statusAdapter.setDatas(statusList);

            if (progressList.size() > 1) {
                canExpand = true;
            } else {
                canExpand = false;
            }
            // Each response starts collapsed, whatever the user chose before.
            nowExpandStatus = 0;
            updateExpandState();

            mBinding.tvTel.setText(bean.getMobileSecret());
            mBinding.tvOrderId.setText(bean.getOrderId());
            // Pay way 3 shows the WeChat label, and any other value shows the Alipay label.
            mBinding.tvPayType.setText(bean.getPayWay() == 3 ? "微信支付" : "支付宝支付");
            // The amount is printed as sent, with the yuan sign in front and a fixed arrival note
            // after it.
            mBinding.tvPayAmount.setText("￥" + bean.getPayAmount() + "（1-3个工作日到账）");
        }
    }

    @Override
    public void onReloadData() {
        getRefundDetail();
    }

    private void getRefundDetail() {
        RequestUtils.getOrderRefundDetail(orderId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<RefundDetailBean>() {
                    @Override
                    public void onErr(ResultException e) {
                        // The error message is both toasted and passed to the error view.
                        AlyToast.show(e.toResultMsg().getMessage());
                        showOtherErrorView(e.toResultMsg());
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The loading view appears as soon as the request subscribes.
                        showLodingView();
                    }

                    @Override
                    public void onSuccess(RefundDetailBean refundDetailBean) {
                        // The success view is shown before setData fills its lists and texts.
                        showSuccessView();
                        setData(refundDetailBean);
                    }
                });
    }


}
