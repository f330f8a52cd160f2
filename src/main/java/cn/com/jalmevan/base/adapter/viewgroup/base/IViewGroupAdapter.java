/*
 * Adapter contract for a plain ViewGroup: observers hear of data changes, getCount and getView
 * supply each child, and inherited recycle calls take views back.
 */
package cn.com.jalmevan.base.adapter.viewgroup.base;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jalmevan.base.adapter.viewgroup.cache.ICacheViewAdapter;

public interface IViewGroupAdapter extends ICacheViewAdapter {

    void registerDataSetObserver(DataSetObserver viewObserver);

    void unregisterDataSetObserver(DataSetObserver viewObserver);

    int getCount();

    View getView(ViewGroup parent, int position);

    void notifyDatasetChanged();

}
