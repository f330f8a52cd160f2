/*
 * Binds each image URL string to a thumbnail in a horizontal goods row over a transparent
 * background. The left spacer is shown only on the first item and the right spacer only on the
 * last, so a one-item list shows both.
 */
package cn.com.jalmevan.transaction.order;

import android.content.Context;
import android.widget.ImageView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.utils.LoadImgUtils;
import cn.com.jalmevan.utils.NoNullUtils;

import java.util.List;

public class OrderGoodsAdapter extends CommonAdapter<String> {
    public OrderGoodsAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_order_goods_list, datas);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        holder.getItemView().setBackgroundResource(R.color.transparent);
        LoadImgUtils.loadImage((ImageView) holder.getView(R.id.iv_goods_img), s);

        NoNullUtils.setVisible(holder.getView(R.id.view_left_space), getPosition(holder) == 0);
        NoNullUtils.setVisible(holder.getView(R.id.view_right_space), getPosition(holder) == getItemCount() - 1);
    }
}
