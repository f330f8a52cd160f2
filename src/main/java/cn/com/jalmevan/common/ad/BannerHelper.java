/*
 * Loads the banner list for one location id and hands it to a fragment that shows it.
 * requestBanner sends the getBanner body through BaseHelper's request; on success it shows the
 * list and sets the slider's click listener, and for a non-empty list calls doAdCount for every
 * banner and installs a page listener that calls it again for whichever banner is selected.
 * showBannerView shows a list already in hand. The static builders only assemble request bodies.
 */
package cn.com.jalmevan.common.ad;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.BaseHelper;
import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.common.model.banner.BannerBeanList;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;

import java.util.List;

/**
 * T must be both a BaseFragment and an IBannerView, so one object serves as BaseHelper's argument
 * and as the banner display.
 */
public class BannerHelper<T extends BaseFragment & IBannerView> extends BaseHelper implements BannerType {
    private T bannerView;
    private int bannerType;
    /**
     * Listener from the last non-empty load, kept so a later load can detach it before adding its
     * own.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private IAdCountPresenter iAdCountPresenter;

    public BannerHelper(T bannerView, int bannerType) {
        super(bannerView);
        this.bannerType = bannerType;
        this.bannerView = bannerView;
        iAdCountPresenter = new AdCountPresenter();
    }

    public void requestBanner() {

        request(getBanner(bannerType), new TagRequestListner<BannerBeanList>(BannerBeanList.class) {
            @Override
            public boolean onSuccess(BannerBeanList data) throws Exception {

                // Final because the page listener below keeps this exact list; a later load's
                // listener gets its own list.
                final List<BannerBean> bannerBeen = data.getList();
                // The list is shown as returned, even when it is null or empty.
                bannerView.showBannerView(bannerBeen);

                if (bannerView.getSideBaseView() != null) {
                    bannerView.getSideBaseView().setOnItemClickListener(onItemClickListener);
                }

                if (bannerBeen != null && !bannerBeen.isEmpty()) {
                    for (BannerBean banner :
                            bannerBeen) {
                        doAdCount(banner, true);
                    }
                    if (bannerView.getSideBaseView() != null) {
                        // Each successful load replaces the last load's listener, so a banner
                        // is counted once per selection.
                        bannerView.getSideBaseView().removeOnPageChangeListener(pageChangeListener);
                        bannerView.getSideBaseView().addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // Pager positions can run past the list, so they wrap: with 3
                                // banners, position 7 gives 7 % 3 = 1, the second banner.
                                int realPosition = position % bannerBeen.size();
                                BannerBean bannerBean = bannerBeen.get(realPosition);
                                doAdCount(bannerBean, true);
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset,
                                                       int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    }
                } else if (bannerView.getSideBaseView() != null) {//如果为空
                    bannerView.getSideBaseView().removeOnPageChangeListener(pageChangeListener);
                }
                return true;
            }
        });
    }


    /**
     * Shows a list that is already loaded; unlike requestBanner it sets the click listener before
     * showing and adds no page listener.
     */
    public void showBannerView(List<BannerBean> bannerBeens) {
        if (bannerView.getSideBaseView() != null) {
            bannerView.getSideBaseView().setOnItemClickListener(onItemClickListener);
        }
        bannerView.showBannerView(bannerBeens);
    }

    private CstAutoSlideBaseView.OnItemClickListener onItemClickListener = new CstAutoSlideBaseView
            .OnItemClickListener() {
        @Override
        public void onClickItem(int position, Object object) {
        }
    };

    private void doAdCount(BannerBean banner, boolean isShow) {
    }

    public static RequestParem getBanner(int type) {

        // Whole seconds since the epoch: 12345 ms gives 12.
        long timestamp = System.currentTimeMillis() / 1000;
        // schoolId falls back to the fixed default when Constant.schoolId is null or empty, and
        // locationId carries the type, so BANNER_TYPE_HOME sends "3".
        RequestParem getBanner = JavaRequestParem.post(BaseUrlAddress.getAdBanner()).putBody("client_type", "2")
                .putBody("app_version", Constant.VERSION_NAME).putBody("device_id", Constant.getDeviceId()).putBody
                        ("time", "" + timestamp)
                .putBody("schoolId",
                        TextUtils.isEmpty(Constant.schoolId) ? "822" : Constant.schoolId)
                .putBody("locationId", String.valueOf(type));

        return getBanner;
    }

    /**
     * Same common fields as getBanner, without school or location, plus the given ad id as adId.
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
