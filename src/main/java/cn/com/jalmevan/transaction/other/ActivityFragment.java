/*
 * Shows the products of one promotion in a two-column grid under a banner image. onCreate reads
 * the activity id and name, initToolBar wires the back, title and share buttons, and
 * initSuccessView finds the banner and grid before requesting the product list. A successful
 * response is kept in activityBean, which the share button needs before it does anything, and it
 * also replaces the toolbar title with the returned name. Failures switch to the no-data or error
 * view, and onReloadData repeats the same request with the same id.
 */
package cn.com.jalmevan.transaction.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.common.share.ShareManager;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.ActivityProductBean;
import cn.com.jalmevan.transaction.model.GoodsListEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.utils.LoadImgUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/transaction/activity")
public class ActivityFragment extends BaseLoadingRxFragment {


    private RecyclerView recylerview;
    private ActivityProductBean activityBean;
    private String activityId;
    private ImageView img;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityId is passed to the request as read and may be null if the key is absent, while
        // title falls back to an empty string so setCenter never receives null.
        activityId = bundle.getString("key-id");
        title = bundle.getString("key-name", "");
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        super.initToolBar();
        if (topBanner != null) {
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
            setCenter(title);
            // Sharing is skipped until a load has succeeded, because the share link is built from
            // the loaded activity's id.
            setRight(R.drawable.icon_blue_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activityBean != null) {
                        ShareManager.getInstance().share(mActivity, "易筋经 为零售小店提供进货和生意服务", "易筋经让您生意更轻松，小店更赚钱", "https://static.example/icon_share_discount.png", BaseUrlAddress.getActivityShareH5Url(activityBean.getId()), new ShareManager.ShareCallbackListener() {
                            @Override
                            public void doSuccess(String plamType) {

                            }

                            @Override
                            public void doFail() {

                            }
                        });
                    }
                }
            });
        }
    }
    @Override
    protected int getSuccessLayoutId() {
        return R.layout.activity_product_fragment;
    }

    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        // Both views must be found before loadProduct runs, since its success callback writes into
        // img and recylerview.
        img = findViewById(R.id.img);
        recylerview = findViewById(R.id.recylerview);
        recylerview.setLayoutManager(new GridLayoutManager(mActivity, 2));
        loadProduct(activityId);
    }

    private void loadProduct(String special_id) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views and toolbar are updated.
        PurchaseRetrofit.getPhpService().getActivityProduct(Constant.loginToken, special_id).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetSingleObserver<ActivityProductBean>() {
            @Override
            public void onErr(ResultException e) {
                // The success view is shown first, and an error view may then replace it, so a
                // failed load never stays on the loading screen.
                showSuccessView();
                if (!e.toResultMsg().isSuccess()) {
                    // Error code -10005 is treated as an empty list rather than a failure, and any
                    // other failing code shows the error view.
                    if (e.toResultMsg().getErrorCode() == -10005) {
                        showNoDataView();
                    } else {
                        showErrorView();
                    }
                }
            }

            @Override
            public void onSuccess(ActivityProductBean activityProductBean) {
                showSuccessView();
                // Keeping the bean here enables the share button.
                activityBean = activityProductBean;
                LoadImgUtils.loadImageWithThumb(img, activityProductBean.getTopBannerPic());
                // The server's name overrides the title that came with the arguments.
                setCenter(activityProductBean.getName());
                // A new adapter is created on every successful load, so a reload replaces the
                // previous list.
                recylerview.setAdapter(new CommonAdapter<GoodsListEntity>(mActivity, R.layout.transaction_item_favorite_grid_layout, activityProductBean.getGoodsList()) {
                    @Override
                    public void convert(ViewHolder holder, final GoodsListEntity goodsListEntity) {
                        holder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the tapped product's detail page using its goods code and
                                // store code.
                                JumpTransactionUtils.toProductDetail(mActivity, goodsListEntity.getGdCode(), goodsListEntity.getStoreCode());
                            }
                        });
                        holder.getConvertView().setBackgroundResource(R.color.app_main_gray);
                        LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.goodsThumbnailIV), goodsListEntity.getThumbnail());
                        holder.setText(R.id.goodsNameTV, goodsListEntity.getGdName());
                        // A null price clears the text, so a recycled cell never shows another
                        // item's price.
                        if (goodsListEntity.getRealPrice() != null) {
                            holder.setText(R.id.goodsPriceTV, "¥" + goodsListEntity.getRealPrice());
                        } else {
                            holder.setText(R.id.goodsPriceTV, "");
                        }
                    }
                });
            }
        });

    }


    @Override
    public void onReloadData() {
        // Repeats the same request with the id from onCreate.
        loadProduct(activityId);
    }
}
