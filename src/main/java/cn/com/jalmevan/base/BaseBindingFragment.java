package cn.com.jalmevan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseFragment whose content is a data binding's root, built by initView(inflater, container).
 */
public abstract class BaseBindingFragment extends BaseFragment {

    /**
     * Inflates the binding and returns its root.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected int getLayoutId() {
        // 0 is never inflated, because addContentView below replaces the layout inflation.
        return 0;
    }

    @Override
    protected void addContentView(ViewGroup content) {
        // The root is added here, so initView must not attach it to the container itself.
        content.addView(initView(mInflater, content));
    }
}
