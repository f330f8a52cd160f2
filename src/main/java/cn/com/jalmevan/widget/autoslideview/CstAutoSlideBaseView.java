/*
 * A base banner that holds the items in data and shows them in a ViewPager through an inner pager
 * adapter. The pager adapter asks the subclass's page builder for each page's view. When looping
 * is on and there are at least two items, the pager reports LOOP_PAGES pages and maps each one
 * back to an item with a modulo, and the autoPlay runnable moves forward one page every 3 seconds.
 * The dots are rebuilt on each setData and highlighted from the page that is selected. setData
 * stops playback, replaces the items and adapters, jumps to a start page and starts playback
 * again.
 */
package cn.com.jalmevan.widget.autoslideview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of sliding pages. Subclasses build each page's view (getAdapter) and place the
 * indicator dots (addIndeCatorLayout). With loop on, it turns pages by itself every few seconds
 * and wraps around; a tap on a page reports the item.
 */
public abstract class CstAutoSlideBaseView<T> extends RelativeLayout {
    private static final long INTERVAL = 3000;
    /**
     * The page count reported while looping; starting near the middle leaves thousands of pages to
     * move through in either direction.
     */
    private static final int LOOP_PAGES = 10000;
    protected Context context;
    protected LinearLayout indicatorLayout;
    protected ViewPager viewPager;
    private final List<T> data = new ArrayList<>();
    private CstAutoSlideViewAdapter adapter;
    private OnItemClickListener<T> onItemClickListener;
    private boolean loop = true;
    private boolean displayIndicator = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops re-posting itself as soon as looping is turned off or fewer than two items remain.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (loop && data.size() > 1) {
                // Moves forward one page with animation; the large page count gives room for the
                // index to keep growing.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public CstAutoSlideBaseView(Context context) {
        this(context, null);
    }

    public CstAutoSlideBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CstAutoSlideBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // The size methods run inside the base constructor, before the subclass's own fields are
        // set, so their results must not depend on those fields; 0 means fill the parent.
        addView(viewPager, new LayoutParams(getImageWidth() == 0 ? LayoutParams.MATCH_PARENT : getImageWidth(), getImageHeight() == 0 ? LayoutParams.MATCH_PARENT : getImageHeight()));
        // Subclasses create indicatorLayout here, also during construction; if they leave it null,
        // dots and highlighting are skipped.
        addIndeCatorLayout();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the page on show, whether a user swipe or
                // autoPlay moved it.
                selectIndicator(position);
            }
        });
    }

    public abstract CstAutoSlideViewAdapter getAdapter();

    /**
     * Creates indicatorLayout and adds it to this view.
     */
    protected abstract void addIndeCatorLayout();

    protected abstract int getImageHeight();

    protected abstract int getImageWidth();

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setIsDisplayIndicator(boolean displayIndicator) {
        this.displayIndicator = displayIndicator;
        if (indicatorLayout != null) {
            indicatorLayout.setVisibility(displayIndicator ? VISIBLE : GONE);
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            viewPager.removeOnPageChangeListener(listener);
        }
    }

    /**
     * Shows the items, from the first; null clears the banner.
     */
    public void setData(List<T> list) {
        // Playback stops first, so the runnable cannot move the pager while the items are swapped.
        stopAutoPlay();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The page builder is fetched again from the subclass on each setData.
        adapter = getAdapter();
        viewPager.setAdapter(new SlidePagerAdapter());
        // Begins on a page that is a multiple of the item count, so the first item shows; with 3
        // items, 5000 - 5000%3 = 4998. Without looping the start is page 0.
        int start = isLooping() ? LOOP_PAGES / 2 - (LOOP_PAGES / 2) % Math.max(1, data.size()) : 0;
        // Jumps without animation to the start page.
        viewPager.setCurrentItem(start, false);
        buildIndicator();
        // The start dot is highlighted directly, without waiting for a page-change event.
        selectIndicator(start);
        // Starts playback again; for fewer than two items or with loop off, nothing is posted.
        startAutoPlay();
    }

    public void startAutoPlay() {
        // Clears any pending step first, so repeated calls keep a single chain.
        handler.removeCallbacks(autoPlay);
        if (loop && data.size() > 1) {
            handler.postDelayed(autoPlay, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return loop && data.size() > 1;
    }

    private void buildIndicator() {
        if (indicatorLayout == null) {
            return;
        }
        indicatorLayout.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // The extra size check means a single item gets no dots at all.
        for (int i = 0; i < data.size() && data.size() > 1; i++) {
            View dot = new View(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(0xFFFFFFFF);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each 6dp dot has a left margin of half its size, 3dp.
            params.leftMargin = size / 2;
            indicatorLayout.addView(dot, params);
        }
        // The visibility is applied again, so a setIsDisplayIndicator made before the dots existed
        // still takes effect.
        indicatorLayout.setVisibility(displayIndicator ? VISIBLE : GONE);
    }

    private void selectIndicator(int position) {
        if (indicatorLayout == null || data.isEmpty()) {
            return;
        }
        // Maps a pager page to an item; with 3 items, page 4999 gives 4999 % 3 = 1, the second
        // dot.
        int real = position % data.size();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // The current dot is fully opaque and the others are drawn at 40% opacity.
            indicatorLayout.getChildAt(i).setAlpha(i == real ? 1f : 0.4f);
        }
    }

    private class SlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Without looping, the count equals the number of items, so an empty list gives no
            // pages.
            return isLooping() ? LOOP_PAGES : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Without looping, position is already below the item count, so the modulo leaves it
            // as it is.
            final int real = position % data.size();
            View view = adapter.getView(real);
            if (view == null) {
                // A null view from the page builder is replaced by an empty view, so the pager
                // still gets a page.
                view = new View(context);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the real item index and its item, not the pager page number.
                        onItemClickListener.onClickItem(real, data.get(real));
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned as the key for this page.
            container.removeView((View) object);
        }
    }

    /**
     * Builds the view of one page.
     */
    public abstract class CstAutoSlideViewAdapter {

        protected abstract View getView(int position);

        public T getItem(int position) {
            // Returns null for an index outside the current items instead of throwing.
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }
    }

    public interface OnItemClickListener<T> {

        /**
         * position is the item's index in the list passed to setData.
         */
        void onClickItem(int position, T data);
    }
}
