/*
 * Binds order goods beans into vertical rows showing image, title, carton size, quantity, unit
 * price and line amount, with a divider between rows. When setShowService(true) has been called
 * and a row's bean is an OrderGoodsHasJDBean, an after-sales area appears with a request button
 * and, when refunds exist, a count line. Both clicks go to the listener registered through
 * setOnServiceClickListener. setShowService does not refresh the list, so it only affects rows
 * bound afterwards.
 */
package cn.com.jalmevan.transaction.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalmevan.base.adapter.recyclerview.CommonAdapter;
import cn.com.jalmevan.base.adapter.recyclerview.ViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.OrderGoodsBean;
import cn.com.jalmevan.transaction.model.OrderGoodsHasJDBean;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

public class OrderGoodsVerticalAdapter extends CommonAdapter<OrderGoodsBean> {

    boolean isShowService = false;

    public OrderGoodsVerticalAdapter(Context context, List<OrderGoodsBean> datas) {
        super(context, R.layout.item_order_vertical_goods_list, datas);
    }

    public void setShowService(boolean showService) {
        isShowService = showService;
    }

    @Override
    public void convert(ViewHolder holder, final OrderGoodsBean bean) {
        holder.getItemView().setBackgroundResource(R.color.transparent);
        // A null bean skips all binding, so the row keeps whatever its views held before.
        if (bean != null) {
            LoadImgUtils.loadImage((ImageView) holder.getView(R.id.iv_goods_img), bean.getPicAddr());
            holder.setText((TextView) holder.getView(R.id.tv_goods_name), bean.getTitle());
            holder.setText((TextView) holder.getView(R.id.tv_goods_attribute), "规格:" + bean.getCartonSize());
            holder.setText((TextView) holder.getView(R.id.tv_buy_count), "x" + bean.getNumber());

            if (bean.getSalePrice() != null) {
                // stripTrailingZeros with toPlainString drops trailing zeros without scientific
                // notation. For example, 12.50 prints as 12.5 and 100.00 prints as 100, giving
                // "¥12.5/" followed by the unit.
                holder.setText((TextView) holder.getView(R.id.tv_price), "¥" + bean.getSalePrice().stripTrailingZeros().toPlainString() + "/" + bean.getUnit());
            } else {
                // A null price still shows the currency sign and the unit, as "¥/" plus the unit.
                holder.setText((TextView) holder.getView(R.id.tv_price), "¥/" + bean.getUnit());
            }

            if (bean.getRealAmount() != null) {
                holder.setText((TextView) holder.getView(R.id.tv_amount), "¥" + bean.getRealAmount().stripTrailingZeros().toPlainString());
            } else {
                holder.setText((TextView) holder.getView(R.id.tv_amount), "¥");
            }

            // The divider is hidden only on the last item, judged by the adapter position.
            holder.setVisible(R.id.divider, holder.getAdapterPosition() != getItemCount() - 1);

            if (isShowService && bean instanceof OrderGoodsHasJDBean) {
                holder.setVisible(R.id.layout_service, true);
                holder.setVisible(R.id.tv_service, true);
                holder.setText(R.id.tv_service, "申请售后");
                OrderGoodsHasJDBean jdBean = (OrderGoodsHasJDBean) bean;
                // A refund number of zero or less hides the count line.
                if (jdBean.getRefundNumber() > 0) {
                    holder.setVisible(R.id.tv_service_count, true);
                    holder.setText(R.id.tv_service_count, "您已申请过" + jdBean.getRefundNumber() + "次售后");
                } else {
                    holder.setVisible(R.id.tv_service_count, false);
                }

            } else {
                // This branch covers rows whose service display is off and rows whose bean is not
                // an OrderGoodsHasJDBean.
                holder.setVisible(R.id.layout_service, false);
            }

            // Both listeners are set on every bind, even when the area is hidden, and capture this
            // row's bean. The listener field is read at click time, so setting it after binding
            // still takes effect.
            holder.setOnClickListener(R.id.tv_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onServiceClickListener != null) {
                        onServiceClickListener.onServiceClick(bean);
                    }
                }
            });

            holder.setOnClickListener(R.id.tv_service_count, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof check lets this cast succeed even for rows holding a plain
                    // OrderGoodsBean.
                    if (onServiceClickListener != null && bean instanceof OrderGoodsHasJDBean) {
                        onServiceClickListener.onServiceListClick((OrderGoodsHasJDBean) bean);
                    }
                }
            });
        }
    }

    private OnServiceClickListener onServiceClickListener;

    public void setOnServiceClickListener(OnServiceClickListener onServiceClickListener) {
        this.onServiceClickListener = onServiceClickListener;
    }

    /**
     * onServiceClick receives any goods bean, while onServiceListClick only ever receives an
     * OrderGoodsHasJDBean.
     */
    public interface OnServiceClickListener {
        void onServiceClick(OrderGoodsBean orderGoodsBean);

        void onServiceListClick(OrderGoodsHasJDBean orderGoodsBean);
    }
}
