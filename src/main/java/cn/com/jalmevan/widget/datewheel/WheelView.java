/*
 * Shows a vertical list of adapter items, with the current item in the middle row drawn in the
 * value colour and its neighbours in the item colour. A drag adds the finger's movement to
 * scrollOffset and redraws, which shifts every row. On release or cancel the offset is turned into
 * a whole number of rows and cleared. That number goes to setCurrentItem, which wraps or clamps
 * the index and tells the change listeners. Scroll listeners are told at touch down and again
 * after the new item is set.
 */
package cn.com.jalmevan.widget.datewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: five rows visible, the middle one is the current item. Dragging moves
 * the items; on release the nearest item becomes current and the listeners are told.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private AbWheelAdapter adapter;
    private boolean cyclic;
    private boolean touchable = true;
    private int currentItem;
    /**
     * Pixels the rows are shifted by the drag in progress; it is reset to zero on release, so
     * drawing and the current item agree between drags.
     */
    private float scrollOffset;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemTextColor = Color.GRAY;
    private int valueTextColor = Color.BLACK;
    private final List<AbOnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<AbOnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setValueTextSize(15);
    }

    public void setAdapter(AbWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setValueTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setData(List data) {
        if (adapter != null) {
            adapter.setList(data);
        }
        // The index is reset without telling the change listeners, unlike setCurrentItem.
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public List getData() {
        return adapter == null ? null : adapter.getList();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            currentItem = 0;
            return;
        }
        // Cyclic wheels wrap, so with 5 items -1 becomes 4 and 7 becomes 2; other wheels clamp, so
        // 7 becomes 4 and -1 becomes 0.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        // Listeners hear only real changes; a wrapped or clamped index equal to the current one is
        // silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (AbOnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(AbOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(AbOnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getItemHeight() {
        // Row height is a fifth of the view. Before layout, while the height is still 0, it falls
        // back to twice the text size, the same row height onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centreY = getHeight() / 2f;
        // Draws seven rows, from -3 to 3, one beyond the five visible on each side, so rows
        // sliding in during a drag are already painted.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            // Subtracting half of descent plus ascent centres the glyphs vertically on the row's
            // line rather than sitting them on the baseline.
            float y = centreY + i * itemHeight + scrollOffset - (paint.descent() + paint.ascent()) / 2;
            paint.setColor(i == 0 ? valueTextColor : itemTextColor);
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to parent views when the wheel is locked or empty.
        if (!touchable || getCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (AbOnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag is rounded to the nearest row. With rows 40 px tall, dragging up 50 px
                // gives an offset of -50 and round(1.25) = 1, so the next item becomes current; a
                // 15 px drag rounds to 0 and snaps back.
                int steps = Math.round(-scrollOffset / getItemHeight());
                scrollOffset = 0;
                setCurrentItem(currentItem + steps);
                for (AbOnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
