package cn.com.jalmevan.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.product.ProductListAdapter;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.transaction.utils.TakeoutSavaHistoryUtil;
import cn.com.jalmevan.transaction.view.CstSearchView;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.SoftInputUtils;
import cn.com.jalmevan.widget.flowviewgroup.FlowSimpleAdapter;
import cn.com.jalmevan.widget.flowviewgroup.FlowViewGroup;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Single;

import java.util.List;

/**
 * Product search screen. The search history is shown until a search runs, then the paged results
 * are shown. Nothing loads automatically.
 */
@Route(path = "/transaction/productSearch")
public class SearchProductFragment extends BasePullRecyclerViewRxFragment<GoodsCollectListData, GoodsDetailBeanEntity> {

    protected CstSearchView mSearchView;
    protected String mSearchKey;
    private LinearLayout layoutHistory;
    private FlowViewGroup flowViewGroup;
    private ProductListAdapter mAdapter;
    private FlowSimpleAdapter<String> flowSimpleAdapter;
    private ImageView imgDelete;
    private TextView noHistoryHint;
    private CstSwipeRefreshLayout pull_resylerview_srf;

    @Override
    protected int getLayoutId() {
        return R.layout.search_product_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imgDelete = findViewById(R.id.imgDelete);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After clearing, the history is read back rather than assumed empty, so the empty
                // hint follows what is actually stored.
                TakeoutSavaHistoryUtil.clearSearchHistory(mActivity);
                List<String> list = TakeoutSavaHistoryUtil.getSearchHistory(mActivity);
                if (NoNullUtils.isEmptyOrNull(list)) {
                    noHistoryHint.setVisibility(View.VISIBLE);
                } else {
                    noHistoryHint.setVisibility(View.GONE);
                }
                flowSimpleAdapter.setDatas(list);
                flowViewGroup.updateUI();
            }
        });

        pull_resylerview_srf = findViewById(R.id.pull_resylerview_srf);
        // Results stay hidden until the first search; onRefresh shows them and onClear hides them
        // again.
        pull_resylerview_srf.setVisibility(View.GONE);

        layoutHistory = findViewById(R.id.layoutHistory);
        flowViewGroup = findViewById(R.id.searchTag);
        noHistoryHint = findViewById(R.id.tv_no_data);

        flowSimpleAdapter = new FlowSimpleAdapter<String>(TakeoutSavaHistoryUtil.getSearchHistory(mActivity), mActivity, R.layout.takeout_search_tag) {
            @Override
            public void onBindView(ViewGroup parent, View itemView, final String data, int pos) {
                final TextView tag = itemView.findViewById(R.id.tvTag);
                tag.setText(data);

                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a history tag fills the search box with it and runs that search.
                        mSearchKey = tag.getText().toString();
                        mSearchView.setText(mSearchKey);
                        onRefresh();
                    }
                });
            }
        };
        flowViewGroup.setAdapter(flowSimpleAdapter);

    }

    @Override
    public void initToolBar() {
        // mSearchView is only created when topBanner exists. The delayed task below uses it
        // regardless, so it must not be null by then.
        if (topBanner != null) {
            mSearchView = new CstSearchView(getActivity());
            mSearchView.setClearButtonImage(R.drawable.takeout_icon_search_delete);
            mSearchView.setLayoutBackground(R.drawable.bbs_gray_radius_50_bg);
            topBanner.setCustomedTopBanner(mSearchView);
            mSearchView.setISearchListener(new CstSearchView.ISearchListener() {
                @Override
                public void onClear() {
                    mSearchKey = "";
                    layoutHistory.setVisibility(View.VISIBLE);
                    flowViewGroup.setVisibility(View.VISIBLE);
                    pull_resylerview_srf.setVisibility(View.GONE);
                    SoftInputUtils.openSoftInput(mActivity);
                }

                @Override
                public void onSearch(String str) {
                    SoftInputUtils.closedSoftInput(mActivity);
                    // An empty query only shows a hint toast; mSearchKey keeps its previous value
                    // and no request is made.
                    if (!TextUtils.isEmpty(str)) {
                        mSearchKey = str;
                        onRefresh();
                    } else {
                        AlyToast.show("请输入搜索内容~");
                    }
                }

                @Override
                public void onCancle() {
                    SoftInputUtils.closedSoftInput(mActivity);
                    finishFragment();
                }
            });

            mSearchView.setHint("搜索名称");
        }


        // Runs 500 ms after setup: focus goes to the search field while the soft keyboard is
        // closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSearchView.getEditText().requestFocus();
                SoftInputUtils.closedSoftInput(mActivity);
            }
        }, 500);

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public Class<GoodsCollectListData> getDataClass() {
        return GoodsCollectListData.class;
    }

    @Override
    public OnRecyclerViewItemClickListener<GoodsDetailBeanEntity> getOnItemClickListener() {
        return new OnRecyclerViewItemClickListener<GoodsDetailBeanEntity>() {
            @Override
            public void onClick(int position, GoodsDetailBeanEntity goodsDetailBean) {
                FRouter.getInstance().build("/transaction/productDetail").withString("key-string", goodsDetailBean.getStoreCode()).withLong("key-long", goodsDetailBean.getGdCode()).navigation(mActivity);
            }
        };
    }

    @Override
    public BaseRecyclerViewAdapter<GoodsDetailBeanEntity> getAdapter() {
        // The adapter is built over the base class's list, so loaded pages appear in it.
        mAdapter = new ProductListAdapter(mActivity, list);
        return mAdapter;
    }

    @Override
    public boolean isPullDown() {
        return true;
    }

    @Override
    public boolean isPullUp() {
        return true;
    }

    /**
     * Returns false so no request goes out with a null key when the screen opens; the first load
     * comes from onRefresh after a search.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * Every search or refresh saves the current key to history, reloads the history views, then
     * switches the screen to results. Pulling to refresh therefore saves the same key again.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        SoftInputUtils.closedSoftInput(mActivity);
        TakeoutSavaHistoryUtil.saveTakeoutSearchHistory(mActivity, mSearchKey);
        List<String> list = TakeoutSavaHistoryUtil.getSearchHistory(mActivity);

        flowSimpleAdapter.setDatas(list);
        if (NoNullUtils.isEmptyOrNull(list)) {
            noHistoryHint.setVisibility(View.VISIBLE);
        } else {
            noHistoryHint.setVisibility(View.GONE);
        }
        flowViewGroup.updateUI();

        layoutHistory.setVisibility(View.GONE);
        flowViewGroup.setVisibility(View.GONE);
        pull_resylerview_srf.setVisibility(View.VISIBLE);
    }

    @Override
    public Single<GoodsCollectListData> getRequestSingle(int pageNo, int pageSize, String nt) {
        // Pages are requested by keyword using the current mSearchKey, so paging after a new
        // search uses the new key.
        return RequestUtils.getGoodsListByKey(Constant.loginToken, mSearchKey, pageNo, pageSize);
    }

}
