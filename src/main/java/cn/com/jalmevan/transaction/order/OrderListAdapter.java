/*
 * Renders each OrderBean as a card with shop name, creation time, status label, goods count and
 * total, an optional delivery line, a bottom action bar and a horizontal strip of goods images.
 * The adapter holds one listener for the bottom bar's five actions. Each holder forwards every
 * action to it, reading the field at click time, so the listener can be set after the adapter is
 * built. Holders look up their child views lazily through getters guarded by isNeedNew. The image
 * strip creates its own OrderGoodsAdapter the first time its getter runs. Every row uses view type
 * 0 and the same layout.
 */
package cn.com.jalmevan.transaction.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalmevan.base.BaseRecyclerViewAdapter;
import cn.com.jalmevan.base.BaseRecyclerViewHolder;
import cn.com.jalmevan.base.adapter.recyclerview.OnItemClickListener;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.IBaseOrderBean;
import cn.com.jalmevan.transaction.model.OrderBean;
import cn.com.jalmevan.transaction.utils.JumpTransactionUtils;
import cn.com.jalmevan.transaction.view.CstOrderBottomView;
import cn.com.jalmevan.utils.NoNullUtils;
import cn.com.jalmevan.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    public OrderListAdapter(Context context, List<OrderBean> list) {
        super(context, list);
    }


    @Override
    protected BaseRecyclerViewHolder<OrderBean> getViewHolder(Context context, ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it, so the RecyclerView can add it itself.
        return new OrderViewHolder(inflater.inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    /**
     * This listener is held by the adapter, not by each holder. bindData wraps it in a per-row
     * listener that checks for null on each click, so clicks before it is set do nothing.
     */
    private CstOrderBottomView.OnOrderBottomClickListener onOrderBottomClickListener;

    public void setOnOrderBottomClickListener(CstOrderBottomView.OnOrderBottomClickListener onOrderBottomClickListener) {
        this.onOrderBottomClickListener = onOrderBottomClickListener;
    }

    public class OrderViewHolder extends BaseRecyclerViewHolder<OrderBean> {

        private RecyclerView mGoodsRV;

        private TextView mShopNameTV;

        private TextView mOrderTimeTV;

        private TextView mOrderStatusTV;

        private TextView mOrderAmountTV;

        private TextView mDeliveryIntroTV;

        private CstOrderBottomView mBottomView;

        /**
         * goodsList starts empty and is handed to OrderGoodsAdapter when the strip is created.
         * bindData then points both this field and the adapter's data at the order's picture list.
         */
        private List<String> goodsList = new ArrayList<>();
        private OrderGoodsAdapter mGoodsAdapter;

        public OrderViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.white);
        }

        /**
         * The horizontal goods strip and its adapter are created together, so mGoodsAdapter is
         * non-null only after this getter runs.
         */
        public RecyclerView getmGoodsRV() {
            if (isNeedNew(mGoodsRV)) {
                mGoodsRV = findViewById(R.id.rv_goods);
                // The horizontal, non-reversed layout makes the thumbnails scroll sideways inside
                // the vertical order list.
                mGoodsRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                mGoodsAdapter = new OrderGoodsAdapter(context, goodsList);
                mGoodsRV.setAdapter(mGoodsAdapter);
            }
            return mGoodsRV;
        }

        /**
         * Each of these getters looks up its view by id only when isNeedNew reports that the
         * cached reference needs it, and otherwise returns the cached view on later binds.
         */
        public TextView getmShopNameTV() {
            if (isNeedNew(mShopNameTV)) {
                mShopNameTV = findViewById(R.id.tv_shop_name);
            }
            return mShopNameTV;
        }

        public TextView getmOrderTimeTV() {
            if (isNeedNew(mOrderTimeTV)) {
                mOrderTimeTV = findViewById(R.id.tv_order_time);
            }
            return mOrderTimeTV;
        }

        public TextView getmOrderStatusTV() {
            if (isNeedNew(mOrderStatusTV)) {
                mOrderStatusTV = findViewById(R.id.tv_order_status);
            }
            return mOrderStatusTV;
        }

        public TextView getmOrderAmountTV() {
            if (isNeedNew(mOrderAmountTV)) {
                mOrderAmountTV = findViewById(R.id.tv_amount_str);
            }
            return mOrderAmountTV;
        }

        public CstOrderBottomView getmBottomView() {
            if (isNeedNew(mBottomView)) {
                mBottomView = findViewById(R.id.cst_bottom_view);
            }
            return mBottomView;
        }

        public TextView getmDeliveryIntroTV() {
            if (isNeedNew(mDeliveryIntroTV)) {
                mDeliveryIntroTV = findViewById(R.id.tv_delivery_intro);
            }
            return mDeliveryIntroTV;
        }

        @Override
        protected void bindData(int position, final OrderBean orderBean) {
            //店铺
            NoNullUtils.setText(getmShopNameTV(), orderBean.getSupplierName());
            //订单时间
            NoNullUtils.setText(getmOrderTimeTV(), TimeUtils.getStrDate(Long.valueOf(orderBean.getCreateTime()), TimeUtils.YEAR_MONTH_DATA_HOUR_MIN_SECOND));
            //订单状态
            setmOrderStatusTV(getmOrderStatusTV(), orderBean.getOrderStatus());
            //商品金额
            if (orderBean.getRealPay() != null) {
                // With a real pay of 58.00 and 3 categories, stripTrailingZeros and toPlainString
                // produce "共3种商品，总计：￥58".
                NoNullUtils.setText(getmOrderAmountTV(), "共" + orderBean.getCategoryNum() + "种商品，总计：￥" + orderBean.getRealPay().stripTrailingZeros().toPlainString());
            } else {
                // A null total keeps the same prefix but leaves blank spaces where the amount
                // would go.
                NoNullUtils.setText(getmOrderAmountTV(), "共" + orderBean.getCategoryNum() + "种商品，总计：￥    ");
            }
            //物流状态
            if (!NoNullUtils.isEmpty(orderBean.getDeliveryInfo())) {
                // Empty or null delivery text hides the line. The click listener below is attached
                // in either case.
                NoNullUtils.setText(getmDeliveryIntroTV(), orderBean.getDeliveryInfo());
                NoNullUtils.setVisible(getmDeliveryIntroTV(), true);
            } else {
                NoNullUtils.setVisible(getmDeliveryIntroTV(), false);
            }
            // The listener captures this bind's orderBean and is replaced on every bind. It does
            // nothing when the logistics list is null or empty.
            NoNullUtils.setOnClickListener(getmDeliveryIntroTV(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoNullUtils.isEmptyOrNull(orderBean.getLogistics())) {
                        // One logistics entry opens its detail directly; two or more open the
                        // chooser list.
                        if (orderBean.getLogistics().size() == 1) {
                            // context is cast to Activity, so the adapter must be constructed with
                            // an Activity context for either logistics jump to work.
                            JumpTransactionUtils.toOrderDeliveryDetailFragment((Activity) context, null, orderBean.getLogistics().get(0));
                        } else {
                            JumpTransactionUtils.toOrderDeliveryOneMoreFragment((Activity) context, null, orderBean.getLogistics());
                        }
                    }
                }
            });

            // setData hands the whole order to the bottom view. Its listener is then replaced on
            // every bind.
            getmBottomView().setData(orderBean);
            // Each callback forwards the order that the bottom view reports, whose parameter
            // shadows the captured orderBean, to the adapter-level listener.
            getmBottomView().setOnOrderBottomClickListener(new CstOrderBottomView.OnOrderBottomClickListener() {
                @Override
                public void onConfirmClick(IBaseOrderBean orderBean) {
                    if (onOrderBottomClickListener != null) {
                        onOrderBottomClickListener.onConfirmClick(orderBean);
                    }
                }

                @Override
                public void onServiceClick(IBaseOrderBean orderBean) {
                    if (onOrderBottomClickListener != null) {
                        onOrderBottomClickListener.onServiceClick(orderBean);
                    }
                }

                @Override
                public void onExpressClick(IBaseOrderBean orderBean) {
                    if (onOrderBottomClickListener != null) {
                        onOrderBottomClickListener.onExpressClick(orderBean);
                    }
                }

                @Override
                public void onPayClick(IBaseOrderBean orderBean) {
                    if (onOrderBottomClickListener != null) {
                        onOrderBottomClickListener.onPayClick(orderBean);
                    }
                }

                @Override
                public void onCancelOrderClick(IBaseOrderBean orderBean) {
                    if (onOrderBottomClickListener != null) {
                        onOrderBottomClickListener.onCancelOrderClick(orderBean);
                    }
                }
            });

            // Must run before the next line, because it is what creates mGoodsAdapter on first
            // bind.
            getmGoodsRV();
            // Assigning inside the call updates goodsList to this order's picture list while also
            // passing that list to the adapter.
            mGoodsAdapter.setDatas(goodsList = orderBean.getPics());
            mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    // A thumbnail tap becomes a click on the card's own item view, so it triggers
                    // whatever click handling the card has.
                    getItemView().performClick();
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    // Returning false leaves long presses unhandled here.
                    return false;
                }
            });
        }


        /**
         * Maps the numeric order status to a label and a text color. 8001, 9000 and 9001 all show
         * the closed label. Any other code clears the text, so a recycled row never keeps a
         * previous status.
         */
        private void setmOrderStatusTV(TextView textView, int state) {
            switch (state) {
                //待付款
                case 1000:
                    textView.setTextColor(Color.parseColor("#DC5E5D"));
                    textView.setText("待付款");
                    break;
                //待发货
                case 1001:
                    textView.setTextColor(Color.parseColor("#0875F9"));
                    textView.setText("待发货");
                    break;
                //待收货
                case 2001:
                    textView.setTextColor(Color.parseColor("#0875F9"));
                    textView.setText("待收货");
                    break;
                //已完成
                case 3001:
                    textView.setTextColor(Color.parseColor("#313131"));
                    textView.setText("交易成功");
                    break;
                case 8001:
                case 9000:
                case 9001:
                    textView.setTextColor(Color.parseColor("#C0C0C0"));
                    textView.setText("交易关闭");
                    break;
                default:
                    textView.setTextColor(Color.parseColor("#313131"));
                    textView.setText("");
            }
        }

    }


}
