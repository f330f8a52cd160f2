/*
 * Base for lists whose rows can use different layouts. The subclass maps each view type to a
 * layout and fills rows in bindData. A null list is allowed and shows as zero rows.
 */
package cn.com.jalmevan.base.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list whose row layout may depend on the view type; bindData fills a row.
 */
public abstract class CstCommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected final Context mContext;
    protected List<T> mList;

    public CstCommonAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    public abstract int getLayoutIdByType(int viewType);

    public abstract void bindData(CommonViewHolder holder, int position, T t);

    /**
     * Replaces the list by reference and redraws every row; null empties the list.
     */
    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(getLayoutIdByType(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        bindData(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mList == null ? 0 : mList.size();
    }
}
