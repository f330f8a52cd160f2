package cn.com.jalmevan.common.model.banner;

import cn.com.jalmevan.retrofit.wrapper.BaseListBean;

/**
 * The banners of one location.
 */
public class BannerBeanList extends BaseListBean<BannerBean> {
}
