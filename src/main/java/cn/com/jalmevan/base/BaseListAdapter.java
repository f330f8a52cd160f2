package cn.com.jalmevan.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter for list and grid views over a list the caller keeps; each cell is a BaseViewHolder
 * whose view is built once and reused.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater mInflater;
    protected List<T> list;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied, and a null list becomes an empty one of the
        // adapter's own.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    protected abstract BaseViewHolder getViewHolder();

    protected abstract void setItem(BaseViewHolder baseViewHolder, int position);

    /**
     * The cell layout, when the holder does not build its view itself (0 when it does).
     */
    protected abstract int getItemLayoutId();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are removed.
        return position;
    }

    public void remove(int position) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A recycled view is reused only when its tag is a BaseViewHolder.
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            holder = getViewHolder();
            // Either the holder builds its view or getItemLayoutId is non-zero; with neither,
            // convertView stays null.
            if (holder.getView() == null && getItemLayoutId() != 0) {
                holder.view = mInflater.inflate(getItemLayoutId(), parent, false);
            }
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        setItem(holder, position);
        return convertView;
    }
}
