/*
 * Binds a list of brands to grid cells, one brand per cell.
 */
package cn.com.jalmevan.transaction.order;

import android.content.Context;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.BrandCategoryBean;

import java.util.List;

/**
 * The brands of the old category page, one name per cell.
 */
public class AppBrandCategoryAdapter extends CommonAdapter<BrandCategoryBean> {

    public AppBrandCategoryAdapter(Context context, List<BrandCategoryBean> list) {
        // Uses item_category_grid, the same cell layout as AppGoodsCategoryAdapter, so both lists
        // share one look.
        super(context, R.layout.item_category_grid, list);
    }

    @Override
    public void convert(ViewHolder holder, BrandCategoryBean bean) {
        // Only the brand name is bound; the bean's other data is not shown.
        holder.setText(R.id.tv_name, bean.getBrandName());
    }
}
