/*
 * Lets the user pick a refund reason for one order and submit the refund request. The order id
 * comes from the fragment arguments in onCreate. initView wires the two buttons and then calls
 * getData, which loads the reason data and the receiver details. showReasonDialog hands that
 * loaded data to ChooseCancelReasonDialogFragment and stores the picked reason in nowReasonBean.
 * The apply button needs that reason before cancelOrder sends the order id and the reason's value;
 * on success the screen opens the refund detail page, posts a status-change event and closes.
 */
package cn.com.jalmevan.transaction.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.SignNewRequestParem;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderRefundApplyBinding;
import cn.com.jalmevan.transaction.model.CancelReasonBean;
import cn.com.jalmevan.transaction.model.CancelReasonData;
import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/transaction/oderRefundApply")
public class OrderRefundApplyFragment extends BaseBindingRxFragment {

    FragmentOrderRefundApplyBinding mBinding;
    private String orderId;
    /**
     * Reason picked in the dialog; it stays null until a choice is made, and the apply click
     * refuses to submit while it is null.
     */
    private CancelReasonBean nowReasonBean;
    /**
     * Response kept from getData so the reason dialog can be built from it; it is still null if
     * the dialog opens before the load finishes.
     */
    private CancelReasonData mCancelReasonData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order id under the "key-string" argument key; both requests in this screen
        // send this value.
        orderId = bundle.getString("key-string");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("申请退款");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in a field so later callbacks can reach tvApply, tvReason and the
        // receiver views; only its root is handed back to the fragment.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_refund_apply, container, false);
        return mBinding.getRoot();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowReasonBean == null) {
                    AlyToast.show("请选择原因哦");
                } else {
                    cancelOrder();
                }
            }
        });
        mBinding.tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });
        // Loading starts after the listeners are set, so a tap on the reason field before the
        // response arrives opens the dialog with null data.
        getData();
    }

    private void showReasonDialog() {
        ChooseCancelReasonDialogFragment reasonDialog = ChooseCancelReasonDialogFragment.newInstance(orderId, mCancelReasonData);
        reasonDialog.setOnBackCallBack(new ChooseCancelReasonDialogFragment.OnBackCallBack() {
            @Override
            public void onback(CancelReasonBean cancelReasonBean) {
                // A null value from the dialog clears any earlier choice, so the apply button
                // refuses again; the shown text is replaced only for a non-null choice.
                nowReasonBean = cancelReasonBean;
                if (nowReasonBean != null) {
                    mBinding.tvReason.setText(nowReasonBean.getMsg());
                }
            }
        });
        // 调用show()方法显示dialog
        reasonDialog.show(mFragmentManager, "reason");
    }

    private void cancelOrder() {
        // nowReasonBean is non-null here because the only caller checks it first.
        PurchaseRetrofit.getJavaService().getCancelOrder(Constant.getLoginToken(), orderId, nowReasonBean.getValue())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        AlyToast.show("取消订单成功");
                        // The detail page opens before finishAll closes this one, and the event is
                        // posted sticky so a screen that registers with EventBus afterwards still
                        // receives it.
                        JumpTransactionUtils.toOrderRefundDetailFragment(getActivity(),orderId);
                        EventBus.getDefault().postSticky(new OrderDetailStatusChangeEvent());
                        finishAll();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.getErrorMsg());
                    }
                });
    }


    private void getData() {
        // Builds a signed request to the reason endpoint that carries the login token and the
        // order id.
        RequestParem parem = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL +
                "/v1/yjj/order/app/reason");
        parem.put("token", Constant.loginToken);
        parem.put("orderId", orderId);
        IonNetInterface.get().doRequest(parem, new RequestListner<CancelReasonData>(CancelReasonData.class) {
            @Override
            public boolean onSuccess(CancelReasonData cancelReasonData) throws Exception {
                // The response is stored before the null check, so a null response also resets the
                // data passed to the dialog.
                mCancelReasonData = cancelReasonData;
                if (cancelReasonData != null) {
                    // The hint text changes only when the server sends a non-empty explanation, so
                    // the layout's own text stays otherwise.
                    if (!NoNullUtils.isEmpty(cancelReasonData.getExpositoryCase())) {
                        mBinding.tvHint.setText(cancelReasonData.getExpositoryCase());
                    }
                    mBinding.tvName.setText(cancelReasonData.getReceiver());
                    // The masked phone number goes into the hint of tvTel, not into its text.
                    mBinding.tvTel.setHint(cancelReasonData.getMobileSecret());
                }

                return super.onSuccess(cancelReasonData);
            }

            @Override
            public void onEnd(ResultMessage result) {
                // An unsuccessful result shows its message, and the base onEnd still runs
                // afterwards.
                if (!result.isSuccess()) {
                    AlyToast.show(result.getMessage());
                }
                super.onEnd(result);
            }
        });
    }
}
