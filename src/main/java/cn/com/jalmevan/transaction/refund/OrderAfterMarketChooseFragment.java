/*
 * Lists the after-sales types supported for one order item, each with a fixed subtitle for types
 * 10 and 20, and opens the apply screen for the tapped type. The item comes from the arguments in
 * onCreate and is passed on unchanged, together with the tapped type's code and name.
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
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentOrderAftermarketChooseBinding;
import cn.com.jalmevan.transaction.model.OrderCanAfterMarketInfoBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/transaction/oderAftermarketChoose")
public class OrderAfterMarketChooseFragment extends BaseBindingFragment {

    FragmentOrderAftermarketChooseBinding mBinding;
    private OrderCanAfterMarketInfoBean infoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read under "key-bean" from the arguments; initView uses it without a null check.
        infoBean = (OrderCanAfterMarketInfoBean) bundle.getSerializable("key-bean");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("选择售后类型");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup viewGroup) {
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_aftermarket_choose, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle bundle) {
        mBinding.rvMethod.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // One row per entry of getAfsSupportedTypes; the list order decides the row order.
        mBinding.rvMethod.setAdapter(new CommonAdapter<OrderCanAfterMarketInfoBean.AfterMarketTypeBean>(mActivity, R.layout.item_order_aftermarket_choose, infoBean.getAfsSupportedTypes()) {
            @Override
            public void convert(ViewHolder holder, OrderCanAfterMarketInfoBean.AfterMarketTypeBean afterMarketTypeBean) {
                holder.setText(R.id.tv_title, afterMarketTypeBean.getAfsTypeName());
                // Only codes 10 and 20 get a subtitle; any other code gets an empty one.
                if (afterMarketTypeBean.getAfsType() == 10) {
                    holder.setText(R.id.tv_content, "退回收到的商品");
                } else if (afterMarketTypeBean.getAfsType() == 20) {
                    holder.setText(R.id.tv_content, "更换收到的商品");
                } else {
                    holder.setText(R.id.tv_content, "");
                }
                // The listener is set again on every bind, but each call behaves the same because
                // it acts on the tapped item it is given.
                setOnItemClickListener(new OnItemClickListener<OrderCanAfterMarketInfoBean.AfterMarketTypeBean>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, OrderCanAfterMarketInfoBean.AfterMarketTypeBean t, int position) {
                        if (t != null) {
                            // Sends the type code and name along with the item; in the apply
                            // screen the code 20 turns on the address section and the name becomes
                            // the title.
                            JumpTransactionUtils.toOrderAfterMarketApplyFragment(mActivity, infoBean, t.getAfsType(), t.getAfsTypeName());
                        }
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, OrderCanAfterMarketInfoBean.AfterMarketTypeBean t, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
            }
        });

        // The header shows the same item name and image as the apply screen.
        mBinding.tvGoodsName.setText(infoBean.getSkuName());
        LoadImgUtils.loadImageWithThumb(mBinding.ivGoodsImg, infoBean.getUrl());
    }
}
