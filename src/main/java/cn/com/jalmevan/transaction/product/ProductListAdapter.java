/*
 * Binds a list of goods entities into rows of a single layout, all with view type 0. Each row
 * holder finds its child views lazily through getters and caches them. It fills in the image,
 * name, price, unit and minimum order, and swaps the add icon for an empty label when stock runs
 * out. Tapping add opens the shared add-product dialog for that row's entity.
 */
package cn.com.jalmevan.transaction.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.other.DialogAddProductUtil;
import cn.com.jalmevan.transaction.shoppingcart.db.dao.GoodsDetailBeanEntity;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

public class ProductListAdapter extends BaseRecyclerViewAdapter<GoodsDetailBeanEntity> {

    public ProductListAdapter(Context context, List<GoodsDetailBeanEntity> datas) {
        super(context, datas);
    }

    @Override
    protected BaseRecyclerViewHolder<GoodsDetailBeanEntity> getViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_buy_list, parent, false));
    }

    @Override
    protected int getViewType(int position) {
        // One row type only, so every position reuses the same kind of holder.
        return 0;
    }

    /**
     * Each getter calls findViewById only when isNeedNew says the cached field must be refreshed,
     * then returns the cached view; bindData always goes through the getters, never the raw
     * fields.
     */
    public class ViewHolder extends BaseRecyclerViewHolder<GoodsDetailBeanEntity> {
        private ImageView mGoodsImageIV, mGoodsAddIV;
        private TextView mGoodsNameTV, mGoodsPriceTV, mGoodsUintTV, mGoodsNumLimitTV, mGoodsEmptyTV;

        public TextView getmGoodsNameTV() {
            if (isNeedNew(mGoodsNameTV)) {
                mGoodsNameTV = findViewById(R.id.tvProductName);
            }
            return mGoodsNameTV;
        }

        public TextView getmGoodsPriceTV() {
            if (isNeedNew(mGoodsPriceTV)) {
                mGoodsPriceTV = findViewById(R.id.tvPrice);
            }
            return mGoodsPriceTV;
        }

        public ImageView getmGoodsImageIV() {
            if (isNeedNew(mGoodsImageIV)) {
                mGoodsImageIV = findViewById(R.id.imgProduct);
            }
            return mGoodsImageIV;
        }

        public TextView getmGoodsUintTV() {
            if (isNeedNew(mGoodsUintTV)) {
                mGoodsUintTV = findViewById(R.id.tvUnit);
            }
            return mGoodsUintTV;
        }

        public TextView getmGoodsNumLimitTV() {
            if (isNeedNew(mGoodsNumLimitTV)) {
                mGoodsNumLimitTV = findViewById(R.id.tvNumLimit);
            }
            return mGoodsNumLimitTV;
        }

        public ImageView getmGoodsAddIV() {
            if (isNeedNew(mGoodsAddIV)) {
                mGoodsAddIV = findViewById(R.id.imgAdd);
            }
            return mGoodsAddIV;
        }

        public TextView getmGoodsEmptyTV() {
            if (isNeedNew(mGoodsEmptyTV)) {
                mGoodsEmptyTV = findViewById(R.id.tvNoProduct);
            }
            return mGoodsEmptyTV;
        }

        public ViewHolder(View itemView) {
            super(itemView);

            // Set once when the holder is created, so recycled rows keep the white background
            // without extra work in bindData.
            itemView.setBackgroundResource(R.color.white);
        }

        @Override
        protected void bindData(int position, final GoodsDetailBeanEntity bean) {
            // Row text is assembled from the entity: a price string of 12.5 gives "¥12.5", a unit
            // of "box" gives " /box", and a minimum send unit of 10 gives "10box" followed by the
            // order-minimum suffix.
            LoadImgUtils.loadImageWithThumb(getmGoodsImageIV(), bean.getThumbnail());
            setText(getmGoodsNameTV(), bean.getGdName());
            setText(getmGoodsPriceTV(), "¥" + bean.getRealPriceStr());
            setText(getmGoodsUintTV(), " /" + bean.getUnit());
            setText(getmGoodsNumLimitTV(), bean.getMinSendUnit() + bean.getUnit() + "起订");

            // Zero or negative stock hides the add icon and shows the empty label. Both branches
            // set both views because holders are recycled and would otherwise keep the previous
            // row's state.
            if (bean.getSaleableStock() <= 0) {
                getmGoodsAddIV().setVisibility(View.GONE);
                getmGoodsEmptyTV().setVisibility(View.VISIBLE);
            } else {
                getmGoodsAddIV().setVisibility(View.VISIBLE);
                getmGoodsEmptyTV().setVisibility(View.GONE);
            }
            // The listener is set on every bind so it captures this row's bean rather than one
            // from an earlier position the holder showed; the dialog receives the adapter's
            // context.
            getmGoodsAddIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogAddProductUtil.getInstance().showDialog(ProductListAdapter.this.context, bean);
                }
            });
        }
    }
}
