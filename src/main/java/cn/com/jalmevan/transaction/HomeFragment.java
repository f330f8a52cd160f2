/*
 * Fetches a home screen's data through two presenters and binds each part to its own view: a
 * banner, a row of activity icons, a strategy list, scrolling notice titles and an unread message
 * count. initSuccessView looks up the views, creates the presenters, embeds a product fragment and
 * then calls loadData, which pull-to-refresh and onReloadData also use. Each presenter callback
 * switches to the success view and ends the refresh spinner before binding its list, so the first
 * reply to arrive clears the spinner. The notice text scrolls only between onResume and onStop,
 * and the message count goes to a listener that the host sets.
 */
package cn.com.jalmevan.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.adbanner.AdBannerView;
import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.common.utils.AppMsgJumpUtils;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.transaction.adapter.HomeAdapter;
import cn.com.jalmevan.transaction.contract.HomeContract;
import cn.com.jalmevan.transaction.contract.HomePresenter;
import cn.com.jalmevan.transaction.contract.MessageContract;
import cn.com.jalmevan.transaction.contract.MessagePresenter;
import cn.com.jalmevan.transaction.model.ArticleBean;
import cn.com.jalmevan.transaction.model.BallActivityBean;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.StrategyBean;
import cn.com.jalmevan.transaction.product.GuessLikeProductFragment;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.ScrollTextView;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseLoadingRxFragment implements HomeContract.IView, MessageContract.IView {

    private CstSwipeRefreshLayout cstSwipeRefreshLayout;
    private RecyclerView recylerview;
    private RecyclerView recylerviewMore;
    private GuessLikeProductFragment guessLikeProductFragment;
    private ScrollTextView scrollViewTextView;
    private AdBannerView adBannerView;
    private FrameLayout bannerLayout;
    private LinearLayout mNoticeLayout;
    /**
     * Receives each count from getMessageNum; while it is null, counts are dropped.
     */
    private MessageNumLisenter messageNumLisenter;

    private MessagePresenter messagePresenter;
    private HomePresenter homePresenter;


    /**
     * A null list hides both the recycler and the view with id view. Any non-null list shows them,
     * including an empty one.
     */
    private void bindActivity(final List<BallActivityBean> ballActivityBeans) {
        if (ballActivityBeans != null) {
            NoNullUtils.setVisible(recylerview, true);
            NoNullUtils.setVisible(findViewById(R.id.view), true);
            // When the count divides by five, the icons fill full rows of a five-column grid, so
            // 10 items make two rows of five. Otherwise they sit in one horizontally scrolling
            // row, so 7 items give a single row. An empty list also takes the grid branch, because
            // 0 % 5 is 0.
            if (ballActivityBeans.size() % 5 == 0) {
                recylerview.setLayoutManager(new GridLayoutManager(mActivity, 5));
            } else {
                recylerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            }
            recylerview.setAdapter(new CommonAdapter<BallActivityBean>(mActivity, R.layout.item_home_activity, ballActivityBeans) {
                @Override
                public void convert(ViewHolder holder, final BallActivityBean ballActivityBean) {
                    holder.getConvertView().setBackgroundResource(R.color.white);
                    holder.setText(R.id.text, ballActivityBean.getName());
                    LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.img), ballActivityBean.getIcon());
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ballActivityBean != null) {
                                // The numeric business type is turned into a string by adding ""
                                // because the jump helper takes it as text.
                                AppMsgJumpUtils.jumpTo(mActivity, ballActivityBean.getBusinessType() + "", ballActivityBean.getBusinessJumpData());

                            }
                        }
                    });
                }
            });
        } else {
            NoNullUtils.setVisible(recylerview, false);
            NoNullUtils.setVisible(findViewById(R.id.view), false);
        }
    }

    /**
     * Each title is paired with a click listener at the same index, since setTextContent takes two
     * parallel lists.
     */
    private void bindNoticeList(final List<ArticleBean> noticeList) {
        if (!NoNullUtils.isEmptyOrNull(noticeList)) {
            NoNullUtils.setVisible(mNoticeLayout, true);
            List<String> list = new ArrayList<>();
            List<ScrollTextView.OnScrollClickListener> onScrollClickListenerList = new ArrayList<>();
            for (int i = 0; i < noticeList.size(); i++) {
                list.add(new String(noticeList.get(i).getTitle()));
                // The anonymous listener can only capture an effectively final copy of the loop
                // index.
                final int finalI = i;
                onScrollClickListenerList.add(new ScrollTextView.OnScrollClickListener() {

                    @Override
                    public void onClick() {
                        // The bounds check is repeated at click time because the listener runs
                        // long after the loop ends.
                        if (noticeList != null && finalI < noticeList.size()) {
                            ArticleBean articleBean = noticeList.get(finalI);
                            if (articleBean != null) {
                                JumpTransactionUtils.toArticleDetailFragmentByPost(mActivity, articleBean.getId(),"生意经");
                            }
                        }

                    }
                });
            }
            scrollViewTextView.setTextContent(list, onScrollClickListenerList);
        } else {
            NoNullUtils.setVisible(mNoticeLayout, false);
        }
    }

    /**
     * A new layout manager and adapter are set on each call, so a refresh replaces the whole
     * strategy list.
     */
    private void bindStrategy(List<StrategyBean> strategyBeanList) {
        recylerviewMore.setLayoutManager(new LinearLayoutManager(mActivity));
        recylerviewMore.setAdapter(new HomeAdapter(mActivity, strategyBeanList));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers lifecycle calls that come before initSuccessView has looked up the
        // view.
        if (scrollViewTextView != null) {
            scrollViewTextView.startTextScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pairs with the start in onResume, so the text does not scroll while the
        // fragment is not visible.
        if (scrollViewTextView != null) {
            scrollViewTextView.stopTextScroll();
        }
    }

    @Override
    public void onReloadData() {
        loadData();
    }

    /**
     * Tab results are ignored; this screen shows no tabs.
     */
    @Override
    public void getTabs(List<HomeCategoryBean> tabList) {

    }

    @Override
    public void getBanner(List<BannerBean> homeBannerBeanList) {
        showSuccessView();
        stopRefresh();
        if (NoNullUtils.isEmptyOrNull(homeBannerBeanList)) {
            NoNullUtils.setVisible(bannerLayout, false);
        } else {
            NoNullUtils.setVisible(bannerLayout, true);
            // Looping is turned off for a single banner so it does not slide onto itself. The list
            // is still passed to showAdBanner when it is empty and the layout is hidden.
            if (homeBannerBeanList.size() == 1) {
                adBannerView.setLoop(false);
            } else {
                adBannerView.setLoop(true);
            }
        }
        adBannerView.showAdBanner(homeBannerBeanList);
    }

    @Override
    public void getBall(List<BallActivityBean> ballList) {
        showSuccessView();
        stopRefresh();
        bindActivity(ballList);
    }

    @Override
    public void getStrategy(List<StrategyBean> strategyBeanList) {
        showSuccessView();
        stopRefresh();
        bindStrategy(strategyBeanList);
    }

    @Override
    public void getNotice(List<ArticleBean> noticeList) {
        showSuccessView();
        stopRefresh();
        bindNoticeList(noticeList);
    }

    /**
     * A failed request gets the same handling as a success apart from binding. The content layout
     * stays and the spinner stops, so earlier data remains on screen.
     */
    @Override
    public void onError() {
        showSuccessView();
        stopRefresh();
    }

    @Override
    public void getMessageNum(int messageNum) {
        if (messageNumLisenter != null) {
            messageNumLisenter.getNum(messageNum);
        }
    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        cstSwipeRefreshLayout = findViewById(R.id.swipe_fresh_layout);
        cstSwipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        cstSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        recylerview = findViewById(R.id.recylerview);
        recylerviewMore = findViewById(R.id.recylerviewMore);
        scrollViewTextView = findViewById(R.id.scrollViewTextView);
        mNoticeLayout = findViewById(R.id.llayout_notice);
        homePresenter = new HomePresenter(this);
        messagePresenter = new MessagePresenter(this);
        messagePresenter.getMessageNum();
        homePresenter.getBanner(Constant.cityId);
        homePresenter.getBallActivity(Constant.cityId);
        homePresenter.getStrategy(Constant.cityId);
        homePresenter.getNotice();
        adBannerView = findViewById(R.id.bannerView);
        bannerLayout = findViewById(R.id.layout_banner);
        // The fragment is stored in guessLikeProductFragment inside this same expression. loadData
        // calls loadGoods on it, so loadData must not run before this line.
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved.
        mFragmentManager.beginTransaction().replace(R.id.frameLayout, guessLikeProductFragment = GuessLikeProductFragment.getInstance(GuessLikeProductFragment.gridlayoutmanager, false)).commitAllowingStateLoss();
        adBannerView.setOnItemClickListener(new CstAutoSlideBaseView.OnItemClickListener<BannerBean>() {
            @Override
            public void onClickItem(int position, BannerBean focus) {
                if (focus != null) {
                    AppMsgJumpUtils.jumpTo(mActivity, focus.getBusinessType() + "", focus.getBusinessJumpData());
                }
            }
        });
        // The four presenter requests above are issued again here along with the product load, so
        // on first display each of them runs twice.
        loadData();
    }

    private void loadData() {
        messagePresenter.getMessageNum();
        homePresenter.getBanner(Constant.cityId);
        homePresenter.getBallActivity(Constant.cityId);
        homePresenter.getStrategy(Constant.cityId);
        homePresenter.getNotice();
        guessLikeProductFragment.loadGoods();

    }

    public void setMessageNumLisenter(MessageNumLisenter messageNumLisenter) {
        this.messageNumLisenter = messageNumLisenter;
    }


    private void stopRefresh() {
        // Called from every presenter callback, whether it succeeds or fails, so that the
        // pull-to-refresh spinner never keeps spinning.
        cstSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * The host implements this interface to receive the unread message count that the message
     * presenter delivers.
     */
    public interface MessageNumLisenter {

        void getNum(int num);

    }


}
