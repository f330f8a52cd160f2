/*
 * Drives a paged RecyclerView list from Rx Single requests, one page of PAGE_SIZE rows at a time.
 * initView wires the views, the adapter and swipe-refresh, then by default starts a refresh.
 * onRefresh resets the paging state. onLoad runs after a refresh or from the scroll listener at
 * the list's end; it bumps pageNo and calls load. load subscribes on the io thread, delivers on
 * the main thread and is bound to the fragment's lifecycle. Its answer goes to onSuccess or to the
 * error branch, and both stop the spinner, clear loading and decide whether more pages exist.
 * pageNo, nt, hasMore and loading are the state these steps share.
 */
package cn.com.jalmevan.rx;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.comlibs.R;
import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.model.DataListener;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.widget.loadview.CstLoadView;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A paged list: pull down reloads page 1 (isPullDown), scrolling to the end loads the next page
 * (isPullUp). Each page comes from getRequestSingle; its rows are added to list and shown by the
 * adapter of getAdapter. An empty first page shows the no-data view.
 */
public abstract class BasePullRecyclerViewRxFragment<T extends DataListener<K>, K> extends BaseRxFragment {
    /**
     * Page size sent with every request; a page with fewer rows than this ends paging in
     * onSuccess.
     */
    protected static final int PAGE_SIZE = 10;
    protected RecyclerView recyclerView;
    protected CstSwipeRefreshLayout swipeRefreshLayout;
    protected CstLoadView rcyLoadView;
    protected List<K> list = new ArrayList<>();
    protected BaseRecyclerViewAdapter<K> adapter;
    /**
     * Number of the last page asked for; onRefresh sets it to 0 so the next onLoad asks for page
     * 1.
     */
    private int pageNo = 1;
    /**
     * Cursor taken from the last page's getNextNt and passed back with the next request; null for
     * page 1.
     */
    private String nt;
    /**
     * Cleared when a page comes back short, when the server's total is reached or when the server
     * answers no data.
     */
    private boolean hasMore = true;
    /**
     * True while a request is out, so further scroll events don't start a second request for the
     * same page.
     */
    private boolean loading;

