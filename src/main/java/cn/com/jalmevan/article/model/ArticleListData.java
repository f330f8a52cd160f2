package cn.com.jalmevan.article.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

/**
 * A page of the article list.
 */
public class ArticleListData extends BaseListBean<ArticleBean> {
}
