package cn.com.jalmevan.widget.headerviewpager;

import android.view.View;

/**
 * Tells HeaderViewPager whether the current page's list is at its top, so a pull down moves the
 * header back only then.
 */
public class HeaderScrollHelper {
    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * True when the page's list cannot scroll further up (or there is none).
     */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        // With no page or no list set, the header counts as at the top and may always come back.
        return view == null || !view.canScrollVertically(-1);
    }

    /**
     * A page whose list scrolls inside the HeaderViewPager.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
