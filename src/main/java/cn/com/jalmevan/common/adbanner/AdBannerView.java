package cn.com.jalmevan.common.adbanner;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.jalmevan.transaction.view.CstComomSliderViewForHome;
import cn.com.jalmevan.widget.autoslideview.ISlideModel;

import java.util.List;

/**
 * A banner of pictures (banners or product photos): any items that have an image url.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdBannerView extends CstComomSliderViewForHome {

    // Only the constructor that layout inflation calls, so the view is made from XML.
    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAdBanner(List<? extends ISlideModel> list) {
        // Takes a list of any ISlideModel type; the raw call to setData is why unchecked warnings
        // are suppressed.
        setData(list);
    }
}
