/*
 * Pairs a view that runs a countdown and receives a verify result with a presenter that sends and
 * checks SMS codes.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.rx.IBaseRxView;

public interface SmsContract {

    interface IView extends IBaseRxView {
        void startCountDown();

        void stopCountDown();

        void verifyResult(String result);

    }

    interface IPresenter {
        void sendSMS(String phone);

        void verifySMS(String phone, String code);

        void registerSendSMS(String phone);
    }
}
