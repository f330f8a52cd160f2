/*
 * Wraps a WheelView and a CstLoadView in one FrameLayout so a wheel of items can be covered by a
 * loading, error or empty-state overlay. The wheel fills the frame and the load view is stacked on
 * top of it. Callers pass data through setData, which also keeps a local copy of the list
 * reference that getCurrentItem reads against the wheel's selected index.
 */
package cn.com.jalmevan.common.address;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.jalmevan.widget.datewheel.AbOnWheelChangedListener;
import cn.com.jalmevan.widget.datewheel.AbOnWheelScrollListener;
import cn.com.jalmevan.widget.datewheel.WheelView;
import cn.com.jalmevan.widget.loadview.CstLoadView;

import java.util.List;

public class LoadWheelFrameLayout<T> extends FrameLayout {
    private WheelView wheelView;
    private CstLoadView cstLoadView;
    private List<T> list;

    public LoadWheelFrameLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        wheelView = new WheelView(context);
        // The wheel starts with an empty address adapter and cyclic scrolling; actual items come
        // from setData.
        wheelView.setAdapter(new AbAddressWheelAdapter(null));
        wheelView.setCyclic(true);
        wheelView.setCurrentItem(0);
        wheelView.setValueTextSize(15);
        cstLoadView = new CstLoadView(context);
        cstLoadView.setNoDataMsg("空空如也~", Color.WHITE);

        addView(wheelView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the wheel so it draws on top: 600 px high, full width, centered over the
        // wheel.
        addView(cstLoadView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                600, Gravity.CENTER));
    }

    public void setData(List<T> data) {
        if (wheelView != null) {
            list = data;
            wheelView.setData(data);
        }
    }

    public List<T> getData() {
        if (wheelView != null) {
            return wheelView.getData();
        }

        return null;
    }

    /**
     * Reads from the list kept by setData, not from the wheel's own data. Returns null when no
     * list is set or the index is past its end; with 3 items and wheel index 3, the size check 3 >
     * 3 fails and null is returned.
     */
    public T getCurrentItem() {
        if (list != null && list.size() > wheelView.getCurrentItem()) {
            return list.get(wheelView.getCurrentItem());
        }

        return null;
    }

    public void setCurrentItem(int index) {
        if (wheelView != null) {
            wheelView.setCurrentItem(index);
        }
    }

    /**
     * The three flags go straight to the load view, which decides which of its progress, error or
     * empty states shows.
     */
    public void showLoading(boolean isProgressbar, boolean isException, boolean isNoData) {
        if (cstLoadView != null) {
            cstLoadView.setVisible(isProgressbar, isException, isNoData);
        }
    }

    public void setTouchable(boolean isTouchable) {
        if (wheelView != null) {
            wheelView.setTouchable(isTouchable);
        }
    }

    public void addChangingListener(AbOnWheelChangedListener changedListener) {
        if (wheelView != null) {
            wheelView.addChangingListener(changedListener);
        }
    }

    public void addScrollingListener(AbOnWheelScrollListener scrollingListener) {
        if (wheelView != null) {
            wheelView.addScrollingListener(scrollingListener);
        }
    }

    public void setWheelViewItemColor(int color) {
        if (wheelView != null) {
            wheelView.setItemTextColor(color);
        }
    }

}
