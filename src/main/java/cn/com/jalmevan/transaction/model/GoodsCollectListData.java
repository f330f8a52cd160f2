package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;

/**
 * A page of a goods list (search, category, collect, often bought).
 */
public class GoodsCollectListData extends BaseListBean<GoodsDetailBeanEntity> {
}
