/*
 * Pairs the payment screen's view contract, made of Rx lifecycle and pay-result display, with a
 * presenter that pays and receives activity results.
 */
package cn.com.jalmevan.transaction.pay.contract;

import android.content.Intent;

import cn.com.jalmevan.pay.IPayViewShow;
import cn.com.jalmevan.rx.IBaseRxView;

public interface PayContract {

    interface IView extends IBaseRxView, IPayViewShow {
    }

    interface IPresenter {
        void pay(int type, String orderId);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
