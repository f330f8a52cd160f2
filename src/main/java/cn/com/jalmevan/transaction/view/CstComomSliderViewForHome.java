/*
 * Auto-sliding banner view built on CstAutoSlideBaseView that supplies its own slide adapter and
 * indicator placement. Each slide is a FrameLayout holding a rounded image inset on both sides,
 * loaded from the item's image URL, with GIF URLs going through a separate loader. The indicator
 * row is anchored at the bottom right with margins taken from dimension resources, and both image
 * size hooks return -1.
 */
package cn.com.jalmevan.transaction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.jalmevan.utils.DisplayUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.widget.RoundImageView;
import cn.com.jalmevan.widget.autoslideview.CstAutoSlideBaseView;
import cn.com.jalmevan.widget.autoslideview.ISlideModel;
import cn.com.comlibs.R;

public class CstComomSliderViewForHome<T extends ISlideModel>
        extends CstAutoSlideBaseView<T> {

    public CstComomSliderViewForHome(Context context) {
        super(context);
    }

    public CstComomSliderViewForHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CstComomSliderViewForHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public CstAutoSlideViewAdapter getAdapter() {
        // A new adapter instance is created on each call.
        return new CommonViewAdapter();
    }

    @Override
    protected void addIndeCatorLayout() {
        // Assigns the inherited indicatorLayout field, so later uses of that field refer to this
        // new row.
        indicatorLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // Dimension resources are converted to pixels through DisplayUtils.getQToPx, placing the
        // row q60 from the right edge and q20 from the bottom.
        layoutParams.rightMargin = DisplayUtils.getQToPx(R.dimen.q60);
        layoutParams.bottomMargin = DisplayUtils.getQToPx(R.dimen.q20);
        addView(indicatorLayout, layoutParams);
    }

    @Override
    protected int getImageHeight() {
        return -1;
    }

    @Override
    protected int getImageWidth() {
        return -1;
    }

    class CommonViewAdapter extends CstAutoSlideViewAdapter {

        @Override
        protected View getView(int position) {
            // Without a context no view can be built, so null is returned for this slide.
            if (context == null) {
                return null;
            }
            FrameLayout frameLayout = new FrameLayout(context);
            // The image fills the slide except for the q36 margins set next, which inset it from
            // the left and right edges.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //圆角ImageView
            layoutParams.setMargins(DisplayUtils.getQToPx(R.dimen.q36), 0, DisplayUtils.getQToPx(R.dimen.q36), 0);
            RoundImageView imageView = new RoundImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameLayout.addView(imageView, layoutParams);
            if (getItem(position) != null) {
                String url = getItem(position).getImgUrl();
                // An empty or null URL leaves the image unloaded.
                if (!TextUtils.isEmpty(url)) {
                    // The check is case-sensitive and only looks at the end of the URL:
                    // ".../a.gif" goes to loadGif, while ".../a.GIF" or ".../a.gif?x=1" goes to
                    // loadImageAsFitXY.
                    if (url.endsWith("gif")) {
                        LoadImgUtils.loadGif(imageView, url);
                    } else {
                        LoadImgUtils.loadImageAsFitXY(imageView, url);
                    }
                }
            } else {
                // A missing item still calls loadImgBig with a null URL, leaving what is shown up
                // to LoadImgUtils.
                LoadImgUtils.loadImgBig(imageView, null);
            }
            return frameLayout;
        }
    }
}
