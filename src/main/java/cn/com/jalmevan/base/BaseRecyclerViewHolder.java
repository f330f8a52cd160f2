package cn.com.jalmevan.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseRecyclerViewAdapter; bindData fills it from its item.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view at construction; the two-argument constructor of the recyclerview
     * ViewHolder replaces it.
     */
    protected Context context;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    protected abstract void bindData(int position, T t);

    /**
     * True when a cached child view must be looked up (again).
     */
    public boolean isNeedNew(View view) {
        return view == null;
    }

    /**
     * Unchecked cast: the view's type is not checked here, so a wrong V throws ClassCastException
     * where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(TextView textView, String text) {
        // A null view is skipped quietly.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
