/*
 * Builds a home screen whose header (top bar, search box, banner, activity grid) scrolls above a
 * tabbed pager of product lists, all inside a pull-to-refresh layout. HomePresenter and
 * MessagePresenter fetch data and call back into the view methods here, and each data callback
 * shows the content view, stops the refresh spinner and binds its result. Tabs drive the pages:
 * bindTabs copies categories into categoryBeanList, initChildFragment rebuilds mFragmentList from
 * it, and MyFragmentAdapter reads both lists for pages and titles. HeaderViewPager must always
 * hold the current page as its scrollable container, so that is reset on every page change and
 * every rebuild, while its scroll callback fades the top bar and slides the search box.
 */
package cn.com.jalmevan.transaction;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.common.utils.AppMsgJumpUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.transaction.contract.HomeContract;
import cn.com.jalmevan.transaction.contract.HomePresenter;
import cn.com.jalmevan.transaction.contract.MessageContract;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.model.ArticleBean;
import cn.com.jalmevan.transaction.model.BallActivityBean;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.StrategyBean;
import cn.com.jalmevan.transaction.view.JellyBannerView;
import cn.com.jalmevan.utils.DevUtils;
import cn.com.jalmevan.utils.DisplayUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.LogUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;
import cn.com.jalmevan.widget.headerviewpager.HeaderScrollHelper;
import cn.com.jalmevan.widget.headerviewpager.HeaderViewPager;
import cn.com.jalmevan.widget.headerviewpager.PagerSlidingTabStrip;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both the home and message contracts, so one instance receives banner,
 * activity, tab and unread-count callbacks.
 */
public class HomeNewFragment extends BaseLoadingRxFragment implements HomeContract.IView, MessageContract.IView {
    private CstSwipeRefreshLayout mCstSwipeRefreshLayout;
    private MessagePresenter messagePresenter;
    private HomePresenter homePresenter;
    /**
     * One page per category, or a single placeholder when there are none; every entry is cast to
     * HeaderScrollHelper.ScrollableContainer, so each page type must implement it.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Categories in the same order as mFragmentList when non-empty; also the source of tab titles.
     */
    private List<HomeCategoryBean> categoryBeanList = new ArrayList<>();
    private ViewPager mViewPager;
    private RecyclerView ballRecylerview;

    private JellyBannerView adBannerView;
    private FrameLayout bannerLayout;
    private HeaderViewPager scrollableLayout;
    private RelativeLayout topLayout;
    private ImageView messageIV;
    private LinearLayout topSearchLayout;
    private PagerSlidingTabStrip tabs;
    /**
     * Last selected page index, reused after a rebuild so the header keeps tracking the same page
     * when it still exists.
     */
    private int currentTabPosition = 0;
    private int scrollMax = 0;
    /**
     * Optional receiver set by the host; unread counts are dropped while it is null.
     */
    private MessageNumLisenter messageNumLisenter;
    private MyFragmentAdapter myFragmentAdapter;
    private ImageView topSearchIconIV;

