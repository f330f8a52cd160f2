/*
 * Concrete, non-generic subclass of BaseListBean fixed to ArticleBean elements.
 */
package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

public class ArticleListData extends BaseListBean<ArticleBean>{
}
