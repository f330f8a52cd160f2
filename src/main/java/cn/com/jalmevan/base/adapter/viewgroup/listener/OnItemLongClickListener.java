/*
 * Callback for a long press on an item, given its position in the container.
 */
package cn.com.jalmevan.base.adapter.viewgroup.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener {

    boolean onItemLongClick(ViewGroup container, View view, int position);
}
