/*
 * Shows one after-sales service order and lets the user cancel it while it is still open. onCreate
 * reads the service id, initSuccessView sets up the step grid and click handlers and then starts
 * the first load, and getRefundDetail passes each response to setData, which fills every section
 * of the screen. The loaded bean is kept in mAfterMarketDetailBean so the click handlers can read
 * it later. A confirmed cancel calls getCancelApply, which reloads the detail and posts a sticky
 * OrderDetailStatusChangeEvent when it succeeds.
 */
package cn.com.jalmevan.transaction.refund;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.utils.DialogUtil;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketDetailBinding;
import cn.com.jalmevan.transaction.model.AfsResultTypesBean;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.StepTypesBean;
import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.BarUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/transaction/oderAftermarketDetail")
public class OrderAfterMarketDetailFragment extends BaseBindingLoadingRxFragment<FragmentOrderAftermarketDetailBinding> {
    /**
     * The adapter receives this same list instance through setDatas, so convert can compare
     * positions against its size; setData clears and refills it on every load.
     */
    private List<AfsResultTypesBean> statusList = new ArrayList<>();
    private CommonAdapter<AfsResultTypesBean> statusAdapter;
    private String serviceId;
    /**
     * Stays null until a response arrives, and is set back to null if a response carries no bean,
     * so handlers that read it check for null first.
     */
    private AfterMarketDetailBean mAfterMarketDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStyle(mActivity, false, true, Color.parseColor("#0875f9"));
        // The id is read only when arguments exist; otherwise serviceId stays null and the
        // requests send it as it is.
        if (getArguments() != null) {
            serviceId = bundle.getString("key-string");
        }
    }

    @Override
    protected int getBindingLayoutId() {
        return R.layout.fragment_order_aftermarket_detail;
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
        setCenter("服务单详情");
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        // Five columns per row, so result types beyond the fifth wrap onto a new row.
        mBinding.rvStatus.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // The adapter starts with no data; setData supplies the rows.
        mBinding.rvStatus.setAdapter(statusAdapter = new CommonAdapter<AfsResultTypesBean>(mActivity, R.layout.item_order_refund_status, null) {

            @Override
            public void convert(ViewHolder helper, AfsResultTypesBean data) {
                helper.getConvertView().setBackgroundResource(R.color.transparent);
                // The first cell hides its left connector and the last cell hides its right one.
                // With three items, position 0 hides the left line, position 2 hides the right
                // line, and position 1 shows both. With a single item, both lines are hidden.
                if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.left_line, false);
                } else {
                    helper.setVisible(R.id.left_line, true);
                }
                if (statusList != null && helper.getAdapterPosition() == statusList.size() - 1) {
                    helper.setVisible(R.id.right_line, false);
                } else {
                    helper.setVisible(R.id.right_line, true);
                }
                helper.setText(R.id.tv_name, data.getValue());
                // Every listed result type gets the checked icon; the list holds only the steps
                // that have been reached.
                helper.setImageResource(R.id.iv_img, R.drawable.checkbox_blue_white_checked);
            }
        });
        mBinding.layoutProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress screen opens only after a detail has loaded, because it is given
                // the whole bean.
                if (mAfterMarketDetailBean != null) {
                    JumpTransactionUtils.toOrderAfterMarketProgressFragment(mActivity, mAfterMarketDetailBean);
                }
            }
        });
        mBinding.tvToExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toOrderRefundInputExpressFragment(mActivity, mAfterMarketDetailBean.getAfsServiceId() + "");
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same condition setData uses to show the button: a positive service
                // id and status 0. It is checked again here against the current bean.
                if (mAfterMarketDetailBean != null && mAfterMarketDetailBean.getAfsServiceId() > 0 && mAfterMarketDetailBean.getStatus() == 0) {
                    DialogUtil.showAppHintDialog(mActivity, "确定", "返回", "确定撤销售后申请吗？", null, new DialogUtil.OnDialogCallBackListener() {
                        @Override
                        public void clickSure(Object obj) {
                            getCancelApply();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
        onReloadData();
    }

    private void setData(AfterMarketDetailBean bean) {
        // The bean is stored before the null check, so a null response clears it and leaves the
        // views showing the previous data.
        mAfterMarketDetailBean = bean;
        if (bean == null) {
            return;
        }
        statusList.clear();
        if (bean.getAfsResultTypes() != null) {
            statusList.addAll(bean.getAfsResultTypes());
        }
        statusAdapter.setDatas(statusList);
        // The header shows the value of the last result type. If the types are A, B, C, the header
        // reads C's value. If the list is empty or the value is empty, the header text is left
        // unchanged.
        if (!NoNullUtils.isEmptyOrNull(statusList)) {
            if (statusList.get(statusList.size() - 1) != null) {
                String statusName = statusList.get(statusList.size() - 1).getValue();
                if (!NoNullUtils.isEmpty(statusName)) {
                    mBinding.tvStatusHead.setText(statusName);
                }
            }
        }
        if (!NoNullUtils.isEmptyOrNull(bean.getStepTypes())) {
            // Only the newest step type appears on the summary row, with its key as the title and
            // its value as the content.
            StepTypesBean stepTypesBean = bean.getStepTypes().get(bean.getStepTypes().size() - 1);
            if (stepTypesBean != null) {
                mBinding.progressTitle.setText(stepTypesBean.getKey());
                mBinding.progressContent.setText(stepTypesBean.getValue());
            }
        }
        LoadImgUtils.loadImageWithThumb(mBinding.ivGoodsImg, bean.getImgUrl());
        mBinding.tvGoodsName.setText(bean.getSkuName());
        mBinding.tvPriceAndCount.setText("单价：¥" + bean.getSalePrice() + "    申请数量：" + bean.getQuantity());
        // The return-shipping section appears only when the bean has a logistics address;
        // otherwise the whole section is hidden.
        if (bean.getApiLogisticsAddress() != null) {
            mBinding.layoutSend.setVisibility(View.VISIBLE);
            mBinding.tvSendPerson.setText(bean.getApiLogisticsAddress().getContactsName());
            mBinding.tvSendTel.setText(bean.getApiLogisticsAddress().getContactsMobile());
            mBinding.tvSendAddress.setText(bean.getApiLogisticsAddress().getAddress());
            if (!NoNullUtils.isEmpty(bean.getReviewComments())) {
                mBinding.tvSendHint.setVisibility(View.VISIBLE);
                mBinding.tvSendHint.setText(bean.getReviewComments());
            } else {
                mBinding.tvSendHint.setVisibility(View.GONE);
            }
            // With no waybill code, the button for entering shipping details shows only while
            // status is 0. Once a code exists, the button is hidden and the carrier and code are
            // shown in its place.
            if (NoNullUtils.isEmpty(bean.getWaybillCode())) {
                if (bean.getStatus() == 0) {
                    mBinding.tvToExpress.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvToExpress.setVisibility(View.GONE);
                }
                mBinding.tvExpressCompany.setVisibility(View.GONE);
            } else {
                mBinding.tvToExpress.setVisibility(View.GONE);
                mBinding.tvExpressCompany.setVisibility(View.VISIBLE);
                mBinding.tvExpressCompany.setText("回寄单号：" + bean.getLogisticsCompany() + "  " + bean.getWaybillCode());
            }

        } else {
            mBinding.layoutSend.setVisibility(View.GONE);
        }
        // An afsType of 10 means a return ("退货"); any other value is shown as an exchange ("换货").
        mBinding.tvApplyType.setText(bean.getAfsType() == 10 ? "退货" : "换货");
        mBinding.tvApplyTime.setText(bean.getAfsApplyTime());

        if (bean.getAfsServiceId() > 0 && bean.getStatus() == 0) {
            mBinding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReloadData() {
        getRefundDetail();
    }


    private void getRefundDetail() {
        // The request runs on the IO scheduler, delivers on the main thread and is bound to the
        // fragment lifecycle. onStart shows the loading view, errors show a toast and the error
        // view, and success shows the content before setData fills it.
        RequestUtils.getAfterMarketApplyDetail(serviceId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<AfterMarketDetailBean>() {
            @Override
            public void onErr(ResultException e) {
                AlyToast.show(e.toResultMsg().getMessage());
                showOtherErrorView(e.toResultMsg());
            }

            @Override
            protected void onStart() {
                super.onStart();
                showLodingView();
            }

            @Override
            public void onSuccess(AfterMarketDetailBean bean) {
                showSuccessView();

                setData(bean);
            }
        });
    }

    private void getCancelApply() {
        // Uses the same serviceId as the detail request. A wait dialog covers the call and is
        // dismissed on both success and error.
        RequestUtils.getAfterMarketCancelApply(serviceId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<String>() {
            @Override
            public void onErr(ResultException e) {
                AlyToast.show(e.toResultMsg().getMessage());
                dismissWaitDialog();
            }

            @Override
            protected void onStart() {
                super.onStart();
                showWaitDialog("提交中...");
            }

            @Override
            public void onSuccess(String response) {
                dismissWaitDialog();
                AlyToast.show("取消成功");
                // Reloading refreshes status-dependent views such as the cancel button. The sticky
                // event lets the service list, which subscribes to it, refresh as well.
                getRefundDetail();
                EventBus.getDefault().postSticky(new OrderDetailStatusChangeEvent());
            }
        });
    }
}
