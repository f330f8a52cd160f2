/*
 * Pairs a banner view contract with a presenter contract: the presenter loads banners for a
 * location id and the view shows them.
 */
package cn.com.jalmevan.common.ad;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.mvp.IBaseView;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;

import java.util.List;

public interface IBannerConstact {

    interface IView extends IBaseView {

        void showBanner(List<BannerBean> bannerBeens);

        CstAutoSlideBaseView getSideBaseView();


    }

    interface IPresenter {

        void requestBanner(int type);
    }
}
