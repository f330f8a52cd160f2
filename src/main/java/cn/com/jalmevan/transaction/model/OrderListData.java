package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

/**
 * A page of the order list.
 */
public class OrderListData extends BaseListBean<OrderBean> {
}
