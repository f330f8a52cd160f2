/*
 * View side used by BannerHelper: shows a banner list and exposes the slider, which callers check
 * for null.
 */
package cn.com.jalmevan.common.ad;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;

import java.util.List;

public interface IBannerView {

    void showBannerView(List<BannerBean> bannerBeens);

    CstAutoSlideBaseView getSideBaseView();
}
