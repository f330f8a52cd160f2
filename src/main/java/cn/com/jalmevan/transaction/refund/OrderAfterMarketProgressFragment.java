/*
 * Shows the step history of an after-sales service order as a vertical list. The detail bean comes
 * whole from the fragment arguments, so no request is made here. Each row shows a step's key and
 * value.
 */
package cn.com.jalmevan.transaction.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalmevan.base.BaseBindingFragment;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketProgressBinding;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.model.StepTypesBean;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/transaction/oderAftermarketProgress")
public class OrderAfterMarketProgressFragment extends BaseBindingFragment {

    private CommonAdapter commonAdapter;
    FragmentOrderAftermarketProgressBinding mBinding;

    private AfterMarketDetailBean mAfterMarketDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean is read from the "key-bean" serializable entry and can be null if that entry is
        // missing.
        mAfterMarketDetailBean = (AfterMarketDetailBean) bundle.getSerializable("key-bean");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("进度详情");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the binding and sets up the list here, before initView(Bundle) attaches the
        // adapter.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_aftermarket_progress, container, false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no bean, no adapter is set and the list stays empty.
        if (mAfterMarketDetailBean != null) {
            // Rows come from getStepTypesReverse. Each step's key goes to statusTV and its value
            // to timeTV.
            mBinding.recyclerView.setAdapter(commonAdapter = new CommonAdapter<StepTypesBean>(mActivity, R.layout.item_aftermarket_progress_child, mAfterMarketDetailBean.getStepTypesReverse()) {
                @Override
                public void convert(ViewHolder helper, StepTypesBean data) {
                    helper.setText(R.id.statusTV, data.getKey());
                    helper.setText(R.id.timeTV, data.getValue());
                }
            });
        }
    }

}
