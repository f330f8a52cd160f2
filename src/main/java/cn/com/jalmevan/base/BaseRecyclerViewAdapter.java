/*
 * Adapter that puts caller-supplied header views at the top and the list's rows below them,
 * translating between adapter positions and list positions. Each header has its own negative view
 * type, so each header view gets its own holder. Row view types come from getViewType, called with
 * list positions. onBindViewHolder binds rows and sets the tap listener, which works out the list
 * index again at click time.
 */
package cn.com.jalmevan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list the caller keeps (changes show after notifyDataSetChanged), with
 * optional header views above the rows and a row-tap listener. Positions given to holders and
 * listeners are positions in the list, headers not counted.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {
    /**
     * Header i gets view type TYPE_HEADER - i (-1000, -1001, and so on), so a row type in that
     * range would be taken for a header.
     */
    private static final int TYPE_HEADER = -1000;
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list;
    private final List<View> headerViews = new ArrayList<>();
    private OnRecyclerViewItemClickListener<T> onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list == null ? new ArrayList<T>() : list;
    }

    protected abstract BaseRecyclerViewHolder<T> getViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract int getViewType(int position);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // An out-of-range position gives null instead of an exception.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            // Example: with 2 headers, positions 0 and 1 give -1000 and -1001, and position 2 asks
            // getViewType(0).
            return TYPE_HEADER - position;
        }
        return getViewType(position - headerViews.size());
    }

    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headerViews.size()) {
            View header = headerViews.get(TYPE_HEADER - viewType);
            // A header view can have only one parent, so it is detached from any earlier
            // RecyclerView before a new holder wraps it.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new BaseRecyclerViewHolder<T>(header) {
                @Override
                protected void bindData(int position, T t) {
                }
            };
        }
        return getViewHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewHolder<T> holder, int position) {
        // Header holders have nothing to bind.
        if (position < headerViews.size()) {
            return;
        }
        final int dataPosition = position - headerViews.size();
        holder.bindData(dataPosition, list.get(dataPosition));
        // The listener is attached at bind time and only when one is set, so a listener set later
        // reaches only rows bound after it.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is recomputed at click time from getAdapterPosition, so it stays
                    // right after rows move. A removed holder gives NO_POSITION (-1), which the
                    // range check then drops.
                    int index = holder.getAdapterPosition() - headerViews.size();
                    if (onItemClickListener != null && index >= 0 && index < list.size()) {
                        onItemClickListener.onClick(index, list.get(index));
                    }
                }
            });
        }
    }
}
