/*
 * Shows a category list next to an embedded product list and lets the user choose a category and a
 * sort order that the product list is refreshed with. Each category row or sort control writes the
 * shared fields cstSelectId, type and sortRule, redraws the affected views and then calls
 * productListFragment.refresh with all three values. The rows come from two requests run one after
 * the other: goods categories first, then brand categories, each appended to categoryBeanList on
 * the main thread. A price-sort panel is shown and hidden with alpha fades, and almost every
 * selection closes it.
 */
package cn.com.jalmevan.transaction.category;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseBindingLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.databinding.FragmentAppCategoryTabNewBinding;
import cn.com.jalmevan.transaction.model.BrandCategoryBean;
import cn.com.jalmevan.transaction.model.BrandCategoryListData;
import cn.com.jalmevan.transaction.model.GoodsCategoryBean;
import cn.com.jalmevan.transaction.model.IndexCategoryBean;
import cn.com.jalmevan.transaction.product.ProductListFragment;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.DevUtils;
import cn.com.jalmevan.utils.NoNullUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs onCreate to run before initSuccessView, since every click handler set up there calls
 * refresh on productListFragment.
 */
public class AppCategoryNewFragment extends BaseBindingLoadingRxFragment<FragmentAppCategoryTabNewBinding> {
    /**
     * Created in onCreate, so it exists before any category or sort handler can call its refresh
     * method.
     */
    private ProductListFragment productListFragment;
    private CategoryAdapter categoryAdapter;
    /**
     * Handed to the adapter and then changed in place by loadCategoryData and the two response
     * handlers, with notifyDataSetChanged called after each change.
     */
    private List<IndexCategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * The id of the chosen row. It starts at -1 and type starts at 0, the same values given to the
     * first row built in loadCategoryData.
     */
    private int cstSelectId = -1;
    /**
     * The type of the chosen row: 0 for the first row, 1 for goods categories and 2 for brands, as
     * set in loadCategoryData and the two format methods.
     */
    private int type = 0;
    private int sortRule = 0;
    private LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here and not in initSuccessView, so the same product list instance is the one
        // every handler refreshes.
        productListFragment = new ProductListFragment(true);
        replace(R.id.fragment_replace, productListFragment);
    }

    @Override
    protected View getSuccessLayoutByView(FrameLayout frameLayout) {
        mBinding = DataBindingUtil.inflate(mInflater,
                R.layout.fragment_app_category_tab_new, frameLayout, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        // Pads the root by the status bar height so the content starts below the status bar.
        mBinding.layoutRoot.setPadding(0, DevUtils.getStatusBarHeight(), 0, 0);
        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(mActivity));
        categoryAdapter = new CategoryAdapter(mActivity, categoryBeanList);
        mBinding.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new OnItemClickListener<IndexCategoryBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, IndexCategoryBean category, int position) {

                // Both id and type are stored, because convert highlights a row only when both
                // match.
                cstSelectId = category.getId();
                type = category.getType();
                // Rebinds every row so convert can drop the old highlight and draw the new one.
                categoryAdapter.notifyDataSetChanged();
                // The current sortRule is passed along, so changing category keeps the chosen sort
                // order.
                productListFragment.refresh(type, cstSelectId, sortRule);
                fadeOut(mBinding.layoutPriceSort);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, IndexCategoryBean o, int position) {
                return false;
            }
        });

        mBinding.layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/productSearch").navigation(mActivity);
            }
        });
        mBinding.tvSellCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active option a second time returns to the default. For example,
                // with sortRule at 100 a tap sets 0; with sortRule at 1 a tap sets 100.
                if (sortRule != 100) {
                    sortRule = 100;
                    updateRuleView();
                } else {
                    sortRule = 0;
                    updateRuleView();
                }

                // Called in both branches so the product list always matches the new sortRule. The
                // fadeOut after it closes the price panel if it is open.
                productListFragment.refresh(type, cstSelectId, sortRule);
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        mBinding.tvSellNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the sales count option, using 1: from 1 it goes to 0, from any
                // other value to 1.
                if (sortRule != 1) {
                    sortRule = 1;
                    updateRuleView();
                } else {
                    sortRule = 0;
                    updateRuleView();
                }
                productListFragment.refresh(type, cstSelectId, sortRule);
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        mBinding.tvSellHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle using 2: from 2 it goes to 0, from any other value to 2.
                if (sortRule != 2) {
                    sortRule = 2;
                    updateRuleView();
                } else {
                    sortRule = 0;
                    updateRuleView();
                }
                productListFragment.refresh(type, cstSelectId, sortRule);
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        // Only opens or closes the price panel. sortRule does not change until a row inside the
        // panel is tapped.
        mBinding.tvPriceRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.layoutPriceSort.getVisibility() == View.VISIBLE) {
                    fadeOut(mBinding.layoutPriceSort);
                } else {
                    fadeIn(mBinding.layoutPriceSort);
                }
            }
        });

        // Tapping the space around the panel rows closes the panel without changing the sort.
        mBinding.tvsortSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        // Unlike the top options, the panel rows set their value directly and do not toggle, so
        // tapping price high to low twice keeps 3.
        mBinding.tvSortDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortRule = 0;
                productListFragment.refresh(type, cstSelectId, sortRule);
                updateRuleView();
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        mBinding.tvsortPriceHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortRule = 3;
                productListFragment.refresh(type, cstSelectId, sortRule);
                updateRuleView();
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        mBinding.tvsortPriceLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortRule = 4;
                productListFragment.refresh(type, cstSelectId, sortRule);
                updateRuleView();
                fadeOut(mBinding.layoutPriceSort);
            }
        });
        // Runs before any click so the labels and the check mark match the starting sortRule of 0.
        updateRuleView();
        // Starts the category requests. The first row is added at once, before any response
        // arrives.
        loadCategoryData();
    }

    /**
     * Does nothing when the view is already VISIBLE. A view that is INVISIBLE or GONE fades in
     * from alpha 0.
     */
    private void fadeIn(final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        //  开始动画。传入的参数会根据数组的长度决定变换的方式，如果为2，就从0%--->100%，如果是3，就是0%-->50%-->100%
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{0.0f, 1f});
        //  动画执行的时长
        fadeIn.setDuration(300);

        //  动画执行开始之前先设置可见
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is made visible when the animation starts. Without this a GONE view
                // would stay hidden while its alpha rose.
                view.setVisibility(View.VISIBLE);
            }
        });
        //  执行淡入淡出动画
        fadeIn.start();
    }


    /**
     * Returns early when the view is GONE. This matters because almost every sort and category
     * click calls fadeOut while the panel is already closed.
     */
    private void fadeOut(final View view) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        //  开始动画。传入的参数会根据数组的长度决定变换的方式，如果为2，就从0%--->100%，如果是3，就是0%-->50%-->100%
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{1f, 0.0f});
        //  动画执行的时长
        fadeOut.setDuration(300);
        //  设置动画执行完成之后，隐藏布局
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Visibility is set to GONE only at the end, so the fade stays on screen. Until
                // then the panel can still receive taps.
                view.setVisibility(View.GONE);
            }
        });
        //  执行淡入淡出动画
        fadeOut.start();
    }


    /**
     * Builds the rows in a fixed order: the first row with type 0 and id -1, then the goods
     * categories, then the brands. For example, 3 goods categories and 2 brands give 6 rows.
     */
    private void loadCategoryData() {
        // The list starts again from empty, so a second call (onReloadData) shows each row once.
        showSuccessView();
        categoryBeanList.clear();
        categoryBeanList.add(new IndexCategoryBean(0, -1, "全部"));
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the list and adapter are changed.
        RequestUtils.getGoodsCategory(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<List<GoodsCategoryBean>>() {
                    @Override
                    public void onErr(ResultException ex) {
                        // The brand request is started even when the goods request fails, so brand
                        // rows can still appear after the first row.
                        loadBrandCategoryData();
                    }

                    @Override
                    public void onSuccess(List<GoodsCategoryBean> goodsCategories) {
                        categoryBeanList.addAll(formatGoodsCategories(goodsCategories));
                        categoryAdapter.notifyDataSetChanged();
                        // Started only after the goods rows have been appended, so brand rows
                        // always come after goods rows in the list.
                        loadBrandCategoryData();
                    }
                });
    }

    private void loadBrandCategoryData() {
        // The last step of the load. Nothing is started after it.
        RequestUtils.getbrandCategorys(Constant.loginToken)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<BrandCategoryListData>() {
                    @Override
                    public void onErr(ResultException ex) {
                    }

                    @Override
                    public void onSuccess(BrandCategoryListData brandCategoryListData) {
                        // Appends brand rows after the rows already in the list, then redraws.
                        categoryBeanList.addAll(formatBrandCategories(brandCategoryListData));
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns an empty list for a null or empty input. Otherwise it turns each goods category into
     * a type 1 row with that category's id and name, keeping their order.
     */
    private List<IndexCategoryBean> formatGoodsCategories(List<GoodsCategoryBean> goodsCategories) {

        List<IndexCategoryBean> mList = new ArrayList<>();

        if (!NoNullUtils.isEmptyOrNull(goodsCategories)) {
            for (int i = 0; i < goodsCategories.size(); i++) {
                GoodsCategoryBean goodsCategoryBean = goodsCategories.get(i);
                mList.add(new IndexCategoryBean(1, goodsCategoryBean.getId(), goodsCategoryBean.getName()));
            }
        }

        return mList;
    }


    /**
     * Checks only the inner list for null or empty. Each brand becomes a type 2 row built from its
     * brand id and brand name.
     */
    private List<IndexCategoryBean> formatBrandCategories(BrandCategoryListData brandCategoryListData) {
        List<IndexCategoryBean> mList = new ArrayList<>();
        if (!NoNullUtils.isEmptyOrNull(brandCategoryListData.getList())) {
            List<BrandCategoryBean> list = brandCategoryListData.getList();
            for (int i = 0; i < list.size(); i++) {
                BrandCategoryBean brandCategoryBean = list.get(i);
                mList.add(new IndexCategoryBean(2, brandCategoryBean.getBrandId(), brandCategoryBean.getBrandName()));
            }
        }
        return mList;
    }


    /**
     * An inner class, because convert reads the fragment's cstSelectId and type fields to decide
     * which row is highlighted.
     */
    public class CategoryAdapter extends CommonAdapter<IndexCategoryBean> {

        public CategoryAdapter(Context context, List<IndexCategoryBean> datas) {
            super(context, R.layout.item_app_category, datas);
        }

        @Override
        public void convert(ViewHolder holder, IndexCategoryBean bean) {
            // Each bind resets the row background and then sets the indicator and the layout_bg
            // color in both branches. A rebound row therefore never keeps a highlight left over
            // from the row it showed before.
            holder.getItemView().setBackgroundResource(R.color.transparent);
            holder.setText(R.id.tv_name, bean.getName());

            // Selection is decided by id and type, so a goods category and a brand that share an
            // id are told apart.
            if (cstSelectId == bean.getId() && type == bean.getType()) {
                holder.setVisible(R.id.view_selected, true);
                // The selected row gets an opaque white background and a visible indicator. Every
                // other row gets a fully transparent background.
                holder.setBackgroundColor(R.id.layout_bg, 0xffffffff);
            } else {
                holder.setVisible(R.id.view_selected, false);
                holder.setBackgroundColor(R.id.layout_bg, 0x00000000);
            }

        }
    }

    @Override
    protected boolean inflateSuccessViewById() {
        return false;
    }

    @Override
    public void onReloadData() {
        // Runs the whole load again. The list is emptied first, so rows are not duplicated.
        loadCategoryData();
    }


    // sortRule: 0 default, 1 newest, 2 hot, 100 sales count, 3 price high to low, 4 price low to high
    public void updateRuleView() {
        // Every branch sets the color of each label, so the last chosen option never stays
        // highlighted. A sortRule outside 0, 1, 2, 3, 4 and 100 leaves all views as they were.
        if (sortRule == 0) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#7E91A8"));
            // Only the default rule and the two price rules place the check mark on a panel row,
            // on the row that matches the rule.
            NoNullUtils.setTextViewDrawableRight(mActivity, mBinding.tvSortDefault, R.drawable.icon_check_dui);
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#2A82E4"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#383838"));
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceHighToLow);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceLowToHigh);

        } else if (sortRule == 1) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#0875F9"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#383838"));

            // Clears the check marks from all three panel rows, since the chosen option is outside
            // the panel.
            NoNullUtils.removeTextViewDrawable(mBinding.tvSortDefault);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceHighToLow);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceLowToHigh);


        } else if (sortRule == 2) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#0875F9"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#383838"));

            NoNullUtils.removeTextViewDrawable(mBinding.tvSortDefault);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceHighToLow);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceLowToHigh);

        } else if (sortRule == 100) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#0875F9"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#383838"));
            NoNullUtils.removeTextViewDrawable(mBinding.tvSortDefault);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceHighToLow);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceLowToHigh);

        } else if (sortRule == 3) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#7E91A8"));
            // Both price rules, 3 and 4, highlight the same price label. Only the panel row with
            // the check mark shows which direction is chosen.
            mBinding.tvPrice.setTextColor(Color.parseColor("#0875F9"));
            NoNullUtils.setTextViewDrawableRight(mActivity, mBinding.tvsortPriceHighToLow, R.drawable.icon_check_dui);
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#2A82E4"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#383838"));
            NoNullUtils.removeTextViewDrawable(mBinding.tvSortDefault);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceLowToHigh);


        } else if (sortRule == 4) {
            mBinding.tvSellNew.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellHot.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvSellCount.setTextColor(Color.parseColor("#7E91A8"));
            mBinding.tvPrice.setTextColor(Color.parseColor("#0875F9"));
            // Puts the check mark on the low to high row. The following lines clear it from the
            // other two rows.
            NoNullUtils.setTextViewDrawableRight(mActivity, mBinding.tvsortPriceLowToHigh, R.drawable.icon_check_dui);
            mBinding.tvSortDefault.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceHighToLow.setTextColor(Color.parseColor("#383838"));
            mBinding.tvsortPriceLowToHigh.setTextColor(Color.parseColor("#2A82E4"));
            NoNullUtils.removeTextViewDrawable(mBinding.tvSortDefault);
            NoNullUtils.removeTextViewDrawable(mBinding.tvsortPriceHighToLow);

        }
    }

}
