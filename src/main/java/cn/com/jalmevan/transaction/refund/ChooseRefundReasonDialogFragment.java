/*
 * Shows a bottom-anchored, full-width dialog that loads refund reasons for one order, SKU and
 * after-sale type from the network and lets the user pick one of them. newInstance packs the three
 * values into the arguments, and onCreate unpacks them. onCreateView builds the list, wires the
 * close and confirm controls and starts the request. The response fills reasonBeanList, which the
 * adapter displays; an item click stores the bean in nowReasonBean and moves the checked mark onto
 * it. Confirm passes that bean to the registered OnBackCallBack and closes the dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseCanelReasonBinding;
import cn.com.jalmevan.transaction.model.RefundReasonBean;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseRefundReasonDialogFragment extends DialogFragment {
    private String skuId;
    private List<RefundReasonBean> reasonBeanList = new ArrayList<>();
    private CstCommonAdapter<RefundReasonBean> mAdapter;
    private OnBackCallBack onBackCallBack;
    private int afsType;
    private String orderId;
    private RefundReasonBean nowReasonBean;
    private RefundFragmentChooseCanelReasonBinding mBinding;

    /**
     * The SKU id is a string but is stored under "key-long"; onCreate must read it back with the
     * same key and getString, or skuId comes out null.
     */
    public static ChooseRefundReasonDialogFragment newInstance(int afsType, String orderId, String skuId) {

        ChooseRefundReasonDialogFragment fragment = new ChooseRefundReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString("key-string", orderId);
        args.putInt("key-int", afsType);
        args.putString("key-long", skuId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnBackCallBack(OnBackCallBack onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps skuId, the loaded list and the current selection when the
        // activity is recreated.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            skuId = arguments.getString("key-long");
            afsType = arguments.getInt("key-int");
            orderId = arguments.getString("key-string");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only works before the dialog's content is set, so it must run here,
        // ahead of inflation. The top-right gravity on the next lines is replaced by bottom
        // gravity in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        View view = inflater.inflate(R.layout.refund_fragment_choose_canel_reason, container, false);
        mBinding = DataBindingUtil.bind(view);
        mBinding.rvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.view_top_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseRefundReasonDialogFragment.this.dismissCst();
            }
        });
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseRefundReasonDialogFragment.this.dismissCst();
            }
        });
        // The adapter is built on the same reasonBeanList that requestData fills and
        // setCheckedData updates. Each row draws its check icon from the bean's own checked flag.
        mBinding.rvArea.setAdapter(mAdapter = new CstCommonAdapter<RefundReasonBean>(getActivity(), reasonBeanList) {
            @Override
            public int getLayoutIdByType(int viewType) {
                return R.layout.refund_item_choose_reason;
            }

            @Override
            public void bindData(CommonViewHolder holder, int position, final RefundReasonBean bean) {
                holder.setText(R.id.tv_name, bean.getApplyReasonName());
                if (bean.isCstChecked()) {
                    NoNullUtils.setTextViewDrawableLeft(ChooseRefundReasonDialogFragment.this.getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_checked);
                } else {
                    NoNullUtils.setTextViewDrawableLeft(ChooseRefundReasonDialogFragment.this.getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_default);
                }
                // A click records the tapped bean for the confirm button and then redraws every
                // row so that only matching rows show as checked.
                holder.setOnItemClickListener(position, bean, new CommonViewHolder.OnItemClickListener<RefundReasonBean>() {
                    @Override
                    public void onItemClick(int position, RefundReasonBean data) {
                        nowReasonBean = data;
                        setCheckedData(data);
                    }
                });
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast prompt appears and the dialog stays open. If no
                // callback has been registered, a click on confirm does nothing.
                if (nowReasonBean == null) {
                    AlyToast.show("请选择原因哦");
                } else {
                    if (null != onBackCallBack) {
                        onBackCallBack.onback(nowReasonBean);
                        dismissCst();
                    }
                }
            }
        });
        requestData();

        return view;
    }

    @Override
    public void onStart() {
        // onStart runs after the dialog window exists, so these attributes take effect: the sheet
        // sits at the bottom, spans the full width and keeps a transparent background.
        Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        super.onStart();
    }

    public void dismissCst() {
        dismiss();
    }

    /**
     * Sets the flag by matching ids rather than object identity. For example, with ids 1, 2 and 3
     * and a click on 2, bean 2 is checked and beans 1 and 3 are cleared. Null data clears every
     * bean, and every bean whose id equals the clicked one is checked.
     */
    private void setCheckedData(RefundReasonBean data) {
        if (reasonBeanList != null) {
            for (RefundReasonBean bean : reasonBeanList) {
                if (bean != null) {
                    if (data != null && bean.getApplyReasonId() == data.getApplyReasonId()) {
                        bean.setCstChecked(true);
                    } else {
                        bean.setCstChecked(false);
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the login token, SKU, order and after-sale type to the reason endpoint. The request
     * runs on each onCreateView, so a recreated view loads the list again.
     */
    private void requestData() {
        final RequestParem requestParem = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/private/jd/refund/apply/getApplyReason");
        requestParem.put("token", Constant.loginToken);
        requestParem.put("skuId", skuId);
        requestParem.put("orderId", orderId);
        requestParem.put("afsType", afsType);
        IonNetInterface.get().doRequest(requestParem, new RequestListner<RefundReasonBean>(RefundReasonBean.class) {
            @Override
            public boolean onSuccess(List<RefundReasonBean> result) throws Exception {
                // Clearing first replaces any earlier entries, and a null result leaves an empty
                // list. The previous selection in nowReasonBean is not reset here.
                reasonBeanList.clear();
                if (result != null)
                    reasonBeanList.addAll(result);
                mAdapter.setList(reasonBeanList);
                return super.onSuccess(result);
            }

            @Override
            public void onEnd(ResultMessage message) {
                // On failure the server message is shown as a toast, and the adapter is given null
                // in place of the list.
                if (!message.isSuccess()) {
                    AlyToast.show(message.getMessage());
                    mAdapter.setList(null);
                }
                super.onEnd(message);
            }
        });
    }

    /**
     * Receives the bean that was selected when confirm was pressed; it is called just before the
     * dialog closes.
     */
    public interface OnBackCallBack {
        void onback(RefundReasonBean refundReasonBean);
    }
}
