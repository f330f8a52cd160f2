/*
 * Shows a bottom dialog listing the pick-up methods available for an after-sale request on one
 * order item, and returns the tapped method together with the full response to the host. The order
 * id, sku id and afsType given to newInstance travel through the arguments bundle into onCreate,
 * and from there into the request. The response is cached in mRefundMethodData, and its method
 * list is copied into the list shared with the adapter. A single row tap reports the choice and
 * closes the dialog, with no separate confirm.
 */
package cn.com.jalmevan.transaction.refund;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalmevan.base.adapter.recyclerview.CommonViewHolder;
import cn.com.jalmevan.base.adapter.recyclerview.CstCommonAdapter;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.SignNewRequestParem;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseRefundMethodBinding;
import cn.com.jalmevan.transaction.model.RefundMethodData;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseRefundMethodDialogFragment extends DialogFragment {

    private RefundFragmentChooseRefundMethodBinding mBinding;
    private CstCommonAdapter<RefundMethodData.PickUpMethodsBean> mAdapter;
    private List<RefundMethodData.PickUpMethodsBean> methodList = new ArrayList<>();
    private String skuId;
    private int afsType;
    private String orderId;
    /**
     * Set only by a successful, non-null response. Row taps report nothing while it is null.
     */
    private RefundMethodData mRefundMethodData;

    /**
     * The keys are fixed strings shared with onCreate. The sku id is stored under "key-long" as a
     * string, so both sides must read and write it as a string.
     */
    public static ChooseRefundMethodDialogFragment newInstance(int afsType, String orderId, String skuId) {
        ChooseRefundMethodDialogFragment fragment = new ChooseRefundMethodDialogFragment();
        Bundle args = new Bundle();
        args.putString("key-string", orderId);
        args.putInt("key-int", afsType);
        args.putString("key-long", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    private OnBackCallBack onBackCallBack;

    public void setOnBackCallBack(OnBackCallBack onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);   //设置切换屏幕时实例不销毁
        Bundle bundle = getArguments();
        // A missing bundle leaves skuId and orderId null and afsType at 0, and these are then sent
        // as they are in the request.
        if (bundle != null) {
            skuId = bundle.getString("key-long");
            afsType = bundle.getInt("key-int");
            orderId = bundle.getString("key-string");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); //去除灰色透明背景
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        View rootView = inflater.inflate(R.layout.refund_fragment_choose_refund_method, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        mBinding.rvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootView.findViewById(R.id.view_top_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCst();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCst();
            }
        });
        mBinding.rvArea.setAdapter(mAdapter = new CstCommonAdapter<RefundMethodData.PickUpMethodsBean>(getActivity(), methodList) {
            @Override
            public int getLayoutIdByType(int viewType) {
                return R.layout.refund_item_choose_reason;
            }

            @Override
            public void bindData(CommonViewHolder holder, int postion, final RefundMethodData.PickUpMethodsBean bean) {
                holder.setText(R.id.tv_name, bean.getValue());
                // Every row shows the unchecked icon, since the choice is not tracked here.
                NoNullUtils.setTextViewDrawableLeft(getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_default);
                holder.setOnItemClickListener(postion, bean, new CommonViewHolder.OnItemClickListener<RefundMethodData.PickUpMethodsBean>() {
                    @Override
                    public void onItemClick(int position, RefundMethodData.PickUpMethodsBean methodBean) {
                        // The callback receives the whole cached response alongside the chosen
                        // method. Without a callback or a cached response the tap is ignored and
                        // the dialog stays open.
                        if (onBackCallBack != null && mRefundMethodData != null) {
                            onBackCallBack.onback(methodBean, mRefundMethodData);
                            dismissCst();
                        }
                    }
                });
            }
        });
        // Fetched on each view creation. The response handlers rely on mAdapter, which is assigned
        // above.
        requestData();
        return rootView;
    }


    @Override
    public void onStart() {
        // Runs after onCreateView, so the bottom gravity and full width set here replace the
        // top-right gravity set there.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度铺满屏
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.onStart();
    }

    public interface OnBackCallBack {
        void onback(RefundMethodData.PickUpMethodsBean pickUpMethodsBean, RefundMethodData refundMethodData);
    }

    public void dismissCst() {
        this.dismiss();
    }


    private void requestData() {
        RequestParem par = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/private/jd/refund/getPickUp/method");
        par.put("token", Constant.loginToken);
        par.put("skuId", skuId);
        par.put("orderId", orderId);
        // afsType is sent as an int, while both ids are sent as strings.
        par.put("afsType", afsType);
        IonNetInterface.get().doRequest(par, new RequestListner<RefundMethodData>(RefundMethodData.class) {
            @Override
            public boolean onSuccess(RefundMethodData refundMethodData) throws Exception {
                // A null response changes nothing, so the previous cache and list stay as they
                // were.
                if (refundMethodData != null) {
                    mRefundMethodData = refundMethodData;
                    methodList.clear();
                    if (refundMethodData.getPickUpMethods() != null) {
                        methodList.addAll(refundMethodData.getPickUpMethods());
                    }
                    mAdapter.setList(methodList);
                }
                return super.onSuccess(refundMethodData);
            }

            @Override
            public void onEnd(ResultMessage message) {
                if (!message.isSuccess()) {
                    AlyToast.show(message.getMessage());
                    // On failure the server message is shown and the adapter is given a null list.
                    mAdapter.setList(null);
                }
                super.onEnd(message);
            }
        });
    }
}
