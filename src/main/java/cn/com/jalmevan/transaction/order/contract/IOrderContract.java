package cn.com.jalmevan.transaction.order.contract;

import cn.com.jalmevan.rx.IBaseRxView;

/**
 * The actions of an order's bar (cancel, confirm receipt, after-sales, parcels, pay).
 */
public interface IOrderContract {

    /**
     * Called with the order's id only after the server accepted the action.
     */
    interface IView extends IBaseRxView {

        void cancelOrderSuccess(String orderId);

        void confirmOrderSuccess(String orderId);
    }
}
