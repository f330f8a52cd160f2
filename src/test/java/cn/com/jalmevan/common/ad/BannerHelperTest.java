/*
 * Tests the two ways the app fetches banners, BannerHelper and BannerPresenter, against the test
 * backend. A bare hosted fragment records the list each of them hands it. The test then checks
 * that the ad count request reaches the server by reading the banner's click count before and
 * after.
 */
package cn.com.jalmevan.common.ad;

import android.content.Intent;
import android.os.Bundle;

import cn.com.jalmevan.TestSupport;
import cn.com.jalmevan.base.BaseFragment;
import cn.com.jalmevan.base.CommonActivity;
import cn.com.jalmevan.common.model.banner.BannerBean;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.net.NetInterfaceFactory;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.purchase.R;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static cn.com.jalmevan.TestSupport.hosted;
import static cn.com.jalmevan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BannerHelperTest {

    /**
     * A screen with a banner, as the helper and the presenter ask for.
     */
    public static class BannerFragment extends BaseFragment implements IBannerView, IBannerConstact.IView {
        /**
         * Both lists stay null until their answer arrives; the test waits until both are set.
         */
        List<BannerBean> helperBanners;
        List<BannerBean> presenterBanners;

        @Override
        protected int getLayoutId() {
            return R.layout.base_nodata;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
        }

        @Override
        public void showBannerView(List<BannerBean> bannerBeens) {
            helperBanners = bannerBeens;
        }

        @Override
        public void showBanner(List<BannerBean> bannerBeens) {
            presenterBanners = bannerBeens;
        }

        @Override
        public CstAutoSlideBaseView getSideBaseView() {
            // No slide view is given, so the test only sees the lists that are passed on.
            return null;
        }
    }

    @Test
    public void bannersOfALocationReachTheViewAndTheTrackingUrlIsCounted() {
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.KEY_FRAGMENT, BannerFragment.class.getName());
        BannerFragment view = (BannerFragment) hosted(Robolectric.buildActivity(CommonActivity.class, intent).setup().get());

        // The home and order locations are requested at the same time; home is expected to give
        // ids 11 and 12, and order id 13.
        new BannerHelper<>(view, BannerType.BANNER_TYPE_HOME).requestBanner();
        new BannerPresenter(view).requestBanner(BannerType.BANNER_TYPE_ORDER);
        waitFor(() -> view.helperBanners != null && view.presenterBanners != null);
        assertEquals(2, view.helperBanners.size());
        assertEquals(11, view.helperBanners.get(0).getId());
        assertEquals(12, view.helperBanners.get(1).getId());
        assertEquals(13, view.presenterBanners.get(0).getId());

        // Reading the count is itself a click. If the server held 5, before is 6, doCount makes it
        // 7, and the second reading returns 8 = before + 2.
        int before = clicks(11);
        new AdCountPresenter().doCount(BaseUrlAddress.PURCHASE_JAVA_URL + "/ad/count?adId=11&ip=__IP__&os=__OS__&imei=__IMEI__&aid=__ANDROIDID__&mac=__MAC__");
        // doCount gives the test no callback, so it waits until the shared OkHttp client has no
        // call running.
        waitFor(() -> NetInterfaceFactory.getNetInterface().getClient().dispatcher().runningCallsCount() == 0);
        assertEquals(before + 2, clicks(11));
    }

    /**
     * The banner's hit count after one more click, as the stand-in answers the click request.
     */
    private static int clicks(int adId) {
        // The listener fills this list; waitFor idles the main looper until the count is in it.
        List<Integer> answer = new ArrayList<>();
        NetInterfaceFactory.getNetInterface().doRequest(BannerHelper.getBannerClick(adId), new RequestListner<Integer>(Integer.class) {
            @Override
            public boolean onSuccess(Integer count) {
                answer.add(count);
                return true;
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