    /**
     * Scroll offset over which the top bar fades in and the search box moves up; beyond it the
     * header uses its fully collapsed look.
     */
    private static final int alphaDistance = 200;

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.home_new_fragment;
    }

    /**
     * Wires every view, fires the first requests and then calls loadData, so the first results can
     * arrive before this method returns its listeners' work.
     */
    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        topLayout = findViewById(R.id.cst_top_layout);
        // Pads the bar by the status bar height so its content sits below the status bar.
        topLayout.setPadding(0, DevUtils.getStatusBarHeight(), 0, 0);


        // The bar's height is only known after layout, so the listener waits for the first pass
        // and removes itself so it runs once.
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Offset the scrollable header by the height of the top bar
                topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (scrollableLayout != null) {
                    scrollableLayout.setTopOffset(topLayout.getHeight());
                }
            }
        });

        messageIV = findViewById(R.id.iv_index_message);

        messageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/messageList").navigation(mActivity);

            }
        });
        //顶部工具栏
        topSearchLayout = findViewById(R.id.layout_search);
        topSearchIconIV = findViewById(R.id.ivSearchIcon);
        topSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FRouter.getInstance().build("/transaction/productSearch").navigation(mActivity);
            }
        });
        mCstSwipeRefreshLayout = findViewById(R.id.cstSwipeRefreshLayout);
        mCstSwipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        mCstSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns loadData; the spinner stops in whichever of getBanner,
                // getBall, getTabs or onError is called first.
                loadData();
            }
        });
        scrollableLayout = findViewById(R.id.scrollableLayout);
        scrollableLayout.setSwipeRefreshLayout(mCstSwipeRefreshLayout);
        mViewPager = findViewById(R.id.feedVP);
        tabs = findViewById(R.id.tabs);
        myFragmentAdapter = new MyFragmentAdapter(mFragmentManager);

        mViewPager.setAdapter(myFragmentAdapter);
        // At this point categoryBeanList is still empty, so the pager starts with the single
        // placeholder page until getTabs delivers real categories.
        initChildFragment();
        tabs.setViewPagerAutoRefresh(mViewPager, true);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ignores a selection index that is past the current list, which can happen while
                // the pages are being rebuilt.
                if (position < mFragmentList.size()) {
                    // Hands header scrolling to the newly selected page's view so drags move the
                    // right list.
                    scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(position));
                    currentTabPosition = position;
                    View scrollableView = ((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(position)).getScrollableView();
                    if (scrollableView != null && scrollableView instanceof RecyclerView) {
                        RecyclerView scView = (RecyclerView) scrollableView;
                        // Each newly selected list is smoothly scrolled back to its first item.
                        scView.smoothScrollToPosition(0);
                    }

                }
            }
        });
        if (!NoNullUtils.isEmptyOrNull(mFragmentList)) {
            scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(0));
            mViewPager.setCurrentItem(0);
        }
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                scrollMax = maxY;
                //滑动标题栏处理

                int alpha;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topSearchLayout.getLayoutParams();
                // Past alphaDistance the bar is opaque, the search box is pinned at the q30 margin
                // with the bordered style, and the bar height is re-applied as the header's top
                // offset.
                if (currentY > alphaDistance) {
                    alpha = 255;
                    layoutParams.topMargin = DisplayUtils.getQToPx(R.dimen.q30);
                    if (scrollableLayout != null) {
                        scrollableLayout.setTopOffset(topLayout.getHeight());
                    }
                    topSearchLayout.setBackgroundResource(R.drawable.shape_bg_white_solid_round_100_bord_blue);
                    topSearchIconIV.setImageResource(R.drawable.icon_search_blue);
                } else {
                    //透明度发生改变
                    alpha = Math.min(255, currentY * 255 / alphaDistance);

                    // Move the search box up as the header scrolls
                    float q135 = DisplayUtils.getQToPx(R.dimen.q135);
                    int max = (int) q135;
                    // Move grows linearly with scroll: if q135 is 270 px and currentY is 100, move
                    // = 270 * 100 / 200 = 135 and alpha above = 100 * 255 / 200 = 127; multiplying
                    // before dividing keeps integer precision.
                    int move = Math.min(max, max * currentY / alphaDistance);

                    DisplayUtils.getQToPx(R.dimen.q150);

                    // The margin never drops below q30, so the box stops at the same place it is
                    // pinned to once fully collapsed.
                    layoutParams.topMargin = Math.max((int) q135 - move, DisplayUtils.getQToPx(R.dimen.q30));
                    // Between 150 and alphaDistance the box already switches to the bordered style
                    // while still moving.
                    if (currentY > 150) {
                        topSearchLayout.setBackgroundResource(R.drawable.shape_bg_white_solid_round_100_bord_blue);
                        topSearchIconIV.setImageResource(R.drawable.icon_search_blue);
                    } else {
                        topSearchLayout.setBackgroundResource(R.drawable.shape_bg_white_solid_round_100);
                        topSearchIconIV.setImageResource(R.drawable.icon_search_gray);
                    }

                }
                topSearchLayout.setLayoutParams(layoutParams);

                topLayout.setBackgroundColor(Color.WHITE);
                // The bar stays transparent until alpha exceeds 128, then its opacity climbs twice
                // as fast: alpha 130 (currentY 102) gives 4, alpha 200 gives 144, alpha 255 gives
                // 254.
                topLayout.setBackgroundColor(Color.argb((alpha > 128) ? (alpha - 128) * 2 : 0, 255, 255, 255));
                LogUtils.d("jelly-----", "currentY= " + currentY + ",maxY=" + maxY);
            }
        });
        ballRecylerview = findViewById(R.id.recylerview);
        homePresenter = new HomePresenter(this);
        messagePresenter = new MessagePresenter(this);
        // The first requests go out here, before loadData below sends its own set.
        messagePresenter.getMessageNum();
        homePresenter.getBanner(Constant.cityId);//banner
        homePresenter.getBallActivity(Constant.cityId);//活动
        // Strategy and notice are requested only at setup; loadData does not repeat them.
        homePresenter.getStrategy(Constant.cityId);//攻略
        homePresenter.getNotice();//公告
        adBannerView = findViewById(R.id.bannerView);
        bannerLayout = findViewById(R.id.layout_banner);
        adBannerView.setOnItemClickListener(new CstAutoSlideBaseView.OnItemClickListener<BannerBean>() {
            @Override
            public void onClickItem(int position, BannerBean focus) {
                // Banner taps dispatch on the business type, as a string, plus its jump data; null
                // entries are ignored.
                if (focus != null)
                    AppMsgJumpUtils.jumpTo(mActivity, focus.getBusinessType() + "", focus.getBusinessJumpData());

            }
        });
        // Also requests the tabs, whose callback replaces the placeholder page.
        loadData();
    }

    /**
     * Rebuilds all pages from categoryBeanList: each category gets a HomeTabChildProductFragment
     * with its id under "key-id", which that fragment reads in onCreate; with no categories a
     * single HomeChildEmptyFragment is added, so the list is never empty afterwards.
     */
    private void initChildFragment() {

        mFragmentList.clear();
        if (!NoNullUtils.isEmptyOrNull(categoryBeanList)) {
            for (HomeCategoryBean category : categoryBeanList) {
                Bundle bundle = new Bundle();
                bundle.putString("key-id", category.getId());
                mFragmentList.add(Fragment.instantiate(mActivity, HomeTabChildProductFragment.class.getName(), bundle));
            }
        } else {

            mFragmentList.add(Fragment.instantiate(mActivity, HomeChildEmptyFragment.class.getName(), null));
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every old page
        // and load the new instances.
        myFragmentAdapter.notifyDataSetChanged();
        // Keeps the header on the previous tab index when it still exists, otherwise falls back to
        // page 0; for example index 3 after categories shrink to two gives page 0.
        if (currentTabPosition < mFragmentList.size())
            scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(currentTabPosition));
        else scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(0));
        // Tabs appear only for real categories; INVISIBLE keeps their space in the layout so the
        // pager does not shift.
        if (!mFragmentList.isEmpty() && !(mFragmentList.get(0) instanceof HomeChildEmptyFragment)) {
            tabs.setVisibility(View.VISIBLE);
        } else {

            tabs.setVisibility(View.INVISIBLE);
        }


    }


    /**
     * Called by the base loading screen to retry; runs the same requests as pull-to-refresh.
     */
    @Override
    public void onReloadData() {
        loadData();
    }

    /**
     * Sends four independent requests (unread count, banner, activity grid, tabs); each callback
     * ends loading and refreshing on its own.
     */
    private void loadData() {
        messagePresenter.getMessageNum();
        homePresenter.getBanner(Constant.cityId);//banner
        homePresenter.getBallActivity(Constant.cityId);//活动

        homePresenter.getTabs();
    }

    @Override
    public void getBanner(List<BannerBean> homeBannerBeanList) {
        // The first response to arrive shows the content and stops the spinner even if others are
        // still pending.
        showSuccessView();
        stopRefresh();
        if (NoNullUtils.isEmptyOrNull(homeBannerBeanList)) {
            NoNullUtils.setVisible(bannerLayout, false);
        } else {
            NoNullUtils.setVisible(bannerLayout, true);
            // A single banner does not loop; looping is turned on only for two or more.
            if (homeBannerBeanList.size() == 1) {
                adBannerView.setLoop(false);
            } else {
                adBannerView.setLoop(true);

            }

        }
        // The banner view receives whatever came back, including an empty or null list, after the
        // layout's visibility is set.
        adBannerView.showAdBanner(homeBannerBeanList);
    }

    @Override
    public void getNotice(List<ArticleBean> noticeList) {

    }

    @Override
    public void getStrategy(List<StrategyBean> strategyBeanList) {

    }

    @Override
    public void getBall(List<BallActivityBean> ballActivityBeans) {
        showSuccessView();
        stopRefresh();
        bindActivity(ballActivityBeans);

    }

    /**
     * Any failed request still shows the content view and stops the spinner rather than an error
     * screen.
     */
    @Override
    public void onError() {
        showSuccessView();
        stopRefresh();
    }

    /**
     * A null list hides the grid and its companion view; any non-null list, even empty, shows them
     * in four columns with a new adapter per call.
     */
    private void bindActivity(List<BallActivityBean> ballActivityBeans) {
        if (ballActivityBeans != null) {
            NoNullUtils.setVisible(ballRecylerview, true);
            NoNullUtils.setVisible(findViewById(R.id.view), true);
            ballRecylerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
            ballRecylerview.setAdapter(new CommonAdapter<BallActivityBean>(mActivity, R.layout.item_home_activity, ballActivityBeans) {
                @Override
                public void convert(ViewHolder holder, final BallActivityBean ballActivityBean) {
                    holder.getConvertView().setBackgroundResource(R.color.transparent);
                    holder.setText(R.id.text, ballActivityBean.getName());
                    LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.img), ballActivityBean.getIcon());
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ballActivityBean != null)

                                AppMsgJumpUtils.jumpTo(mActivity, ballActivityBean.getBusinessType() + "", ballActivityBean.getBusinessJumpData());
                        }
                    });
                }
            });
        } else {
            NoNullUtils.setVisible(ballRecylerview, false);
            NoNullUtils.setVisible(findViewById(R.id.view), false);
        }
    }

    /**
     * A null result clears every category, leaving only the placeholder page after the rebuild.
     */
    private void bindTabs(List<HomeCategoryBean> categoryBeans) {
        categoryBeanList.clear();
        if (categoryBeans != null) {
            categoryBeanList.clear();
            categoryBeanList.addAll(categoryBeans);

        }
        initChildFragment();

    }

    @Override
    public void getTabs(List<HomeCategoryBean> tabList) {
        showSuccessView();
        stopRefresh();
        bindTabs(tabList);
    }

    @Override
    public void getMessageNum(int num) {
        if (messageNumLisenter != null) {
            messageNumLisenter.getNum(num);
        }
    }

    public void setMessageNumLisenter(MessageNumLisenter messageNumLisenter) {
        this.messageNumLisenter = messageNumLisenter;
    }

    /**
     * Lets the host receive the unread message count from getMessageNum.
     */
    public interface MessageNumLisenter {
        void getNum(int num);
    }

    private void stopRefresh() {

        mCstSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Serves pages from mFragmentList and titles from categoryBeanList, and builds the custom tab
     * views that PagerSlidingTabStrip uses.
     */
    private class MyFragmentAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.LayoutTabProvider {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The placeholder page has no category, so its title is empty.
            if (position >= 0 && position < categoryBeanList.size())
                return categoryBeanList.get(position).getName();
            else return "";
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed forces a full reload on notifyDataSetChanged, which
            // is needed because initChildFragment always creates new fragment instances.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Each tab view shows the page title from getPageTitle, so an out-of-range position gets
         * an empty label.
         */
        @Override
        public View createTabView(int position) {
            View view = View.inflate(mActivity, R.layout.home_item_common_tab, null);
            TextView textView = view.findViewById(R.id.titleTV);
            textView.setText(getPageTitle(position));
            return view;
        }

        /**
         * The selected tab gets bold text, its own text color and a rounded white background;
         * others revert to regular text and a transparent background, with 16sp in both cases so
         * tab width stays stable.
         */
        @Override
        public void changeTabStyle(View v, boolean isSelect) {
            TextView view = v.findViewById(R.id.titleTV);
            if (isSelect) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setTextColor(Color.parseColor("#FF117CFA"));
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setBackgroundResource(R.drawable.shape_bg_white_solid_round_5);
            } else {
                view.setTextColor(Color.parseColor("#999999"));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view.setTypeface(Typeface.DEFAULT);
                view.setBackgroundResource(R.color.transparent);
            }
        }

    }
}
