package cn.com.jalmevan.base;

import android.view.View;

/**
 * The view of one cell of a BaseListAdapter, with its child views looked up when first needed.
 */
public abstract class BaseViewHolder {
    protected View view;

    public View getView() {
        return view;
    }

    /**
     * True when a cached child view must be looked up (again).
     */
    public boolean isNeedNew(View child) {
        return child == null;
    }

    /**
     * Gives null instead of throwing when no view has been set yet.
     */
    public View findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
