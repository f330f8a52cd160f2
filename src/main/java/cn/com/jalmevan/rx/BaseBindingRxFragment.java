package cn.com.jalmevan.rx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseRxFragment whose content is a data binding's root, built by initView(inflater, container).
 */
public abstract class BaseBindingRxFragment extends BaseRxFragment {

    /**
     * Inflates the binding and returns its root.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected int getLayoutId() {
        // Returns 0 because the content comes from initView through addContentView, not from a
        // layout id.
        return 0;
    }

    @Override
    protected void addContentView(ViewGroup content) {
        // initView must return an unattached view, since adding one that already has a parent
        // throws.
        content.addView(initView(mInflater, content));
    }
}
