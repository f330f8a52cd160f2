/*
 * Pairs a view notified by modifyPasswordResult with a presenter taking a phone, author and two
 * password values.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.rx.IBaseRxView;

public interface ModifyPasswordContract {
    interface IView extends IBaseRxView {
        void modifyPasswordResult();
    }

    interface IPresenter {
        void modifyPassword(String phone, String author, String newPassword, String resetPassword);
    }
}
