package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

/**
 * A page of the message centre.
 */
public class MessageListData extends BaseListBean<MessageBean> {
}
