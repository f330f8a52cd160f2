/*
 * Holder for CstCommonAdapter rows. It caches child views by id in a SparseArray, so each view is
 * searched for in the row only once while it is found.
 */
package cn.com.jalmevan.base.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of CstCommonAdapter.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null entry counts as not cached, so an id missing from the row is searched for again
        // on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * A tap on the row reports this position and item.
     */
    public <T> void setOnItemClickListener(final int position, final T item, final OnItemClickListener<T> listener) {
        // The position and item are fixed when this is called during binding. Each call replaces
        // the row's earlier click listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int pos, T item);
    }
}
