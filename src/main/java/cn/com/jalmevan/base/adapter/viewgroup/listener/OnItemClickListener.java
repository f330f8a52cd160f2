package cn.com.jalmevan.base.adapter.viewgroup.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * The parameter named positon is the item's index in the container.
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup container, View view, int positon);
}
