/*
 * Builds a category tab with three fixed shortcut entries, a grid of goods categories and a grid
 * of brands, each of which opens a product list. initSuccessView sets up both three-column grids
 * and the swipe refresh, then calls loadData. loadData sends the goods and brand requests side by
 * side, and each result updates its own list, adapter and section visibility on the main thread.
 * Both callbacks of both requests stop the refresh spinner, so a pull-to-refresh ends as soon as
 * the first of the two requests finishes. onReloadData and the pull gesture rerun both requests.
 */
package cn.com.jalmevan.transaction.category;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.BrandCategoryBean;
import cn.com.jalmevan.transaction.model.BrandCategoryListData;
import cn.com.jalmevan.transaction.model.GoodsCategoryBean;
import cn.com.jalmevan.transaction.order.AppBrandCategoryAdapter;
import cn.com.jalmevan.transaction.order.AppGoodsCategoryAdapter;
import cn.com.jalmevan.transaction.product.ProductListFragment;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;
import cn.com.jalmevan.widget.toast.AlyToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryFragment extends BaseLoadingRxFragment {

    private RecyclerView mGoodsCategoryRV;

    private RecyclerView mBrandCategoryRV;

    private LinearLayout mGoodsCategoryLayout;

    private LinearLayout mBrandCategoryLayout;

    private AppGoodsCategoryAdapter goodsCategoryAdapter;

    private AppBrandCategoryAdapter brandCategoryAdapter;

    private CstSwipeRefreshLayout cstSwipeRefreshLayout;

    /**
     * Replaced by the list from each successful goods response rather than cleared and refilled.
     */
    private List<GoodsCategoryBean> goodsCategoryList = new ArrayList<>();

    /**
     * Replaced by the brand list from each successful non-null brand response.
     */
    private List<BrandCategoryBean> brandCategoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.fragment_app_category_tab;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        cstSwipeRefreshLayout = findViewById(R.id.swipe_fresh_layout);
        // The refresh spinner's colours come from a shared constant.
        cstSwipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        mGoodsCategoryRV = findViewById(R.id.rv_goods_category);
        mGoodsCategoryLayout = findViewById(R.id.layout_goods_category);
        mBrandCategoryRV = findViewById(R.id.rv_brand_category);
        mBrandCategoryLayout = findViewById(R.id.layout_brand_category);
        mGoodsCategoryRV.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBrandCategoryRV.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The adapters start on the empty field lists, so the grids can be attached before any
        // data arrives.
        goodsCategoryAdapter = new AppGoodsCategoryAdapter(mActivity, goodsCategoryList);
        brandCategoryAdapter = new AppBrandCategoryAdapter(mActivity, brandCategoryList);
        mGoodsCategoryRV.setAdapter(goodsCategoryAdapter);
        mBrandCategoryRV.setAdapter(brandCategoryAdapter);
        // Pulling down reruns both category requests.
        cstSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        findViewById(R.id.tv_all_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument selects the list type: all, newest and hot use no id; the
                // category and brand types below pass a goods category id or a brand id as a string.
                JumpTransactionUtils.toProductList(mActivity, ProductListFragment.TYPE_ALL, null, "全部商品");
            }
        });
        findViewById(R.id.tv_new_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTransactionUtils.toProductList(mActivity, ProductListFragment.TYPE_NEW_GOODS, null, "最新商品");
            }
        });
        findViewById(R.id.tv_hot_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the display text passed along with the list type.
                JumpTransactionUtils.toProductList(mActivity, ProductListFragment.TYPE_HOT_GOODS, null, "掌柜爱买");
            }
        });
        goodsCategoryAdapter.setOnItemClickListener(new OnItemClickListener<GoodsCategoryBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodsCategoryBean category, int position) {
                // The numeric category id becomes a string by concatenating it with an empty
                // string; the brand click below does the same with the brand id.
                JumpTransactionUtils.toProductList(mActivity, ProductListFragment.TYPE_CATEGORY, category.getId() + "", category.getName());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, GoodsCategoryBean o, int position) {
                return false;
            }
        });
        brandCategoryAdapter.setOnItemClickListener(new OnItemClickListener<BrandCategoryBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, BrandCategoryBean brand, int position) {
                JumpTransactionUtils.toProductList(mActivity, ProductListFragment.TYPE_BRAND, brand.getBrandId() + "", brand.getBrandName());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, BrandCategoryBean o, int position) {
                return false;
            }
        });
        // The first load runs only after the adapters and listeners exist, because the callbacks
        // write to those views.
        loadData();
    }

    private void loadData() {
        RequestUtils.getGoodsCategory(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onSuccess(List<GoodsCategoryBean> beans) {
                        // Either response alone switches from the loading view to the success
                        // view.
                        showSuccessView();
                        // The field is pointed at the response list before that list is handed to
                        // the adapter.
                        goodsCategoryList = beans;
                        goodsCategoryAdapter.setDatas(goodsCategoryList);
                        // The goods section is shown on any success, even for an empty list,
                        // unlike the brand section, which hides when its list is empty.
                        mGoodsCategoryLayout.setVisibility(View.VISIBLE);
                        stopRefresh();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // A default-code error keeps the section visible without a message, a
                        // no-data error hides it, and any other error shows a toast and leaves the
                        // visibility as it was.
                        if (NoNullUtils.isEqule(e.getErrCode(), ResultException.ERR_DEFAULT)) {
                            mGoodsCategoryLayout.setVisibility(View.VISIBLE);
                        } else if (NoNullUtils.isEqule(e.getErrCode(), ResultException.ERR_NO_DATA)) {

                            mGoodsCategoryLayout.setVisibility(View.GONE);
                        } else {
                            AlyToast.show(e.toResultMsg().getMessage());
                        }
                        stopRefresh();
                    }
                });
        RequestUtils.getbrandCategorys(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<BrandCategoryListData>() {
                    @Override
                    public void onSuccess(BrandCategoryListData bean) {
                        showSuccessView();
                        // A null body hides the brand section; otherwise it shows only when the
                        // list has entries, so an empty list gives GONE.
                        if (bean != null) {
                            brandCategoryList = bean.getList();
                            brandCategoryAdapter.setDatas(brandCategoryList);
                            mBrandCategoryLayout.setVisibility(NoNullUtils.isEmptyOrNull(brandCategoryList) ? View.GONE : View.VISIBLE);
                        } else {
                            mBrandCategoryLayout.setVisibility(View.GONE);
                        }
                        stopRefresh();
                    }

                    @Override
                    public void onErr(ResultException e) {
                        // Unlike the goods request, a brand error never changes section
                        // visibility; only errors other than the default code show a toast.
                        if (!NoNullUtils.isEqule(e.getErrCode(), ResultException.ERR_DEFAULT)) {
                            AlyToast.show(e.toResultMsg().getMessage());
                        }
                        stopRefresh();
                    }
                });
    }

    /**
     * Called from every success and error path of both requests.
     */
    private void stopRefresh() {
        cstSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onReloadData() {
        loadData();
    }
}
