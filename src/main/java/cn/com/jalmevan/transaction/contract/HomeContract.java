/*
 * Declares the home screen's view and presenter pair. The presenter takes a city id for banner,
 * ball-activity and strategy requests and takes nothing for notices and tabs. The view receives
 * each result list through a matching callback, or hears of a failure through onError.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.rx.IBaseRxView;
import cn.com.jalmevan.transaction.model.ArticleBean;
import cn.com.jalmevan.transaction.model.BallActivityBean;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.StrategyBean;

import java.util.List;

public interface HomeContract {

    interface IView extends IBaseRxView {
        void getBanner(List<BannerBean> beans);

        void getBall(List<BallActivityBean> beans);

        void getStrategy(List<StrategyBean> beans);

        void getNotice(List<ArticleBean> notices);

        void getTabs(List<HomeCategoryBean> tabs);

        void onError();
    }

    interface IPresenter {
        void getNotice();

        void getBanner(int cityId);

        void getBallActivity(int cityId);

        void getStrategy(int cityId);

        void getTabs();
    }

}
