/*
 * Displays product entities in one grid item layout showing name, unit, price and thumbnail, and
 * opens product detail on tap. Its ViewHolder looks up child views lazily through getters that
 * cache the result, and binds a fresh click listener per item.
 */
package cn.com.jalmevan.transaction;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

public class HomeProductListAdapter extends BaseRecyclerViewAdapter<GoodsDetailBeanEntity> {
    public HomeProductListAdapter(Context context, List<GoodsDetailBeanEntity> datas) {
        super(context, datas);
    }

    @Override
    protected BaseRecyclerViewHolder<GoodsDetailBeanEntity> getViewHolder(Context context, ViewGroup parent, int viewType) {
        return new HomeProductListAdapter.ViewHolder(inflater.inflate(R.layout.home_item_grid_layout, parent, false));
    }

    /**
     * Only one item layout is used, so every position reports type 0.
     */
    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBeanEntity> {
        private TextView mGoodsNameTV;
        private TextView mGoodsPriceTV;
        private ImageView mGoodsImageIV;
        private TextView mGoodsUintTV;

        /**
         * Looks the view up only when isNeedNew says the cached one must be replaced, then caches
         * it; the other getters work the same way.
         */
        public TextView getmGoodsNameTV() {
            if (isNeedNew(mGoodsNameTV)) {
                mGoodsNameTV = findViewById(R.id.goodsNameTV);
            }
            return mGoodsNameTV;
        }


        public TextView getmGoodsPriceTV() {
            if (isNeedNew(mGoodsPriceTV)) {
                mGoodsPriceTV = findViewById(R.id.goodsPriceTV);
            }
            return mGoodsPriceTV;
        }

        public ImageView getmGoodsImageIV() {
            if (isNeedNew(mGoodsImageIV)) {
                mGoodsImageIV = findViewById(R.id.goodsThumbnailIV);
            }
            return mGoodsImageIV;
        }

        public TextView getmGoodsUintTV() {
            if (isNeedNew(mGoodsUintTV)) {
                mGoodsUintTV = findViewById(R.id.goodsUnit);
            }
            return mGoodsUintTV;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // This white background is replaced by transparent in every bindData call.
            itemView.setBackgroundResource(R.color.white);
        }

        @Override
        protected void bindData(int position, final GoodsDetailBeanEntity beanEntity) {
            getItemView().setBackgroundResource(R.color.transparent);
            getmGoodsNameTV().setText(beanEntity.getGdName());
            // The unit is prefixed with a slash so it reads per unit, for example "box" shows as
            // "/box".
            getmGoodsUintTV().setText("/" + beanEntity.getUnit());
            // A new listener per bind captures the current entity, so a recycled row opens the
            // product it now shows.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the adapter's context to be an Activity;
                    // HomeTabChildProductFragment passes its activity.
                    JumpTransactionUtils.toProductDetail((Activity) context, beanEntity.getGdCode(), beanEntity.getStoreCode());
                }
            });
            LoadImgUtils.loadImageWithThumb(getmGoodsImageIV(), beanEntity.getThumbnail());

            // With no real price only the currency sign is shown; otherwise the formatted price
            // string follows it.
            if (beanEntity.getRealPrice() != null) {
                getmGoodsPriceTV().setText("¥" + beanEntity.getRealPriceStr());
            } else {
                getmGoodsPriceTV().setText("¥");
            }

        }
    }
}
