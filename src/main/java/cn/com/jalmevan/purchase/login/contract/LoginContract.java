/*
 * Pairs a view notified by loginResult with a presenter that logs in by account and SMS code.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.rx.IBaseRxView;

public interface LoginContract {
    interface IView extends IBaseRxView {
        void loginResult();
    }

    interface IPresenter {
        void doLogin(String account, String smsCode);
    }
}
