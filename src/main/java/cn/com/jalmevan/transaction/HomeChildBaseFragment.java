/*
 * Base class for pull-to-refresh list fragments that serve as scrollable containers. initView runs
 * the parent setup before it uses the inherited recyclerView and swipeRefreshLayout, then attaches
 * the inherited scroll listener and sets a gray background.
 */
package cn.com.jalmevan.transaction;

import android.os.Bundle;

import cn.com.jalmevan.model.DataListener;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.widget.headerviewpager.HeaderScrollHelper;

public abstract class HomeChildBaseFragment<T extends DataListener<K>, K> extends BasePullRecyclerViewRxFragment implements HeaderScrollHelper.ScrollableContainer  {
    @Override
    protected void initView(Bundle savedState) {
        super.initView(savedState);
        recyclerView.addOnScrollListener(onScrollListener);
        swipeRefreshLayout.setBackgroundResource(R.color.app_main_gray);
    }

    public void setChildTopBack(int topBack) {

    }

}
