/*
 * Shows a pull-to-refresh, pageable product list with a toolbar cart badge, and serves as the base
 * for lists that supply the data request and title. The toolbar gets a back button, a centred
 * title from getTitleName and a cart view whose count comes from the local cart store. That count
 * refreshes when the toolbar is built and on every DBGoodsUpdateEvent, because onCreate registers
 * with EventBus and onDestroy unregisters. Each row shows picture, name, minimum order, price and
 * stock. Its add button opens a quantity dialog, and tapping the row opens product detail. An
 * empty result gets a guess-you-like footer.
 */
package cn.com.jalmevan.transaction.product;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.base.FRouter;
import cn.com.jalmevan.rx.BasePullRecyclerViewRxFragment;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.GoodsCollectListData;
import cn.com.jalmevan.transaction.other.DBGoodsUpdateEvent;
import cn.com.jalmevan.transaction.other.DialogAddProductUtil;
import cn.com.jalmevan.transaction.shoppingcart.db.PurchaseRealmManager;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.widget.pullrecyclerview.OnRecyclerViewItemClickListener;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseProductListFragment extends BasePullRecyclerViewRxFragment<GoodsCollectListData, GoodsDetailBeanEntity> {

    /**
     * Picks the compact row layout when true; the no-argument constructor leaves the regular
     * layout.
     */
    private boolean isSmallPic = false;

    public BaseProductListFragment() {
    }

    public BaseProductListFragment(boolean isSmallPic) {
        this.isSmallPic = isSmallPic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Everything below needs the toolbar; without topBanner no cart view is made and
        // tvShopCartNum stays null.
        if (topBanner != null) {
            setLeft(R.drawable.icon_blue_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAll();
                }
            });
            setCenter(getTitleName());
            // Inflated only once, so a repeated call reuses the existing cart view.
            if (cartView == null) {
                cartView = mInflater.inflate(R.layout.cart_top_right_layout, null);
            }
            tvShopCartNum = cartView.findViewById(R.id.tvShopCartNum);
            tvShopCartNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTransactionUtils.toShoppingCartFragment(mActivity);
                }
            });
            topBanner.addToRight(cartView);
            // Both the badge and the whole right area open the cart, so taps beside the small
            // badge still work.
            topBanner.getRightLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpTransactionUtils.toShoppingCartFragment(mActivity);
                }
            });
            // Runs last because it needs tvShopCartNum, which was only just looked up.
            updateShoppingCartNum();
        }
    }

    @Override
    public BaseRecyclerViewAdapter<GoodsDetailBeanEntity> getAdapter() {
        return new BaseRecyclerViewAdapter<GoodsDetailBeanEntity>(mActivity, list) {
            @Override
            protected int getViewType(int position) {
                // A single view type; the row layout is chosen per fragment through isSmallPic,
                // not per position.
                return 0;
            }

            @Override
            protected BaseRecyclerViewHolder<GoodsDetailBeanEntity> getViewHolder(final Context mContext, ViewGroup parent, int viewType) {
                return new cn.com.jalmevan.base.adapter.recyclerview.ViewHolder(mContext, mInflater.inflate(isSmallPic ? R.layout.item_small_buy_list : R.layout.item_buy_list, parent, false)) {
                    @Override
                    public void bindData(final int position, Object item) {
                        final GoodsDetailBeanEntity bean = (GoodsDetailBeanEntity) item;
                        //加载图片
                        LoadImgUtils.loadImageWithThumb((ImageView) getView(R.id.imgProduct), bean.getThumbnail());
                        setText(R.id.tvProductName, bean.getGdName());
                        //单位起订
                        setText(R.id.tvNumLimit, bean.getMinSendUnit() + bean.getUnit() + "起订");
                        setText(R.id.tvPrice, "¥" + bean.getRealPriceStr());
                        setText(R.id.tvUnit, " /" + bean.getUnit());
                        //如果无货，隐藏添加按钮
                        if (bean.getSaleableStock() <= 0) {
                            getView(R.id.imgAdd).setVisibility(View.GONE);
                            getView(R.id.tvNoProduct).setVisibility(View.VISIBLE);
                        } else {
                            getView(R.id.imgAdd).setVisibility(View.VISIBLE);
                            getView(R.id.tvNoProduct).setVisibility(View.GONE);
                        }
                        // The listener captures this row's bean, so the dialog opens for whichever
                        // item was bound last to this holder.
                        setOnClickListener(R.id.imgAdd, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogAddProductUtil.getInstance().showDialog(mActivity,bean);
                            }
                        });
                    }
                };
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public boolean isPullDown() {
        return true;
    }

    @Override
    public boolean isPullUp() {
        return true;
    }

    /**
     * Returns null here; subclasses override it, as BuyProductListFragment does with the buy-list
     * request.
     */
    @Override
    public Single<GoodsCollectListData> getRequestSingle(int pageNo, int pageSize, String nt) {
        return null;
    }

    protected String getTitleName() {
        return "";
    }

    @Override
    public Class<GoodsCollectListData> getDataClass() {
        return GoodsCollectListData.class;
    }

    @Override
    public OnRecyclerViewItemClickListener<GoodsDetailBeanEntity> getOnItemClickListener() {
        return new OnRecyclerViewItemClickListener<GoodsDetailBeanEntity>() {
            @Override
            public void onClick(int position, GoodsDetailBeanEntity bean) {
                // Passes the store code under key-string and the goods code under key-long.
                FRouter.getInstance().build("/transaction/productDetail")
                        .withString("key-string", bean.getStoreCode())
                        .withLong("key-long", bean.getGdCode())
                        .navigation(mActivity);
            }
        };
    }

    protected String getNoDataContent() {
        return "啊哦，该类目暂时无商品哦";
    }

    View cartView;
    private TextView tvShopCartNum;

    @Override
    public void showNoDataView() {
        super.showNoDataView();
        // When rcyLoadView is null, neither the message nor the footer is set.
        if (rcyLoadView != null) {
            rcyLoadView.setNoDataContent(getNoDataContent());
            // The footer lists guesses in linear layout with stock shown, through the factory's
            // Bundle arguments.
            rcyLoadView.setFootView(mFragmentManager, GuessLikeProductFragment.getInstance(GuessLikeProductFragment.linearlayoutmanager, true));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode lets the handler update the badge view directly, whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DBGoodsUpdateEvent event) {
        updateShoppingCartNum();
    }

    /**
     * The badge is hidden when the cart count is 0. NoNullUtils tolerates a null tvShopCartNum
     * before the toolbar is set up.
     */
    private void updateShoppingCartNum() {
        // Counts from the local Realm cart store, not the server, on each refresh.
        int count = PurchaseRealmManager.getInstance().queryAllGoodsCount();
        if (count > 0) {
            NoNullUtils.setVisible(tvShopCartNum, true);
            NoNullUtils.setText(tvShopCartNum, count + "");
        } else {
            NoNullUtils.setVisible(tvShopCartNum, false);
        }
    }
}
