/*
 * A row holder that caches its child views by id. It has chainable setters for text, visibility,
 * images, background and clicks. Its empty bindData lets it work as a plain holder for
 * CommonAdapter, while a BaseRecyclerViewAdapter subclass overrides bindData.
 */
package cn.com.jalmevan.base.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseRecyclerViewHolder;

/**
 * Row holder that finds each child view once. Usable as the holder of a CommonAdapter, or of a
 * BaseRecyclerViewAdapter by overriding bindData.
 */
@SuppressWarnings("rawtypes")
public class ViewHolder extends BaseRecyclerViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Uses the given context instead of the one taken from the item view.
     */
    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void bindData(int position, Object o) {
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with a ClassCastException where
     * the caller assigns the result, not here. An id missing from the row is looked up again on
     * each call.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * false gives GONE, which also frees the view's space; setInVisible hides the view but keeps
     * its space.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInVisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
