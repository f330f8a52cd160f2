/*
 * Lets each item report which layout id it uses.
 */
package cn.com.jalmevan.base.adapter.viewgroup.mul;

public interface IMulTypeHelper {
    /**
     * 根据不同条目返回不同id
     */
    int getItemLayoutId();
}
