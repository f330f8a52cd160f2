/*
 * Presenter for the banner contract. requestBanner posts the getBanner body through the shared
 * network interface with a listener bound to the view, then gives the view the returned list and
 * sets the slider's click listener. A request that ends without success shows an empty list
 * instead. setData feeds a list in hand through the same view calls, and the static builders only
 * assemble request bodies.
 */
package cn.com.jalmevan.common.ad;

import android.text.TextUtils;

import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.common.model.banner.BannerBeanList;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.NetInterfaceFactory;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.request.BaseTagRequestLisenter;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;

import java.util.ArrayList;
import java.util.List;

public class BannerPresenter implements IBannerConstact.IPresenter {

    private final IBannerConstact.IView view;

    public BannerPresenter(IBannerConstact.IView view) {
        this.view = view;
    }


    private CstAutoSlideBaseView.OnItemClickListener onItemClickListener = new CstAutoSlideBaseView
            .OnItemClickListener() {
        @Override
        public void onClickItem(int position, Object object) {
        }
    };

    @Override
    public void requestBanner(int type) {
        RequestParem param = getBanner(type);
        NetInterfaceFactory.getNetInterface().doRequest(param, new BaseTagRequestLisenter<BannerBeanList>(view,
                BannerBeanList.class) {
            @Override
            public boolean onSuccess(BannerBeanList data) throws Exception {

                List<BannerBean> banners = data.getList();
                // Passed through unchanged, so a null list in the response reaches the view as
                // null, unlike setData.
                view.showBanner(banners);
                if (view.getSideBaseView() != null) {
                    view.getSideBaseView().setOnItemClickListener(onItemClickListener);
                }
                return true;
            }

            @Override
            public void onEnd(ResultMessage resultMessage) {
                // Runs the base end handling first; after that, any non-success result still gives
                // the view a list, an empty one.
                super.onEnd(resultMessage);
                if (!resultMessage.isSuccess()) {
                    view.showBanner(new ArrayList<BannerBean>());
                }
            }
        });
    }

    /**
     * Builds the same body as BannerHelper.getBanner: time in whole seconds, schoolId defaulting
     * to the fixed value when unset, locationId set to the type.
     */
    public static RequestParem getBanner(int type) {

        long timestamp = System.currentTimeMillis() / 1000;
        RequestParem getBanner = JavaRequestParem.post(BaseUrlAddress.getAdBanner()).putBody("client_type", "2")
                .putBody("app_version", Constant.VERSION_NAME).putBody("device_id", Constant.getDeviceId()).putBody
                        ("time", "" + timestamp)
                .putBody("schoolId",
                        TextUtils.isEmpty(Constant.schoolId) ? "822" : Constant.schoolId)
                .putBody("locationId", String.valueOf(type));

        return getBanner;
    }

    /**
     * When NoNullUtils.isEmptyOrNull accepts the list, the view gets a fresh empty list and no
     * click listener; otherwise the list is shown and the listener set.
     */
    public void setData(List<BannerBean> data) {
        if (NoNullUtils.isEmptyOrNull(data)) {
            view.showBanner(new ArrayList<BannerBean>());
        } else {
            view.showBanner(data);
            if (view.getSideBaseView() != null) {
                view.getSideBaseView().setOnItemClickListener(onItemClickListener);
            }
        }
    }

    /**
     * Click request body: the common fields plus adId.
     */
    public static RequestParem getBannerClick(int id) {

        long timestamp = System.currentTimeMillis() / 1000;
        RequestParem getBanner = JavaRequestParem.post(BaseUrlAddress.getAdBannerClick())
                .putBody("client_type", "2")
                .putBody("app_version", Constant.VERSION_NAME).putBody("device_id", Constant.getDeviceId())
                .putBody("time", "" + timestamp)
                .putBody("adId", id);

        return getBanner;
    }
}
