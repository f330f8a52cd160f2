/*
 * Placeholder page with no content. It inflates fragment_empty_rv and keeps the ScrollView found
 * by id empty_rv, which getScrollableView returns; before initView runs, that method returns null.
 */
package cn.com.jalmevan.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.widget.headerviewpager.HeaderScrollHelper;

public class HomeChildEmptyFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
    private ScrollView emptyRV;

    @Override
    public View getScrollableView() {
        return emptyRV;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty_rv;
    }

    @Override
    protected void initView(Bundle savedState) {
        emptyRV = findViewById(R.id.empty_rv);
    }

}
