/*
 * Keeps one horizontal row of tab views in sync with a ViewPager. setViewPagerAutoRefresh must
 * come first: it stores the pager and listens for page selection, and with autoRefresh also for
 * adapter changes, which rebuild the row. notifyDataSetChanged asks the adapter to build a view
 * per page, wires each to select its page, then restyles for the current page. select lets the
 * adapter style every tab and scrolls the selected one to the middle.
 */
package cn.com.jalmevan.widget.headerviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs for a ViewPager: the tab views come from the pager's adapter (a
 * LayoutTabProvider), a tap selects the page, and the selected tab is styled and kept in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds the pager; with autoRefresh the tabs are rebuilt whenever the adapter's pages change.
     */
    public void setViewPagerAutoRefresh(ViewPager pager, boolean autoRefresh) {
        this.pager = pager;
        // The adapter must be set on the pager before this call, or no change observer is
        // registered.
        PagerAdapter adapter = pager.getAdapter();
        if (autoRefresh && adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With an adapter that does not build tab views, the row stays empty.
        if (!(adapter instanceof LayoutTabProvider)) {
            return;
        }
        LayoutTabProvider provider = (LayoutTabProvider) adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index for the click listener to use.
            final int position = i;
            View tab = provider.createTabView(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        PagerAdapter adapter = pager.getAdapter();
        if (!(adapter instanceof LayoutTabProvider)) {
            return;
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((LayoutTabProvider) adapter).changeTabStyle(tabsContainer.getChildAt(i), i == position);
        }
        // The bound check covers a page position that has no tab, such as a selection before the
        // tabs are rebuilt.
        if (position < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(position);
            // Centres the tab: with a 400 px strip and a 100 px tab at left 500, the scroll is 500
            // - 150 = 350. Tabs near the start clamp at 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    /**
     * An adapter that builds its own tab views.
     */
    public interface LayoutTabProvider {
        View createTabView(int position);

        void changeTabStyle(View v, boolean isSelect);
    }
}
