package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

/**
 * List payload of BrandCategoryBean items, using the shared list wrapper.
 */
public class BrandCategoryListData extends BaseListBean<BrandCategoryBean> {
}
