package cn.com.jalmevan.base.adapter.viewgroup.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when an item is tapped, with its index in the container as position.
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup container, View view, int position);
}
