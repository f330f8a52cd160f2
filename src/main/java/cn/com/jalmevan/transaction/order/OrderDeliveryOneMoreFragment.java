/*
 * Lists an order's parcels and opens the delivery detail of the one tapped. Two parallel lists
 * come from the bundle: parcels under "key-source" and, optionally, tracks under "key-bean",
 * matched by index. A tap on row n passes parcel n, plus track n or null when there is none, to
 * the detail screen.
 */
package cn.com.jalmevan.transaction.order;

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
import cn.com.jalmevan.transaction.databinding.FragmentOrderDeliveryOneMoreBinding;
import cn.com.jalmevan.transaction.model.LogisticsInfoBean;
import cn.com.jalmevan.transaction.model.LogisticsType2InfoBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

/**
 * The parcels of an order ("key-source", with their tracks in "key-bean" when sent); a tap opens
 * that parcel's delivery detail.
 */
@Route(path = "/transaction/oderDeliveryOneMore")
public class OrderDeliveryOneMoreFragment extends BaseBindingFragment {
    FragmentOrderDeliveryOneMoreBinding mBinding;
    private ArrayList<LogisticsInfoBean> logisticsInfoBeans;
    private ArrayList<LogisticsType2InfoBean> logisticsType2InfoBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logisticsInfoBeans = bundle.getParcelableArrayList("key-bean");
        // Either list may be null when its key is absent; the track list is checked for null and
        // length on each tap.
        logisticsType2InfoBeans = bundle.getParcelableArrayList("key-source");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("查看物流");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_delivery_one_more, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        CommonAdapter<LogisticsType2InfoBean> adapter = new CommonAdapter<LogisticsType2InfoBean>(mActivity, R.layout.item_order_delivery_one_more, logisticsType2InfoBeans) {
            @Override
            public void convert(ViewHolder holder, LogisticsType2InfoBean bean) {
                // Rows are numbered from one by adapter position, so the third row reads "包裹3".
                holder.setText(R.id.tv_name, "包裹" + (holder.getAdapterPosition() + 1));
                holder.setText(R.id.tv_express_name, bean.getExpressName());
                holder.setText(R.id.tv_express_code, bean.getExpressCode());
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<LogisticsType2InfoBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, LogisticsType2InfoBean bean, int position) {
                // Tracks are matched to parcels by position; with 3 parcels and only 2 tracks,
                // tapping position 2 sends a null track and the detail screen shows its no-data
                // view.
                LogisticsInfoBean track = logisticsInfoBeans != null && position < logisticsInfoBeans.size() ? logisticsInfoBeans.get(position) : null;
                JumpTransactionUtils.toOrderDeliveryDetailFragment(mActivity, track, bean);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, LogisticsType2InfoBean bean, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
    }
}
