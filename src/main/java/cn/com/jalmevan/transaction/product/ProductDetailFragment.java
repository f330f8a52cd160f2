/*
 * Shows one product's detail page. The arguments give a goods code and a store code;
 * initSuccessView wires the views and then calls loadDetail, and the loaded entity drives the
 * collect button, the add-to-cart button and a two-page pull-to-next layout. Tapping collect sends
 * the current collect flag to the server and redraws the button from the status it returns. The
 * flag seen at load is kept so onDestroy can post a sticky UserInfoChangeEvent only when it
 * changed. The fragment stays registered on EventBus from onCreate to onDestroy, so cart changes
 * refresh the badge count read from the local Realm store.
 */
package cn.com.jalmevan.transaction.product;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalmevan.common.share.ShareManager;
import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.rx.BaseLoadingRxFragment;
import cn.com.jalmevan.rx.BaseNetSingleObserver;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.CollectProductBean;
import cn.com.jalmevan.transaction.other.DBGoodsUpdateEvent;
import cn.com.jalmevan.transaction.other.DialogAddProductUtil;
import cn.com.jalmevan.transaction.other.UserInfoChangeEvent;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.utils.PurchaseRetrofit;
import cn.com.jalmevan.transaction.utils.RequestUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.toast.AlyToast;

import com.mingle.pulltonextlayout.OnItemSelectListener;
import com.mingle.pulltonextlayout.PullToNextLayout;
import com.mingle.pulltonextlayout.adapter.PullToNextModelAdapter;
import com.mingle.pulltonextlayout.model.PullToNextModel;
import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as a route so it can be opened by path; its codes arrive through the arguments read
 * in onCreate.
 */
@Route(path = "/transaction/productDetail")
public class ProductDetailFragment extends BaseLoadingRxFragment implements View.OnClickListener {
    /**
     * Null until the first successful load, which is why the share and add handlers check it
     * before use.
     */
    private GoodsDetailBeanEntity goodsDetailBean;

    private TextView tvTitle, tvCollect, tvAdd, tvService;
    private ImageView imgShare;
    private RelativeLayout titleLayout, carLayout;

    private PullToNextLayout pullToNextLayout;
    private List<PullToNextModel> mPullList = new ArrayList<>();
    private PullToNextModelAdapter mPullAdapter;
    private TextView tvShopCartNum;

    /**
     * Read from the arguments in onCreate and reused by both the detail request and the collect
     * request.
     */
    private long gdCode;
    private String storeCode;
    /**
     * Next index handed to a pull page; it is reset to 0 on each load and ends at 2 once the two
     * pages are built.
     */
    private int currentIndex = 0;
    /**
     * Collect flag as last drawn on the button (1 collected, 0 not); it is also the value sent
     * with the collect request.
     */
    private int collectType;
    /**
     * Collect flag at the last load, compared with collectType in onDestroy to decide whether to
     * announce a change.
     */
    private int oldCollectType;
    private boolean isCollectChange = false;

