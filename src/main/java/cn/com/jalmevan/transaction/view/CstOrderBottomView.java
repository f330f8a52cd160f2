/*
 * Bottom button bar for an order that shows confirm-receipt, after-sales, logistics, pay and
 * cancel buttons according to the order's status code and whether it is a JD order. setData resets
 * every button and the bar itself to hidden, then a switch on getBaseOrderStatus turns on the
 * buttons for that status and picks the after-sales button's text. Every button shares one click
 * listener that checks the view id and forwards the order last passed to setData to the registered
 * OnOrderBottomClickListener. Until a listener is set, clicks do nothing.
 */
package cn.com.jalmevan.transaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.transaction.model.IBaseOrderBean;
import cn.com.jalmevan.utils.NoNullUtils;

public class CstOrderBottomView extends RelativeLayout {

    private Context context;
    private OnOrderBottomClickListener onOrderBottomClickListener;
    private IBaseOrderBean orderBean;

    private TextView mConfirmTV;
    private TextView mServiceTV;
    private TextView mExpressTV;
    private TextView mPayTV;
    private TextView mCancelOrderTV;

    private boolean isShowExpressBtn = true;


    public CstOrderBottomView(Context context) {
        this(context, null);
    }

    public CstOrderBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation happens once whichever constructor the
     * framework uses.
     */
    public CstOrderBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        //加载view
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_bottom_btns, this, true);
        mConfirmTV = view.findViewById(R.id.tv_confirm_order);
        mServiceTV = view.findViewById(R.id.tv_service);
        mExpressTV = view.findViewById(R.id.tv_express);
        mPayTV = view.findViewById(R.id.tv_pay);
        mCancelOrderTV = view.findViewById(R.id.tv_cancel_order);

        // onClickListener is a field initializer, which Java runs right after super() and before
        // init, so it is already assigned when these calls run.
        mConfirmTV.setOnClickListener(onClickListener);
        mServiceTV.setOnClickListener(onClickListener);
        mExpressTV.setOnClickListener(onClickListener);
        mPayTV.setOnClickListener(onClickListener);
        mCancelOrderTV.setOnClickListener(onClickListener);
    }

    public void setShowExpressBtn(boolean showExpressBtn) {
        isShowExpressBtn = showExpressBtn;
    }

    /**
     * A null bean is still stored and hides the whole bar.
     */
    public void setData(IBaseOrderBean orderBean) {
        this.orderBean = orderBean;
        if (orderBean != null) {
            // Resetting the bar and all five buttons first means a status that turns nothing on
            // leaves the bar hidden, and a second call with another order starts clean instead of
            // keeping the previous buttons or text.
            setVisibility(View.GONE);
            NoNullUtils.setVisible(mConfirmTV, false);
            NoNullUtils.setVisible(mServiceTV, false);
            NoNullUtils.setVisible(mExpressTV, false);
            NoNullUtils.setVisible(mPayTV, false);
            NoNullUtils.setVisible(mCancelOrderTV, false);
            NoNullUtils.setText(mServiceTV, "申请售后");

            switch (orderBean.getBaseOrderStatus()) {
                // Shows only the cancel and pay buttons.
                case 1000: {
                    setVisibility(View.VISIBLE);
                    //待支付
                    NoNullUtils.setVisible(mCancelOrderTV, true);
                    NoNullUtils.setVisible(mPayTV, true);
                    break;
                }
                // Shows only the service button. For a JD order its text is 退款进度 when
                // jdCancelStatus is above 0, for example 1, and 申请退款 at 0 or below; other orders
                // get 申请售后.
                case 1001: {
                    //京东订单有退款申请时显示退款进度
                    setVisibility(View.VISIBLE);
                    NoNullUtils.setVisible(mServiceTV, true);

                    if (orderBean.isJDOrder()) {
                        if (orderBean.jdCancelStatus() > 0) {
                            NoNullUtils.setText(mServiceTV, "退款进度");
                        } else {
                            NoNullUtils.setText(mServiceTV, "申请退款");
                        }
                    } else {
                        NoNullUtils.setText(mServiceTV, "申请售后");
                    }
                    break;
                }
                // Same service-button text rule as 1001. JD orders show no confirm or logistics
                // buttons; other orders show confirm, and logistics only when hasDelivery returns
                // true.
                case 2001: {
                    setVisibility(View.VISIBLE);
                    NoNullUtils.setVisible(mServiceTV, true);

                    if (orderBean.isJDOrder()) {
                        if (orderBean.jdCancelStatus() > 0) {
                            NoNullUtils.setText(mServiceTV, "退款进度");
                        } else {
                            NoNullUtils.setText(mServiceTV, "申请退款");
                        }
                        NoNullUtils.setVisible(mConfirmTV, false);
                        NoNullUtils.setVisible(mExpressTV, false);
                    } else {
                        NoNullUtils.setText(mServiceTV, "申请售后");
                        NoNullUtils.setVisible(mConfirmTV, true);
                        NoNullUtils.setVisible(mExpressTV, orderBean.hasDelivery());
                    }
                    break;
                }
                // For a JD order the bar is made visible and then hidden again at the end of the
                // branch, so nothing shows; other orders get the service button and, when
                // hasDelivery is true, logistics, but no confirm button.
                case 3001: {
                    setVisibility(View.VISIBLE);
                    if (orderBean.isJDOrder()) {
                        NoNullUtils.setText(mServiceTV, "申请售后");
                        NoNullUtils.setVisible(mConfirmTV, false);
                        NoNullUtils.setVisible(mExpressTV, false);
                        setVisibility(View.GONE);
                    } else {
                        NoNullUtils.setText(mServiceTV, "申请售后");
                        NoNullUtils.setVisible(mServiceTV, true);
                        NoNullUtils.setVisible(mConfirmTV, false);
                        NoNullUtils.setVisible(mExpressTV, orderBean.hasDelivery());
                    }
                    break;
                }
                // Both statuses share this branch: only a JD order with jdCancelStatus above 0
                // shows the bar, with the single 退款进度 button; everything else stays hidden from
                // the reset.
                case 8001:
                case 9001: {
                    if (orderBean.isJDOrder()) {
                        if (orderBean.jdCancelStatus() > 0) {//京东的退款中的按钮状态
                            setVisibility(View.VISIBLE);
                            NoNullUtils.setVisible(mServiceTV, true);
                            NoNullUtils.setText(mServiceTV, "退款进度");
                        }
                    }
                    break;
                }

                default: {
                    setVisibility(View.GONE);
                    break;
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener registered the click is dropped, so the listener may be set before
            // or after setData.
            if (onOrderBottomClickListener == null) {
                return;
            }
            // Dispatches on the clicked view's id; each button passes the order stored by the most
            // recent setData call, which may be null.
            int id = v.getId();
            if (id == R.id.tv_confirm_order) {
                //确认收货
                onOrderBottomClickListener.onConfirmClick(orderBean);
            } else if (id == R.id.tv_service) {
                //申请售后
                onOrderBottomClickListener.onServiceClick(orderBean);
            } else if (id == R.id.tv_express) {
                //查看物流
                onOrderBottomClickListener.onExpressClick(orderBean);
            } else if (id == R.id.tv_pay) {
                //支付订单
                onOrderBottomClickListener.onPayClick(orderBean);
            } else if (id == R.id.tv_cancel_order) {
                onOrderBottomClickListener.onCancelOrderClick(orderBean);
            }
        }
    };

    /**
     * Every callback receives the same IBaseOrderBean reference that setData stored.
     */
    public interface OnOrderBottomClickListener {
        /**
         * 确认收货
         */
        void onConfirmClick(IBaseOrderBean orderBean);

        /**
         * 申请售后
         */
        void onServiceClick(IBaseOrderBean orderBean);

        /**
         * 查看物流
         */
        void onExpressClick(IBaseOrderBean orderBean);

        /**
         * 支付订单
         */
        void onPayClick(IBaseOrderBean orderBean);

        /**
         * 取消订单
         */
        void onCancelOrderClick(IBaseOrderBean orderBean);
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public void setOnOrderBottomClickListener(OnOrderBottomClickListener onOrderBottomClickListener) {
        this.onOrderBottomClickListener = onOrderBottomClickListener;
    }
}
