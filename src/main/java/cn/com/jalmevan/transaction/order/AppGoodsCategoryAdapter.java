/*
 * Binds a list of goods categories to grid cells, one category per cell.
 */
package cn.com.jalmevan.transaction.order;

import android.content.Context;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.GoodsCategoryBean;

import java.util.List;

/**
 * The goods categories of the old category page, one name per cell.
 */
public class AppGoodsCategoryAdapter extends CommonAdapter<GoodsCategoryBean> {

    public AppGoodsCategoryAdapter(Context context, List<GoodsCategoryBean> list) {
        // Uses item_category_grid, the same cell layout as AppBrandCategoryAdapter, so both lists
        // share one look.
        super(context, R.layout.item_category_grid, list);
    }

    @Override
    public void convert(ViewHolder holder, GoodsCategoryBean bean) {
        // Only the category name is bound; the id is not shown.
        holder.setText(R.id.tv_name, bean.getName());
    }
}
