/*
 * Shows one parcel's delivery information from two bundle extras: a parcel header (courier name,
 * waybill code with a copy action, optional receive time) and a track list holding at most one
 * entry. onCreate reads both extras before either initView runs. initView(LayoutInflater,
 * ViewGroup) must inflate the binding before initView(Bundle) fills it. A missing header hides the
 * whole header block, and a missing track hides the list and shows the no-data view instead.
 */
package cn.com.jalmevan.transaction.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import cn.com.jalmevan.transaction.databinding.FragmentOrderDeliveryDetailBinding;
import cn.com.jalmevan.transaction.model.LogisticsInfoBean;
import cn.com.jalmevan.transaction.model.LogisticsType2InfoBean;
import cn.com.jalmevan.utils.NoNullUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * One parcel: courier, waybill code (copy), receive time, and its track ("key-bean") or "no
 * data". The parcel comes as "key-source"; the order list sends no track.
 */
@Route(path = "/transaction/oderDeliveryDetail")
public class OrderDeliveryDetailFragment extends BaseBindingFragment {
    FragmentOrderDeliveryDetailBinding mBinding;
    private LogisticsInfoBean logisticsInfoBean;
    private LogisticsType2InfoBean logisticsType2InfoBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent, and getSerializable then yields null; initView treats null
        // as nothing to show for that part.
        logisticsInfoBean = (LogisticsInfoBean) bundle.getSerializable("key-bean");
        logisticsType2InfoBean = (LogisticsType2InfoBean) bundle.getSerializable("key-source");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("物流详情");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in mBinding, which initView(Bundle) relies on, so this overload has
        // to run first.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_order_delivery_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (logisticsType2InfoBean == null) {
            mBinding.llayoutExpress.setVisibility(View.GONE);
        } else {
            NoNullUtils.setText(mBinding.tvExpressName, "物流公司：" + logisticsType2InfoBean.getExpressName());
            NoNullUtils.setText(mBinding.tvExpressCode, "运单编号：" + logisticsType2InfoBean.getExpressCode());
            // The receive-time row is visible only when getReceiveTime() is non-empty by
            // NoNullUtils.isEmpty; the text on the next line is set either way.
            NoNullUtils.setVisible(mBinding.layoutExpressReceiveTime, !NoNullUtils.isEmpty(logisticsType2InfoBean.getReceiveTime()));
            NoNullUtils.setText(mBinding.tvExpressReceiveTime, logisticsType2InfoBean.getReceiveTime());
            mBinding.tvCopyExpressCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is read from the same bean at click time, copied as plain text
                    // labelled "expressCode", and confirmed with a toast.
                    ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("expressCode", logisticsType2InfoBean.getExpressCode()));
                    toast("已复制");
                }
            });
        }
        // The adapter takes a list, so the single optional track is wrapped: a null track gives an
        // empty list, otherwise the list has one row.
        List<LogisticsInfoBean> track = new ArrayList<>();
        if (logisticsInfoBean != null) {
            track.add(logisticsInfoBean);
        }
        // The two visibilities are complementary; with "key-bean" absent, for example,
        // recyclerView is hidden and tvNoData shows.
        NoNullUtils.setVisible(mBinding.recyclerView, !track.isEmpty());
        NoNullUtils.setVisible(mBinding.tvNoData, track.isEmpty());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each row reuses the item_aftermarket_progress_child layout, with the track's content in
        // statusTV and its time in timeTV.
        mBinding.recyclerView.setAdapter(new CommonAdapter<LogisticsInfoBean>(mActivity, R.layout.item_aftermarket_progress_child, track) {
            @Override
            public void convert(ViewHolder holder, LogisticsInfoBean bean) {
                holder.setText(R.id.statusTV, bean.getContent());
                holder.setText(R.id.timeTV, bean.getTime());
            }
        });
    }
}
