/*
 * Shows a bottom dialog that lists cancellation reasons for one order and returns the reason the
 * user confirms to the host through OnBackCallBack. The reasons come from one of two places: a
 * CancelReasonData passed in through newInstance, or, when none is passed, a network request keyed
 * by the order id. Both paths end in setData, which refills the list shared with the adapter.
 * Tapping a row stores it as the current reason and redraws every row's check icon, and the
 * confirm button hands that reason to the callback and closes the dialog.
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
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseCanelReasonBinding;
import cn.com.jalmevan.transaction.model.CancelReasonBean;
import cn.com.jalmevan.transaction.model.CancelReasonData;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseCancelReasonDialogFragment extends DialogFragment {

    private RefundFragmentChooseCanelReasonBinding mBinding;
    private CstCommonAdapter<CancelReasonBean> mAdapter;
    /**
     * The same list instance is handed to the adapter when it is built, so setData and
     * setCheckedData change its contents in place instead of replacing it.
     */
    private List<CancelReasonBean> reasonBeanList = new ArrayList<>();
    private String orderId;
    /**
     * Holds the reason picked by the most recent row tap. It stays null until the first tap, and
     * confirm refuses to go on while it is null.
     */
    private CancelReasonBean nowReasonBean;
    /**
     * If this is non-null when the view is created, the request is skipped. Otherwise it is filled
     * from the server response.
     */
    private CancelReasonData mCancelReasonData;

    /**
     * Build instances through this factory, because onCreate reads both keys from the arguments
     * bundle and would fail if no bundle were set. A null cancelReasonData is allowed and leads to
     * a fetch.
     */
    public static ChooseCancelReasonDialogFragment newInstance(String orderId, CancelReasonData cancelReasonData) {
        ChooseCancelReasonDialogFragment fragment = new ChooseCancelReasonDialogFragment();
        Bundle args = new Bundle();
        args.putString("key-id", orderId);
        args.putSerializable("key-bean", cancelReasonData);
        fragment.setArguments(args);
        return fragment;
    }

    private OnBackCallBack onBackCallBack;

    /**
     * Must be set before the user confirms. With no callback, confirm neither reports nor
     * dismisses.
     */
    public void setOnBackCallBack(OnBackCallBack onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);   //设置切换屏幕时实例不销毁
        Bundle bundle = getArguments();
        orderId = bundle.getString("key-id");
        mCancelReasonData = (CancelReasonData) bundle.getSerializable("key-bean");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); //去除灰色透明背景
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        View rootView = inflater.inflate(R.layout.refund_fragment_choose_canel_reason, container, false);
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
        // The adapter is created here, so setData and the request handlers must run after this
        // line, since both use mAdapter.
        mBinding.rvArea.setAdapter(mAdapter = new CstCommonAdapter<CancelReasonBean>(getActivity(), reasonBeanList) {
            @Override
            public int getLayoutIdByType(int viewType) {
                return R.layout.refund_item_choose_reason;
            }

            @Override
            public void bindData(CommonViewHolder holder, int postion, final CancelReasonBean bean) {
                holder.setText(R.id.tv_name, bean.getMsg());
                // The icon follows the bean's checked flag, which setCheckedData keeps in step
                // with the latest tapped reason.
                if (bean.isCstChecked()) {
                    NoNullUtils.setTextViewDrawableLeft(getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_checked);
                } else {
                    NoNullUtils.setTextViewDrawableLeft(getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_default);
                }
                holder.setOnItemClickListener(postion, bean, new CommonViewHolder.OnItemClickListener<CancelReasonBean>() {
                    @Override
                    public void onItemClick(int position, CancelReasonBean reasonBean) {
                        nowReasonBean = reasonBean;
                        setCheckedData(nowReasonBean);
                    }
                });
            }
        });

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowReasonBean == null) {
                    AlyToast.show("请选择原因哦");
                } else {
                    // Dismissal sits inside the callback check, so with no callback set the dialog
                    // stays open after confirm.
                    if (onBackCallBack != null) {
                        onBackCallBack.onback(nowReasonBean);
                        dismissCst();
                    }
                }
            }
        });
        // Reasons passed at creation are shown at once. Only when none were passed is the order id
        // sent to the server.
        if (mCancelReasonData == null) {
            requestData();
        } else {
            setData();
        }
        return rootView;
    }


    @Override
    public void onStart() {
        // Runs after onCreateView, so these attributes replace the top-right gravity set there:
        // the dialog sits at the bottom, spans the full width and keeps a transparent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;   //宽度铺满屏
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.onStart();
    }

    public interface OnBackCallBack {
        void onback(CancelReasonBean cancelReasonBean);
    }

    public void dismissCst() {
        this.dismiss();
    }

    /**
     * Marks as checked each row whose getValue matches the picked reason, unchecks the rest, then
     * redraws. Example: with rows of values 1, 2 and 3, a tap on value 2 leaves only the second
     * row checked. A null argument unchecks every row, and null entries are skipped.
     */
    private void setCheckedData(CancelReasonBean checkedData) {
        if (reasonBeanList != null) {
            for (CancelReasonBean data : reasonBeanList) {
                if (data != null) {
                    if (checkedData != null && data.getValue() == checkedData.getValue()) {
                        data.setCstChecked(true);
                    } else {
                        data.setCstChecked(false);
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list contents with the reasons from mCancelReasonData and pushes the list to
     * the adapter. The list is left empty when the data or its reason list is null.
     */
    private void setData() {
        reasonBeanList.clear();
        if (mCancelReasonData != null && mCancelReasonData.getCancelReason() != null) {
            reasonBeanList.addAll(mCancelReasonData.getCancelReason());
        }
        mAdapter.setList(reasonBeanList);
    }

    private void requestData() {
        RequestParem par = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/yjj/order/app/reason");
        par.put("token", Constant.loginToken);
        par.put("orderId", orderId);
        IonNetInterface.get().doRequest(par, new RequestListner<CancelReasonData>(CancelReasonData.class) {
            @Override
            public boolean onSuccess(CancelReasonData cancelReasonData) throws Exception {
                // The response is cached first so that setData rebuilds the list from it.
                mCancelReasonData = cancelReasonData;
                setData();
                return super.onSuccess(cancelReasonData);
            }

            @Override
            public void onEnd(ResultMessage message) {
                if (!message.isSuccess()) {
                    AlyToast.show(message.getMessage());
                    // On a failed request the server message is shown and the adapter is given a
                    // null list in place of the reasons.
                    mAdapter.setList(null);
                }
                super.onEnd(message);
            }
        });
    }
}
