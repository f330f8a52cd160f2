/*
 * Specialises the home slider to banner items; showAdBanner hands the list straight to the
 * inherited setData, so empty and null lists behave as that method makes them.
 */
package cn.com.jalmevan.transaction.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.jalmevan.common.model.banner.BannerBean;

import java.util.List;

/**
 * The home screen's banner.
 */
public class JellyBannerView extends CstComomSliderViewForHome<BannerBean> {

    public JellyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAdBanner(List<BannerBean> list) {
        setData(list);
    }
}
