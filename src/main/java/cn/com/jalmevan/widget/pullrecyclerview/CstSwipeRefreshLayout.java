/*
 * A SwipeRefreshLayout subclass that adds no behaviour of its own; its two constructors pass
 * straight to the parent, so it can be built in code or inflated from XML.
 */
package cn.com.jalmevan.widget.pullrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout.
 */
public class CstSwipeRefreshLayout extends SwipeRefreshLayout {

    public CstSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CstSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
