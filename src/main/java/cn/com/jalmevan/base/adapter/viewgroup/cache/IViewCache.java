/*
 * Per-type store of view holders, with a size limit set per type.
 */
package cn.com.jalmevan.base.adapter.viewgroup.cache;

public interface IViewCache {

    void put(ViewHolder holder);

    ViewHolder get(int type);

    void setCacheSize(int type, int cacheSize);

    int getCacheSize(int type);
}
