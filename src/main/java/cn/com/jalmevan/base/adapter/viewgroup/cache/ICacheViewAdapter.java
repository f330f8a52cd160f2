/*
 * Recycling contract: hand back one holder, or every view of a parent.
 */
package cn.com.jalmevan.base.adapter.viewgroup.cache;

import android.view.ViewGroup;

public interface ICacheViewAdapter {

    void recycleView(ViewGroup parent, ViewHolder viewHolder);

    void recycleViews(ViewGroup parent) ;

}