    protected RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy > 0 means a downward scroll, and canScrollVertically(1) false means the bottom
            // edge is reached, so the next page is asked for.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                onLoad();
            }
        }
    };

    public abstract BaseRecyclerViewAdapter<K> getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract Class<T> getDataClass();

    public abstract Single<T> getRequestSingle(int pageNo, int pageSize, String nt);

    public abstract boolean isPullUp();

    public abstract boolean isPullDown();

    public abstract OnRecyclerViewItemClickListener<K> getOnItemClickListener();

    @Override
    protected int getLayoutId() {
        return R.layout.base_pull_recyclerview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.pull_resylerview_srf);
        recyclerView = findViewById(R.id.pull_resylerview_rv);
        rcyLoadView = findViewById(R.id.pull_resylerview_load);
        recyclerView.setLayoutManager(getLayoutManager());
        // Kept in a field because load, onSuccess and addHeaderView all use the same adapter
        // later.
        adapter = getAdapter();
        adapter.setOnItemClickListener(getOnItemClickListener());
        recyclerView.setAdapter(adapter);
        initRecyclerView(recyclerView);
        // Runs after the adapter is set, so an override of addHeaderFooterView can call
        // addHeaderView.
        addHeaderFooterView();
        swipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        // With pull-down off, only the gesture is disabled; onAutoPullDown can still show the
        // spinner and load page 1.
        swipeRefreshLayout.setEnabled(isPullDown());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BasePullRecyclerViewRxFragment.this.onRefresh();
            }
        });
        if (isAutoLoad()) {
            onAutoPullDown();
        }
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        // onLoad also checks isPullUp, so this listener alone would not page a list whose isPullUp
        // is false.
        if (isPullUp()) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    /**
     * Loads the first page as soon as the list is built.
     */
    protected boolean isAutoLoad() {
        return true;
    }

    protected void addHeaderFooterView() {
    }

    public void addHeaderView(View view) {
        adapter.addHeaderView(view);
    }

    /**
     * The text and picture of the no-data view.
     */
    public void setNoData(String content, int drawableRes) {
        if (rcyLoadView != null) {
            rcyLoadView.setNoDataContent(content);
            rcyLoadView.setNoDataDrawable(drawableRes);
        }
    }

    /**
     * Shows the refresh spinner and loads page 1.
     */
    public void onAutoPullDown() {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    protected void onRefresh() {
        // 0 rather than 1 because onLoad increments before loading, and 0 is the one value that
        // lets onLoad skip its other checks; loading is reset so a request still out cannot block
        // the refresh.
        pageNo = 0;
        nt = null;
        hasMore = true;
        loading = false;
        onLoad();
    }

    /**
     * Loads page 1 after a refresh, else the next page when there is one and none is loading.
     */
    public void onLoad() {
        // && binds tighter than ||, so page 1 after a refresh always loads, while a next page
        // needs pull-up, more data, no request out and at least one row. Example: after a refresh
        // pageNo 0 becomes 1; with 10 rows and hasMore true, pageNo 1 becomes 2.
        if (pageNo == 0 || isPullUp() && hasMore && !loading && !list.isEmpty()) {
            pageNo++;
            load();
        }
    }

    private void load() {
        Single<T> single = getRequestSingle(pageNo, PAGE_SIZE, nt);
        // A subclass may return null to load nothing; the spinner stops and onLoadOver still
        // reports whether the list is empty.
        if (single == null) {
            swipeRefreshLayout.setRefreshing(false);
            onLoadOver(list.isEmpty());
            return;
        }
        loading = true;
        // Copied now because pageNo can change, for instance through a refresh, before the answer
        // arrives.
        final int requestedPage = pageNo;
        // When the lifecycle binding ends the request, the observer's onError receives a
        // CancellationException and returns without reporting it.
        single.compose(this.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        BasePullRecyclerViewRxFragment.this.onSuccess(t);
                    }

                    @Override
                    public void onErr(ResultException e) {
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed later page rolls pageNo back, so the next onLoad asks for that
                        // page again; a failed page 1 leaves pageNo at 1. Example: page 3 fails,
                        // pageNo goes from 3 to 2, and the next onLoad asks for page 3.
                        if (requestedPage > 1) {
                            pageNo--;
                        }
                        if (ResultException.ERR_NO_DATA.equals(e.getErrCode())) {
                            hasMore = false;
                            // For page 1 the answer means the whole list is empty, so rows kept
                            // from before the refresh are dropped.
                            if (requestedPage == 1) {
                                list.clear();
                                adapter.notifyDataSetChanged();
                            }
                            if (list.isEmpty()) {
                                showNoDataView();
                            }
                            onLoadOver(list.isEmpty());
                        } else {
                            // Any other error keeps the rows already shown and only shows the
                            // message.
                            toast(e.getErrorMsg());
                            if (list.isEmpty() && rcyLoadView != null) {
                                rcyLoadView.setVisible(false, true, false);
                            }
                        }
                    }
                });
    }

    protected void onSuccess(T t) {
        // Tests the current pageNo, not requestedPage: page 1 replaces the rows, and later pages
        // append to them.
        if (pageNo == 1) {
            list.clear();
        }
        // A null answer or a null list adds nothing, but the rest still runs and ends paging.
        List<K> page = t == null ? null : t.getList();
        if (page != null) {
            list.addAll(page);
        }
        nt = t == null ? null : t.getNextNt();
        // More pages exist only when this page was full and, if the server sent a positive total,
        // the list is still short of it. Example: with a total of 25, after two pages the list
        // holds 20 rows (20 < 25), so hasMore stays true; page 3 brings 5 rows, fewer than 10, so
        // hasMore becomes false.
        hasMore = page != null && page.size() >= PAGE_SIZE && (t.getTotal() <= 0 || list.size() < t.getTotal());
        adapter.notifyDataSetChanged();
        // An empty list shows the no-data state; otherwise all three load-view flags are cleared.
        if (list.isEmpty()) {
            showNoDataView();
        } else if (rcyLoadView != null) {
            rcyLoadView.setVisible(false, false, false);
        }
        onLoadOver(list.isEmpty());
    }

    /**
     * The no-data state lives in the load view inside the list's own layout.
     */
    public void showNoDataView() {
        if (rcyLoadView != null) {
            rcyLoadView.setVisible(false, false, true);
        }
    }

    /**
     * Called after each load ends, successful or empty.
     */
    protected void onLoadOver(boolean isEmpty) {
    }
}
