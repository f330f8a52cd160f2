/*
 * Builds one of two pages of a product detail screen for the pull-to-next layout from a single
 * goods entity. The constructor's index picks the layout, and onBindView fills it. Position 0
 * shows price, minimum order, reason, brand, carton size, a thumbnail banner and a parameter
 * dialog. Any other position shows detail images or, when there are none, HTML in a WebView.
 * Detail images are first measured by an info request, cut into slices when tall, and then loaded
 * as bitmaps into one container per image. The banner is kept in a static field shared by every
 * instance, and unbinding any page stops and clears it.
 */
package cn.com.jalmevan.transaction.product;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.adbanner.AdBannerView;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.NetInterfaceFactory;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.AliyunPicInfo;
import cn.com.jalmevan.transaction.model.ImageBean;
import cn.com.jalmevan.transaction.model.ParamDetailBean;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.dialog.MyDialog;

import com.mingle.pulltonextlayout.PullToNextView;
import com.mingle.pulltonextlayout.model.PullToNextModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductPullToNextModel extends PullToNextModel {

    /**
     * Chooses the layout in getLayoutViewId: 0 gives the first page, and any other value gives the
     * second.
     */
    private int index;
    private GoodsDetailBeanEntity goodsDetailBean;
    private List<String> photoList = new ArrayList<>();
    private TextView tvUnit;
    private TextView tvSalePrice;
    private TextView tvSalePricePre;
    private TextView tvMinUnit;
    private TextView tvGoosdName;
    private TextView tvReason;
    private TextView tvCartonSize;
    private TextView tvRealPrice;
    private ImageView imgBrand;
    private TextView tvBrand;
    private TextView tvMoreInfo;
    private TextView tvStory;
    private RecyclerView recylerview;

    /**
     * Static, so all instances share the banner from the page 0 that was bound last; getBannerView
     * exposes it and onUnBindView of any page stops and clears it.
     */
    private static AdBannerView bannerView;
    private LinearLayout mLlImgContainer;
    private WebView mContentWebView;
    private ScrollView scrollView;

    public ProductPullToNextModel(int index, GoodsDetailBeanEntity goodsDetailBean) {
        this.index = index;
        this.goodsDetailBean = goodsDetailBean;
    }

    /**
     * Wraps each thumbnail URL in an ImageBean, keeping the order; a null list yields an empty
     * list, so the banner still gets a non-null argument.
     */
    public List<ImageBean> getImgList(List<String> thumbnailList) {
        List<ImageBean> list = new ArrayList<>();
        if (thumbnailList != null) {
            for (int i = 0; i < thumbnailList.size(); i++) {

                list.add(new ImageBean(thumbnailList.get(i)));
            }
        }
        return list;
    }

    @Override
    public int getLayoutViewId() {
        return index == 0 ? R.layout.viewpager_product_page1 : R.layout.viewpager_product_page2;
    }

    @Override
    public void onBindView(int postion, View view, PullToNextView pullToNextView) {
        // Looked up on both pages and kept for onResumeView; the field holds the scroll view of
        // whichever page was bound last.
        scrollView = view.findViewById(R.id.scrollView);
        // The branch follows the position passed in, while the layout followed index, so the two
        // must agree or the lookups below find no views.
        if (postion == 0) {
            tvUnit = view.findViewById(R.id.tvUnit);
            tvSalePrice = view.findViewById(R.id.tvSalePrice);
            tvSalePricePre = view.findViewById(R.id.tvSalePricePre);
            tvMinUnit = view.findViewById(R.id.tvMinUnit);
            tvGoosdName = view.findViewById(R.id.tvGoosdName);
            tvReason = view.findViewById(R.id.tvReason);
            tvBrand = view.findViewById(R.id.tvBrand);
            imgBrand = view.findViewById(R.id.imgBrand);
            tvCartonSize = view.findViewById(R.id.tvCartonSize);
            tvRealPrice = view.findViewById(R.id.tvRealPrice);
            tvMoreInfo = view.findViewById(R.id.tvMoreInfo);
            tvStory = view.findViewById(R.id.tv_view_story);

            // Builds a fresh bottom dialog on every click, listing each name and value pair of the
            // goods' parameter list; the cancel icon only dismisses it.
            tvMoreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MyDialog myDialog = new MyDialog(mContext);
                    View dialogView = View.inflate(mContext, R.layout.dialog_product_more_info, null);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recylerview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(new CommonAdapter<ParamDetailBean>(mContext, R.layout.item_dialog_prduct_more_info, goodsDetailBean.getParamList()) {
                        @Override
                        public void convert(ViewHolder holder, ParamDetailBean paramDetailBean) {
                            holder.getConvertView().setBackgroundResource(R.color.white);
                            holder.setText(R.id.tvKey, paramDetailBean.getName());
                            holder.setText(R.id.tvValue, paramDetailBean.getValue());
                        }
                    });

                    dialogView.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.showBottom(dialogView);
                }
            });

            tvStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsDetailBean != null) {
                        // mContext must be an Activity for this cast and for the one in the brand
                        // logo handler below.
                        JumpTransactionUtils.toArticleDetailFragment((Activity) mContext, goodsDetailBean.getBrandCode(), goodsDetailBean.getBrandName());
                    }
                }
            });


            // Assigned to the shared static field, replacing any banner bound by another instance.
            bannerView = view.findViewById(R.id.bannerView);
            tvUnit.setText("/" + goodsDetailBean.getUnit());

            // With no special offer text, both sale price labels are hidden; otherwise the offer
            // text is shown struck through, together with tvSalePricePre.
            if (NoNullUtils.isEmpty(goodsDetailBean.getSpecialOfferStr())) {
                tvSalePrice.setVisibility(View.GONE);
                tvSalePricePre.setVisibility(View.GONE);
            } else {
                tvSalePrice.setVisibility(View.VISIBLE);
                tvSalePricePre.setVisibility(View.VISIBLE);
                tvSalePrice.setText(goodsDetailBean.getSpecialOfferStr());
                // setFlags replaces every paint flag, so anti-aliasing has to be switched back on
                // in the next step.
                tvSalePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSalePrice.getPaint().setAntiAlias(true);//抗锯齿
            }
            tvRealPrice.setText("¥" + goodsDetailBean.getRealPriceStr());
            tvMinUnit.setText("起订量：" + goodsDetailBean.getMinSendUnit() + goodsDetailBean.getUnit());
            tvGoosdName.setText(goodsDetailBean.getGdName());


            if (!NoNullUtils.isEmpty(goodsDetailBean.getRecommendedReason())) {
                tvReason.setText("推荐理由：" + goodsDetailBean.getRecommendedReason());
                NoNullUtils.setVisible(tvReason, true);
            } else {
                NoNullUtils.setVisible(tvReason, false);
            }
            tvBrand.setText("品牌：" + goodsDetailBean.getBrandName());
            LoadImgUtils.loadImageWithThumb(imgBrand, goodsDetailBean.getBrandLogo());
            imgBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTransactionUtils.toProductList((Activity) mContext, ProductListFragment.TYPE_BRAND, goodsDetailBean.getBrandCode(), goodsDetailBean.getBrandName());

                }
            });
            tvCartonSize.setText("箱规：" + goodsDetailBean.getCartonSize());
            // One thumbnail turns looping and the indicator off, and several turn them on; with
            // none, the banner keeps its earlier settings and receives an empty list.
            if (!NoNullUtils.isEmptyOrNull(goodsDetailBean.getThumbnailList())) {
                if (goodsDetailBean.getThumbnailList().size() == 1) {
                    bannerView.setLoop(false);
                    bannerView.setIsDisplayIndicator(false);
                } else {
                    bannerView.setLoop(true);
                    bannerView.setIsDisplayIndicator(true);
                }
            }


            //设置数据
            bannerView.showAdBanner(getImgList(goodsDetailBean.getThumbnailList()));
        } else {
            mLlImgContainer = view.findViewById(R.id.ll_img_container);
            mContentWebView = view.findViewById(R.id.web_content);
            WebSettings settings = mContentWebView.getSettings();
            // These settings only matter for the HTML fallback below; textZoom is a percentage, so
            // 200 draws text at twice its size.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName("utf-8");

            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(false);
            settings.setDefaultFontSize(20);
            settings.setMinimumFontSize(12);
            settings.setTextZoom(200);
            String images = goodsDetailBean.getImages();
            // A non-empty comma-separated image list takes priority, and the HTML detail is loaded
            // only when that list is empty.
            if (!TextUtils.isEmpty(images)) {
                String[] split = goodsDetailBean.getImages().split(",");
                List<String> asList = Arrays.asList(split);
                if (asList != null) {
                    for (int i = 0; i < asList.size(); i++) {
                        // Each URL gets its own container, added to mLlImgContainer at once in
                        // list order, so each asynchronous reply below fills its own slot and the
                        // images keep their order even if replies arrive out of order. An empty
                        // entry, as in a,,b, still adds an empty container.
                        final LinearLayout innerLayout = new LinearLayout(mContext);
                        innerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        innerLayout.setOrientation(LinearLayout.VERTICAL);

                        final String url = asList.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            // Asks for the image's dimensions first, by appending an info suffix
                            // to the URL and parsing the reply as AliyunPicInfo.
                            RequestParem infoRequest = JavaRequestParem.get(url + "@info");
                            infoRequest.setIntercept(false);
                            NetInterfaceFactory.getNetInterface().doRequest(infoRequest, new RequestListner<AliyunPicInfo>(AliyunPicInfo.class) {
                                @Override
                                public boolean onSuccess(AliyunPicInfo result) throws Exception {
                                    List<String> cutImageList = new ArrayList<>();
                                    // Images at least 4096 pixels tall are cut into 2000-pixel
                                    // slices, with one URL per slice that carries the slice height
                                    // and index. The count rounds up: a 4500-pixel image gives
                                    // 4500 / 2000 = 2 with remainder 500, so 3 slices with indexes
                                    // 0, 1 and 2. A null result or a shorter image keeps the
                                    // single original URL.
                                    if (result != null && result.getHeight() > 1024 * 4 - 1) {
                                        int baseHeight = 2000;//基础高。图片切割必须控制在规定的高度
                                        int num = (int) (result.getHeight() / baseHeight);//切割次数
                                        if (result.getHeight() % baseHeight != 0) {
                                            num++;
                                        }
                                        for (int j = 0; j < num; j++) {
                                            cutImageList.add(url + "@" + baseHeight + "y-" + j + "ic");
                                        }
                                    } else {
                                        cutImageList.add(url);
                                    }

                                    // Slices are loaded only from this success callback, into the
                                    // container reserved for this URL.
                                    displayLargeImage(innerLayout, cutImageList);

                                    return super.onSuccess(result);
                                }
                            });
                        }

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                                (ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLlImgContainer.addView(innerLayout, params);
                    }
                }

            } else if (!TextUtils.isEmpty(goodsDetailBean.getDetail())) {
                // The base URL is null, and getNewContent passes the detail HTML through
                // unchanged.
                mContentWebView.loadDataWithBaseURL(null, getNewContent(goodsDetailBean.getDetail()), "text/html", "UTF-8", null);
            }
        }

    }

    /**
     * Returns the banner from the most recently bound first page of any instance, or null before
     * one has been bound.
     */
    public static AdBannerView getBannerView() {
        return bannerView;
    }

    @Override
    public void onResumeView(int position, View view, PullToNextView pullToNextView) {
        super.onResumeView(position, view, pullToNextView);
        if (scrollView != null) {
            // Scrolls up by one page height each time the page is shown again.
            scrollView.pageScroll(View.FOCUS_UP);
        }
    }

    @Override
    public void onUnBindView(int position, View view, PullToNextView pullToNextView) {
        super.onUnBindView(position, view, pullToNextView);
        // Stops auto-play and clears the data of the shared banner, whichever page is being
        // unbound.
        if (bannerView != null) {
            bannerView.stopAutoPlay();
            bannerView.setData(null);
        }
    }

    /**
     * Adds one screen-wide image view per slice in order, then loads each bitmap asynchronously
     * and resizes its view once it arrives; a slice that is not found leaves an empty view in
     * place.
     */
    private void displayLargeImage(final LinearLayout innerLayout, List<String> cutImageList) {
        for (int i = 0; i < cutImageList.size(); i++) {
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The height stays wrap_content until the bitmap arrives.
            innerLayout.addView(imageView, new LinearLayout.LayoutParams(Constant.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));

            LoadImgUtils.getBitmap(mContext, cutImageList.get(i), new LoadImgUtils.LoadBitmapCallBack() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {

                    // Scales the height to keep the aspect ratio at screen width, multiplying
                    // before the integer division: a 750 by 2000 bitmap on a 1080-pixel screen
                    // gets 2000 * 1080 / 750 = 2880 pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Constant.SCREEN_WIDTH
                            , bitmap.getHeight() * Constant.SCREEN_WIDTH / bitmap.getWidth());

                    imageView.setImageBitmap(bitmap);
                    //重新设置图片的宽高
                    imageView.setLayoutParams(layoutParams);

                    // Asks both containers to redraw after the size change.
                    innerLayout.postInvalidate();
                    mLlImgContainer.postInvalidate();

                }

                @Override
                public void onBitmapNotFound() {

                }
            });
        }


    }

    /**
     * Returns its input unchanged; the detail HTML passes through here before loading.
     */
    public static String getNewContent(String data) {
        return data;
    }

}
