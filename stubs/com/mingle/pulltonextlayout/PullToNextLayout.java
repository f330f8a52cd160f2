// Stand-in for com.mingle.pulltonextlayout (not served by the registries): a small working
// replacement. Shows one page at a time; pulling up past the end of a page opens the next one,
// pulling down past its top the previous one.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mingle.pulltonextlayout.adapter.PullToNextModelAdapter;

public class PullToNextLayout extends FrameLayout {
    private final float switchDistance;
    private final int touchSlop;
    private PullToNextModelAdapter adapter;
    private PullToNextView current;
    private int currentItem;
    private OnItemSelectListener onItemSelectListener;
    private float downY;
    private boolean pulling;

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchDistance = 80 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PullToNextModelAdapter adapter) {
        if (this.adapter != null && current != null) {
            this.adapter.getItem(currentItem).onUnBindView(currentItem, current.getContentView(), current);
        }
        this.adapter = adapter;
        current = new PullToNextView(getContext());
        removeAllViews();
        addView(current, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(0);
    }

    public PullToNextView getCurrentPullToNext() {
        return current;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void show(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        if (current.getContentView() != null) {
            adapter.getItem(currentItem).onUnBindView(currentItem, current.getContentView(), current);
        }
        currentItem = position;
        View content = LayoutInflater.from(getContext()).inflate(adapter.getItem(position).getLayoutViewId(), current, false);
        current.setContentView(content);
        adapter.getItem(position).onBindView(position, content, current);
        adapter.getItem(position).onResumeView(position, content, current);
        current.showPrompt(true, false, position + 1 < adapter.getCount());
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelectItem(position, content);
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (current == null || current.getContentView() == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy < 0 && !canScroll(current.getContentView(), 1) || dy > 0 && !canScroll(current.getContentView(), -1)) {
                    // Taken at the touch slop, before a scrolling page claims the gesture for itself.
                    pulling = Math.abs(dy) > touchSlop;
                    return pulling;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    boolean up = dy < 0;
                    int target = up ? currentItem + 1 : currentItem - 1;
                    current.showPrompt(up, Math.abs(dy) >= switchDistance, target >= 0 && target < adapter.getCount());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling && Math.abs(dy) >= switchDistance) {
                    show(dy < 0 ? currentItem + 1 : currentItem - 1);
                }
                pulling = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
