/*
 * Fetches the five home screen data sets and hands each result to the view held since
 * construction. Every request takes the same path: build the call with the login token, bind it to
 * the view's lifecycle, run it on the io scheduler and deliver it on the Android main thread to a
 * BaseNetSingleObserver. Success forwards the payload to the matching view callback. Failure calls
 * onError, and in four of the five requests an ERR_NO_DATA code then also sends null to that
 * callback.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.model.ArticleListData;
import cn.com.jalmevan.transaction.model.BallActivityBean;
import cn.com.jalmevan.transaction.model.HomeCategoryBean;
import cn.com.jalmevan.transaction.model.StrategyBean;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.NoNullUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter implements HomeContract.IPresenter {
    /**
     * This is the view given at construction. Each request calls bindToLifecycle on it at once, so
     * it must be non-null before any request starts.
     */
    HomeContract.IView iView;

    public HomePresenter(HomeContract.IView iView) {
        this.iView = iView;
    }


    @Override
    public void getBanner(int cityId) {
        PurchaseRetrofit.getPhpService().getHomeBanner(Constant.loginToken, cityId).compose(iView.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<List<BannerBean>>() {
            @Override
            public void onErr(ResultException e) {
                // onError runs first for every failure. Only the ERR_NO_DATA code then also sends
                // a null banner list, and other codes send no list at all.
                iView.onError();
                if (NoNullUtils.isEqule(ResultException.ERR_NO_DATA, e.getErrCode())) {
                    iView.getBanner(null);
                }
            }

            @Override
            public void onSuccess(List<BannerBean> banners) {
                iView.getBanner(banners);
            }
        });
    }

    @Override
    public void getBallActivity(int cityId) {
        PurchaseRetrofit.getPhpService().getBall(Constant.loginToken, cityId).compose(iView.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<List<BallActivityBean>>() {
            @Override
            public void onErr(ResultException e) {
                iView.onError();
                if (NoNullUtils.isEqule(ResultException.ERR_NO_DATA, e.getErrCode())) {
                    iView.getBall(null);
                }
            }

            @Override
            public void onSuccess(List<BallActivityBean> balls) {
                iView.getBall(balls);
            }
        });
    }

    @Override
    public void getStrategy(int cityId) {
        PurchaseRetrofit.getPhpService().getStrategy(Constant.loginToken, cityId).compose(iView.bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<List<StrategyBean>>() {
            @Override
            public void onErr(ResultException e) {
                iView.onError();
                if (NoNullUtils.isEqule(ResultException.ERR_NO_DATA, e.getErrCode())) {
                    iView.getStrategy(null);
                }
            }

            @Override
            public void onSuccess(List<StrategyBean> strategyBeans) {
                iView.getStrategy(strategyBeans);
            }
        });
    }

    @Override
    public void getNotice() {
        // Unlike the city-scoped calls, notices come through RequestUtils with no city id and read
        // the token through Constant.getLoginToken().
        RequestUtils.getNotice(Constant.getLoginToken()).compose(iView.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<ArticleListData>() {
            @Override
            public void onErr(ResultException e) {
                // Notice failures never send a null list, whatever the error code.
                iView.onError();
            }

            @Override
            public void onSuccess(ArticleListData bean) {
                // A null payload is dropped without any callback; otherwise only the list inside
                // ArticleListData reaches the view.
                if (bean != null) {
                    iView.getNotice(bean.getList());
                }
            }
        });
    }


    @Override
    public void getTabs() {
        // Tabs are also fetched through RequestUtils without a city id, and their error handling
        // matches the banner request.
        RequestUtils.getHomeGoodsCategory(Constant.getLoginToken()).compose(iView.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<List<HomeCategoryBean>>() {
            @Override
            public void onErr(ResultException e) {
                iView.onError();
                if (NoNullUtils.isEqule(ResultException.ERR_NO_DATA, e.getErrCode())) {
                    iView.getTabs(null);
                }
            }

            @Override
            public void onSuccess(List<HomeCategoryBean> tabs) {
                iView.getTabs(tabs);
            }
        });
    }

}
