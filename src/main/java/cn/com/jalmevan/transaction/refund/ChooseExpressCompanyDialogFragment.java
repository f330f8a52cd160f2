/*
 * Shows a bottom dialog listing courier companies fetched from the public express list endpoint,
 * and reports the tapped company to the host through OnBackCallBack. Each time the view is
 * created, it requests the list with the login token, refills the list shared with the adapter and
 * redraws. There is no confirm step: a single row tap both reports the choice and closes the
 * dialog. A failed request shows the server message as a toast.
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
import cn.com.jalmevan.transaction.databinding.RefundFragmentChooseExpressCompanyBinding;
import cn.com.jalmevan.transaction.model.ExpressCompanyBean;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseExpressCompanyDialogFragment extends DialogFragment {

    private RefundFragmentChooseExpressCompanyBinding mBinding;
    private CstCommonAdapter<ExpressCompanyBean> mAdapter;
    /**
     * Passed to the adapter when it is built and refilled in place by requestData.
     */
    private List<ExpressCompanyBean> companyBeanList = new ArrayList<>();

    /**
     * Takes no parameters, and the arguments bundle it sets is empty.
     */
    public static ChooseExpressCompanyDialogFragment newInstance() {
        ChooseExpressCompanyDialogFragment fragment = new ChooseExpressCompanyDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private OnBackCallBack onBackCallBack;

    /**
     * Without a callback, row taps do nothing, not even close the dialog.
     */
    public void setOnBackCallBack(OnBackCallBack onBackCallBack) {
        this.onBackCallBack = onBackCallBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);   //设置切换屏幕时实例不销毁
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000)); //去除灰色透明背景
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        View rootView = inflater.inflate(R.layout.refund_fragment_choose_express_company, container, false);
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
        // Must be assigned before requestData runs, because the response handlers call mAdapter.
        mBinding.rvArea.setAdapter(mAdapter = new CstCommonAdapter<ExpressCompanyBean>(getActivity(), companyBeanList) {
            @Override
            public int getLayoutIdByType(int viewType) {
                return R.layout.refund_item_choose_reason;
            }

            @Override
            public void bindData(CommonViewHolder holder, int postion, final ExpressCompanyBean bean) {
                holder.setText(R.id.tv_name, bean.getName());
                // Every row shows the unchecked icon, since no selection state is kept here.
                NoNullUtils.setTextViewDrawableLeft(getActivity(), (TextView) holder.getView(R.id.tv_name), R.drawable.check_blue_default);
                holder.setOnItemClickListener(postion, bean, new CommonViewHolder.OnItemClickListener<ExpressCompanyBean>() {
                    @Override
                    public void onItemClick(int position, ExpressCompanyBean listBean) {
                        // Reporting and dismissal both need a callback and a non-null bean.
                        // Otherwise the tap is ignored.
                        if (onBackCallBack != null && listBean != null) {
                            onBackCallBack.onback(listBean);
                            dismissCst();
                        }
                    }
                });
            }
        });
        // Runs on each view creation, so the list is fetched again whenever the view is rebuilt.
        requestData();
        return rootView;
    }


    @Override
    public void onStart() {
        // Runs after onCreateView, so the bottom gravity and full width set here override the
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
        void onback(ExpressCompanyBean listBean);
    }

    public void dismissCst() {
        this.dismiss();
    }


    private void requestData() {
        RequestParem par = SignNewRequestParem.get(BaseUrlAddress.PURCHASE_JAVA_URL + "/v1/public/express/list");
        par.put("token", Constant.loginToken);
        IonNetInterface.get().doRequest(par, new RequestListner<ExpressCompanyBean>(ExpressCompanyBean.class) {
            @Override
            public boolean onSuccess(List<ExpressCompanyBean> expressCompanyBeans) throws Exception {
                companyBeanList.clear();
                if (expressCompanyBeans != null) {
                    companyBeanList.addAll(expressCompanyBeans);
                }
                mAdapter.setList(companyBeanList);
                return super.onSuccess(expressCompanyBeans);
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
