package cn.com.jalmevan.rx;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.comlibs.R;

/**
 * A BaseRxFragment whose content (the success view) is built by the subclass, from a layout id or
 * as a ready view.
 */
public abstract class BaseLoadingRxFragment extends BaseRxFragment {
    protected FrameLayout successLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.base_loading;
    }

    protected int getSuccessLayoutId() {
        return 0;
    }

    /**
     * False when the subclass builds the success view itself in getSuccessLayoutByView.
     */
    protected boolean inflateSuccessViewById() {
        return true;
    }

    protected View getSuccessLayoutByView(FrameLayout frameLayout) {
        return null;
    }

    protected abstract void initSuccessView(Bundle savedInstanceState);

    /**
     * Loads the screen's data again.
     */
    public abstract void onReloadData();

    @Override
    protected void initView(Bundle savedInstanceState) {
        successLayout = findViewById(R.id.base_success_layout);
        if (inflateSuccessViewById()) {
            mInflater.inflate(getSuccessLayoutId(), successLayout, true);
        } else {
            successLayout.addView(getSuccessLayoutByView(successLayout));
        }
        initSuccessView(savedInstanceState);
    }
}
