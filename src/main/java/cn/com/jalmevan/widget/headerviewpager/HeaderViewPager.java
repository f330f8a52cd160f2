/*
 * Scrolls its whole content vertically between 0 and maxY, the header's height less topOffset, so
 * the header can slide out while topOffset pixels of it stay. onMeasure makes the layout taller by
 * maxY so the content fills the view when the header is out. onInterceptTouchEvent takes a drag
 * past the touch slop when the header can still move that way, and takes a downward drag only
 * while the page's list is at its top. onTouchEvent turns the drag into scrollBy, which scrollTo
 * clamps. Each scroll change enables pull-to-refresh only at 0 and reports the position.
 */
package cn.com.jalmevan.widget.headerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical layout whose first child is a header that scrolls away: dragging up first moves the
 * header out (down to topOffset), then the current page's list scrolls; dragging down on a list
 * at its top brings the header back. Pull-to-refresh is on only while the header is fully shown.
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final int touchSlop;
    private int topOffset;
    private int maxY;
    private float downY;
    private float lastY;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OnScrollListener onScrollListener;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        scrollHelper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header != null) {
            // The header is measured with no height limit to learn its full height.
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // With a 300 px header and topOffset 100, maxY is 200; it never goes below 0.
            maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a 1000 px view becomes 1200 px tall, so scrolling by 200 leaves no gap at
        // the bottom.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    // Up drags are taken while the header is not fully out. Down drags are taken
                    // only while it is partly hidden and the list cannot scroll up; otherwise the
                    // list keeps the gesture.
                    if (up && getScrollY() < maxY || !up && getScrollY() > 0 && scrollHelper.isTop()) {
                        // Resetting lastY here makes the first scroll step start where
                        // interception happened, not at the down point.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive amount, which scrolls the content up.
                scrollBy(0, (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every scroll, including those from scrollBy, to 0..maxY.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (swipeRefreshLayout != null) {
            // Refresh is enabled only with the header fully shown.
            swipeRefreshLayout.setEnabled(t == 0);
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
