package cn.com.jalmevan.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.comlibs.R;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.rx.BaseRxFragment;
import cn.com.jalmevan.widget.pullrecyclerview.CstSwipeRefreshLayout;

/**
 * A screen of any content (the layout of getLayoutById) in a scroll view that loads when it is
 * built and again on pull down (onReloadData); onLoadFinish stops the spinner.
 */
public abstract class BasePullAnyViewRxFragment extends BaseRxFragment {
    protected CstSwipeRefreshLayout swipeRefreshLayout;
    private ViewGroup contentLayout;

    protected abstract int getLayoutById();

    protected abstract void initView();

    /**
     * Loads the screen's data again.
     */
    public abstract void onReloadData();

    @Override
    protected int getLayoutId() {
        return R.layout.base_pull_any_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        swipeRefreshLayout = findViewById(R.id.pull_any_view_srf);
        contentLayout = findViewById(R.id.pull_any_view_content);
        // The screen's own layout goes inside the refresh layout's content area.
        mInflater.inflate(getLayoutById(), contentLayout, true);
        swipeRefreshLayout.setColorSchemeResources(Constant.MD_RF_COLOR);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReloadData();
            }
        });
        // The subclass initView runs before the first load, so its views exist when onReloadData
        // uses them.
        initView();
        // The spinner is shown by hand because setRefreshing does not call the refresh listener,
        // so the first load is started directly.
        swipeRefreshLayout.setRefreshing(true);
        onReloadData();
    }

    public void showSuccessView() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the refresh spinner.
     */
    public void onLoadFinish() {
        // Subclasses call this when each load ends, on success or failure, or else the spinner
        // keeps turning.
        swipeRefreshLayout.setRefreshing(false);
    }
}
