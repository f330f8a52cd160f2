/*
 * Supplies FlowViewGroup with its children: getView inflates a fresh copy of the layout for a
 * position and hands it to onBindView to fill from that position's item. Null lists become empty
 * ones, so getCount gives 0 rather than failing.
 */
package cn.com.jalmevan.widget.flowviewgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a FlowViewGroup: each is the given layout, filled by onBindView.
 */
public abstract class FlowSimpleAdapter<T> {
    private List<T> datas;
    private final Context context;
    private final int layoutId;

    public FlowSimpleAdapter(List<T> datas, Context context, int layoutId) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void onBindView(ViewGroup parent, View itemView, T data, int pos);

    public void setDatas(List<T> datas) {
        // Only the data changes here; the shown children stay until FlowViewGroup.updateUI
        // rebuilds them.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    View getView(ViewGroup parent, int position) {
        // Inflating against the parent without attaching gives the item layout params from that
        // parent, so its margins are kept. No earlier view is reused.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        onBindView(parent, itemView, datas.get(position), position);
        return itemView;
    }
}