    /**
     * Retry hook from the loading base: refetches the detail with the same codes.
     */
    @Override
    public void onReloadData() {
        loadDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gdCode = getArguments().getLong("key-long");
            storeCode = getArguments().getString("key-string");
        }
        // Paired with unregister in onDestroy; needed for the DBGoodsUpdateEvent handler below.
        EventBus.getDefault().register(this);
    }

    private void loadDetail() {
        // bindToLifecycle drops the result if the fragment is torn down; the request runs on the
        // IO scheduler and the callback on the main thread, where the views are touched.
        RequestUtils.getProductDetail(Constant.loginToken, gdCode, storeCode)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<GoodsDetailBeanEntity>() {
                    @Override
                    public void onSuccess(GoodsDetailBeanEntity bean) {
                        showSuccessView();
                        goodsDetailBean = bean;
                        // The collect state is drawn and also recorded as the baseline that
                        // onDestroy compares against.
                        setCollectButton(bean.getIsCollected());
                        oldCollectType = bean.getIsCollected();
                        showAddCartBtn(goodsDetailBean);
                        // The page list is rebuilt from scratch, so a reload after a retry does
                        // not pile up pages: both pages share the same entity, with indices 0 and
                        // 1.
                        currentIndex = 0;
                        mPullList.clear();
                        for (int i = 0; i < 2; i++)
                            mPullList.add(new ProductPullToNextModel(currentIndex++, goodsDetailBean));
                        mPullAdapter = new PullToNextModelAdapter(mActivity, mPullList);
                        pullToNextLayout
                                .setAdapter(mPullAdapter);

                        // On the current pull view, the first-page, no-more, pull-down and
                        // release-to-previous prompts are blanked, leaving only the pull-up and
                        // release prompts that lead to the detail page.
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setTheFirstPtn("");
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setNoMoreDatePtn("");
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setPullDownToPreviousPtn("");
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setPullUpToNextPtn("上拉查看商品详情");
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setReleaseToNextPtn("松开查看商品详情");
                        pullToNextLayout.getCurrentPullToNext()
                                .getPromptEntity()
                                .setReleaseToPreviousPtn("");
                    }

                    @Override
                    public void onErr(ResultException e) {
                    }
                });
    }

    /**
     * Any value other than 1 counts as not collected and stores 0, so collectType only ever holds
     * 0 or 1. Bounds are set from the icon's minimum size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing without bounds.
     */
    private void setCollectButton(int collect) {
        if (collect == 1) {//已收藏  显示已收藏
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectType = 1;
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            collectType = 0;
        }
    }

    /**
     * Stock above zero shows the blue add label; zero or negative stock shows the gray
     * out-of-stock label, and the tvAdd click handler applies the same test, so the gray button
     * does nothing.
     */
    private void showAddCartBtn(GoodsDetailBeanEntity goodsDetailBean) {
        if (goodsDetailBean.getSaleableStock() > 0) {
            NoNullUtils.setText(tvAdd, "加入进货单");
            NoNullUtils.setBackground(tvAdd, R.color.blue_0875F9);
        } else {
            NoNullUtils.setText(tvAdd, "暂时无货");
            NoNullUtils.setBackground(tvAdd, R.color.gray_C0C0C0);
        }
    }

    @Override
    protected int getSuccessLayoutId() {
        return R.layout.fragment_product_detail;
    }

    /**
     * Views are looked up and listeners set before loadDetail is called at the end, because the
     * success callback writes to tvCollect, tvAdd and pullToNextLayout.
     */
    @Override
    protected void initSuccessView(Bundle savedInstanceState) {
        removeTopbanner();
        removeDivider();

        carLayout = findViewById(R.id.carLayout);
        carLayout.setOnClickListener(this);
        tvShopCartNum = findViewById(R.id.tvShopCartNum);
        // The badge is drawn from the local store right away, before any update event arrives.
        updateShoppingCartNum();

        tvService = findViewById(R.id.tvPhone);
        tvService.setOnClickListener(this);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAll();
            }
        });

        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//加入进货单
                // Ignores taps that come before the detail has loaded and taps on out-of-stock
                // items.
                if (goodsDetailBean != null && goodsDetailBean.getSaleableStock() > 0) {
                    DialogAddProductUtil.getInstance().showDialog(mActivity, goodsDetailBean);
                }
            }
        });

        tvCollect = findViewById(R.id.tvCollect);
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        imgShare = findViewById(R.id.imgShare);
        imgShare.setOnClickListener(this);

        titleLayout = findViewById(R.id.titleLayout);
        tvTitle = findViewById(R.id.tvTitle);
        // The title bar starts fully transparent over the first page. mutate gives this view its
        // own drawable state, so the alpha change does not spread to other views that share the
        // same background.
        titleLayout.getBackground().mutate().setAlpha(0);
        tvTitle.setAlpha(0);
        pullToNextLayout = findViewById(R.id.pullToNextLayout);
        pullToNextLayout.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelectItem(int currentItem, View contentView) {
                // Drawable alpha runs from 0 to 255 while View alpha runs from 0 to 1, so 255 and
                // 1 both mean fully opaque: the bar shows on any page after the first.
                if (currentItem == 0) {
                    titleLayout.getBackground().mutate().setAlpha(0);
                    tvTitle.setAlpha(0);
                } else {
                    titleLayout.getBackground().mutate().setAlpha(255);
                    tvTitle.setAlpha(1);
                }
            }
        });
        loadDetail();
    }

    /**
     * Sends the flag currently shown. The toast text is chosen from that pre-request flag, where 1
     * means the item was collected, so the uncollect message is shown. The button is then redrawn
     * from the status in the response, which also updates collectType.
     */
    private void collect() {
        PurchaseRetrofit.getJavaService().getCollectProduct(Constant.loginToken, gdCode, storeCode, collectType)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetSingleObserver<CollectProductBean>() {
                    @Override
                    public void onErr(ResultException e) {
                        AlyToast.show(e.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(CollectProductBean bean) {
                        if (collectType == 1) {
                            AlyToast.show("取消收藏成功");
                        } else {
                            AlyToast.show("收藏成功");
                        }
                        setCollectButton(bean.getCollectStatus());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Sharing only happens once the detail is loaded; the share link is built from the goods
        // code as a string, and both callbacks do nothing.
        if (v.getId() == R.id.imgShare) {
            if (goodsDetailBean != null)
                ShareManager.getInstance().share(mActivity, goodsDetailBean.getGdName(), "易筋经让您生意更轻松，小店更赚钱", "https://static-assets.example/icon_share_logo_white.png", BaseUrlAddress.getGoodsShareH5Url(goodsDetailBean.getGdCode() + ""), new ShareManager.ShareCallbackListener() {
                    @Override
                    public void doSuccess(String plamType) {

                    }

                    @Override
                    public void doFail() {

                    }
                });
        } else if (v.getId() == R.id.carLayout) {
            JumpTransactionUtils.toShoppingCartFragment(mActivity);
        } else if (v.getId() == R.id.tvPhone) {
            JumpTransactionUtils.toWebViewActivity(mActivity, BaseUrlAddress.getHelpCenterH5Url(), "帮助中心");
        }
    }

    /**
     * Each pull page is unbound with its index and null views. A sticky event is posted only if
     * the collect flag now differs from the loaded one, so collecting and then uncollecting in one
     * visit posts nothing; being sticky, the event also reaches subscribers that register later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPullList != null && mPullList.size() > 0)
            for (int i = 0; i < mPullList.size(); i++) {
                mPullList.get(i).onUnBindView(i, null, null);
            }
        if (oldCollectType != collectType) {
            EventBus.getDefault().postSticky(new UserInfoChangeEvent());
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event, since it writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DBGoodsUpdateEvent event) {
        updateShoppingCartNum();
    }

    /**
     * A count of zero or less hides the badge; otherwise the badge shows the count as text, so 3
     * goods gives "3".
     */
    private void updateShoppingCartNum() {
        int count = PurchaseRealmManager.getInstance().queryAllGoodsCount();
        if (count > 0) {
            NoNullUtils.setVisible(tvShopCartNum, true);
            tvShopCartNum.setText(count + "");
        } else {
            NoNullUtils.setVisible(tvShopCartNum, false);
        }
    }
}
