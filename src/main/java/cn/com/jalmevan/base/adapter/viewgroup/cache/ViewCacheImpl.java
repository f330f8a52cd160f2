/*
 * Keeps view holders in a separate last-in, first-out list for each item type, each capped at a
 * per-type limit. put adds to the list of holder.itemViewType, get takes back the newest one, and
 * setCacheSize trims a list that is already over its new limit.
 */
package cn.com.jalmevan.base.adapter.viewgroup.cache;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class ViewCacheImpl implements IViewCache {
    //itemtype对应一个缓存集合
    private SparseArray<ArrayList<ViewHolder>> mCachedViews = new SparseArray<>();
    //每个type的缓存大小  默认5，可以手动设置
    private SparseIntArray mCachedSize = new SparseIntArray();
    private static final int DEFAULT_MAX_SIZE = 5;

    @Override
    public void put(ViewHolder holder) {
        ArrayList<ViewHolder> temp = mCachedViews.get(holder.itemViewType);
        if (temp == null) {
            //新建缓存集合
            temp = new ArrayList<>();
            mCachedViews.put(holder.itemViewType, temp);
        }
        int cacheSize = getCacheSize(holder.itemViewType);
        //添加进缓存集合
        if (temp.size() < cacheSize) {
            // A full list drops the new holder rather than evicting an older one.
            temp.add(holder);
        }
    }

    @Override
    public ViewHolder get(int type) {
        //从缓存集合里获取holder
        ArrayList<ViewHolder> temp = mCachedViews.get(type);
        if (temp == null || temp.isEmpty()) {
            return null;
        }
        int last = temp.size() - 1;
        // Removing the last element avoids shifting the list and returns the most recently put
        // holder first.
        return temp.remove(last);
    }


    @Override
    public void setCacheSize(int type, int cacheSize) {
        /*
         * 假设之前的大小为5 ，而将要设置的大小是3，这时候需要将原先集合最后两位去掉
         * */
        ArrayList<ViewHolder> temp = mCachedViews.get(type);
        if (temp != null) {
            while (temp.size() > cacheSize) {
                int last = temp.size() - 1;
                temp.remove(last);
            }
        }
        mCachedSize.put(type, cacheSize);
    }

    @Override
    public int getCacheSize(int type) {
        int size = mCachedSize.get(type);
        // SparseIntArray.get gives 0 for an unset type, so 0 means the default of 5;
        // setCacheSize(type, 0) empties the list yet lets it refill to 5.
        return size == 0 ? DEFAULT_MAX_SIZE : size;
    }

}
