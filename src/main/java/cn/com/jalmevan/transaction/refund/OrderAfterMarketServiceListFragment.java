/*
 * Lists the after-sales service orders for one order and SKU, and opens the detail screen for the
 * row that is tapped. The ids come from the arguments in onCreate, and getData loads the list with
 * the login token once the success view is set up, or on reload. The fragment registers with
 * EventBus in onCreate and unregisters in onDestroy. While registered, an
 * OrderDetailStatusChangeEvent, such as the one the detail screen posts after a cancel, reloads
 * the list and passes a sticky OrderStatusChangeEvent on to other screens.
 */
package cn.com.jalmevan.transaction.refund;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentAfterMarketServiceListlBinding;
import cn.com.jalmevan.transaction.model.AfterMarketDetailBean;
import cn.com.jalmevan.transaction.other.OrderDetailStatusChangeEvent;
import cn.com.jalmevan.transaction.other.OrderStatusChangeEvent;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/transaction/oderAftermarketServiceList")
public class OrderAfterMarketServiceListFragment extends BaseBindingLoadingRxFragment<FragmentAfterMarketServiceListlBinding> {

    /**
     * Starts with an empty list in initSuccessView; each successful load replaces its rows.
     */
    private CommonAdapter commonAdapter;
    private String orderId;
    private String skuId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "key-id" holds the order id and "key-string" holds the SKU id; both go unchanged into
        // the list request.
        orderId = bundle.getString("key-id");
        skuId = bundle.getString("key-string");
        // Registration has to be in place before a detail screen posts its change event, and it is
        // paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        setCenter("服务单列表");
        setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });
    }

    @Override
    protected int getBindingLayoutId() {
        return R.layout.fragment_after_market_service_listl;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(commonAdapter = new CommonAdapter<AfterMarketDetailBean>(mActivity, R.layout.item_service_one_more_child, new ArrayList()) {
            @Override
            public void convert(ViewHolder holder, AfterMarketDetailBean serviceOrderBean) {
                // Rows are numbered by position, not by service id: the first row reads "服务单1" and
                // the second "服务单2".
                holder.setText(R.id.tv_name, "服务单" + (holder.getAdapterPosition() + 1));
                int status = serviceOrderBean.getStatus();
                // Statuses 0, 1 and 4 all show as in progress ("售后中"), 2 as cancelled, 3 as
                // completed, and any other value as "未知".
                if (status == 0 || status == 1) {
                    holder.setText(R.id.tv_status, "售后中");
                } else if (status == 2) {
                    holder.setText(R.id.tv_status, "已取消");
                } else if (status == 3) {
                    holder.setText(R.id.tv_status, "售后完成");
                } else if (status == 4) {
                    holder.setText(R.id.tv_status, "售后中");
                } else {
                    holder.setText(R.id.tv_status, "未知");
                }
                holder.setText(R.id.tv_service_code, serviceOrderBean.getAfsServiceId() + "");
                holder.setText(R.id.tv_create_time, serviceOrderBean.getAfsApplyTime());
            }
        });
        commonAdapter.setOnItemClickListener(new OnItemClickListener<AfterMarketDetailBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AfterMarketDetailBean bean, int position) {
                // The service id is passed as a string; the detail screen reads it back from
                // "key-string".
                JumpTransactionUtils.toOrderAfterMarketDetailFragment(mActivity, "" + bean.getAfsServiceId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, AfterMarketDetailBean bean, int position) {
                return false;
            }
        });
        onReloadData();
    }

    @Override
    public void onReloadData() {
        getData();
    }

    private void getData() {
        // The login token is sent with the order and SKU ids. Loading, error and success handling
        // match the detail screen's request.
        RequestUtils.getCanAfterMarketServiceList(Constant.getLoginToken(), orderId, skuId).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<List<AfterMarketDetailBean>>() {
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
            public void onSuccess(List<AfterMarketDetailBean> beans) {
                showSuccessView();
                // Replacing the rows re-runs convert, so the position-based numbering is worked
                // out again.
                commonAdapter.setDatas(beans);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailStatusChangeEvent event) {
        onReloadData();
        EventBus.getDefault().postSticky(new OrderStatusChangeEvent());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
