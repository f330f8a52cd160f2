/*
 * A vertical LinearLayout that builds its title and a RecyclerView in code. The caller then binds
 * goods either as rows or as a two-column grid, and each bind replaces the layout manager and
 * adapter. showStock is read while rows are drawn, so set it before binding for it to apply to the
 * first draw. Rows and grid cells both open the product detail through one listener factory, and
 * rows also open the add dialog from their add button.
 */
package cn.com.jalmevan.transaction.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.DialogAddProductUtil;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

/**
 * "Guess you like": goods under a title, as rows (with price, minimum order and, when stock is
 * shown, the add button or "sold out") or as a two-column grid. A tap opens the product.
 */
public class FavoriteFooter extends LinearLayout {
    /**
     * Created once in the constructor, so each bind only swaps its layout manager and adapter.
     */
    private final RecyclerView recyclerView;
    /**
     * Defaults to false, in which case rows show neither the add button nor the sold-out label.
     */
    private boolean showStock;

    public FavoriteFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView titleTV = new TextView(context);
        titleTV.setText("猜你喜欢");
        // 12dp converted to pixels, for example 36 px at density 3.0. The int cast truncates any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleTV.setPadding(padding, padding, padding, padding);
        addView(titleTV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        // Nested scrolling is off, so the list does not take part in a scrolling parent's nested
        // scroll and moves with the page.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
    }

    /**
     * Calling it again, or calling bindGridLayout, replaces the adapter and layout manager, so
     * only the last bind shows.
     */
    public void bindLinearLayout(List<GoodsDetailBeanEntity> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CommonAdapter<GoodsDetailBeanEntity>(getContext(), R.layout.item_buy_list, list) {
            @Override
            public void convert(ViewHolder holder, final GoodsDetailBeanEntity bean) {
                LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.imgProduct), bean.getThumbnail());
                holder.setText(R.id.tvProductName, bean.getGdName());
                holder.setText(R.id.tvNumLimit, bean.getMinSendUnitStr());
                holder.setText(R.id.tvPrice, "¥" + bean.getRealPriceStr());
                holder.setText(R.id.tvUnit, " /" + bean.getUnit());
                // With showStock on, exactly one of add and sold-out shows, split at a stock of 0.
                // Example: stock 5 shows add, while stock 0 or -1 shows sold out. With showStock
                // off both are hidden.
                holder.setVisible(R.id.imgAdd, showStock && bean.getSaleableStock() > 0);
                holder.setVisible(R.id.tvNoProduct, showStock && bean.getSaleableStock() <= 0);
                holder.setOnClickListener(R.id.imgAdd, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // bean is final, so the listener keeps this row's entity. Rebinding a
                        // recycled holder sets a new listener.
                        DialogAddProductUtil.getInstance().showDialog(getContext(), bean);
                    }
                });
                holder.getConvertView().setOnClickListener(openDetail(bean));
            }
        });
    }

    public void bindGridLayout(List<GoodsDetailBeanEntity> list) {
        // Two columns. Grid cells show only image, name and price, without stock or the add
        // button.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(new CommonAdapter<GoodsDetailBeanEntity>(getContext(), R.layout.transaction_item_favorite_grid_layout, list) {
            @Override
            public void convert(ViewHolder holder, GoodsDetailBeanEntity bean) {
                LoadImgUtils.loadImageWithThumb((ImageView) holder.getView(R.id.goodsThumbnailIV), bean.getThumbnail());
                holder.setText(R.id.goodsNameTV, bean.getGdName());
                holder.setText(R.id.goodsPriceTV, "¥" + bean.getRealPriceStr());
                holder.getConvertView().setOnClickListener(openDetail(bean));
            }
        });
    }

    /**
     * Shared by rows and grid cells so both open the same product detail.
     */
    private OnClickListener openDetail(final GoodsDetailBeanEntity bean) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can start the product detail, so with any other context
                // the tap does nothing.
                if (getContext() instanceof Activity) {
                    JumpTransactionUtils.toProductDetail((Activity) getContext(), bean.getGdCode(), bean.getStoreCode());
                }
            }
        };
    }
}
