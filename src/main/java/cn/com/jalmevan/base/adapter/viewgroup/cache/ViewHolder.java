package cn.com.jalmevan.base.adapter.viewgroup.cache;

import android.view.View;

/**
 * One recycled item view of a ViewGroup adapter, with the view type it was built for.
 */
public class ViewHolder {
    /**
     * Final: the holder stays tied to one view; only its type can change.
     */
    public final View itemView;
    public int itemViewType;

    public ViewHolder(View itemView, int itemViewType) {
        this.itemView = itemView;
        this.itemViewType = itemViewType;
    }
}
