/*
 * Pairs a presenter that requests the unread message count with a view that receives it.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.rx.IBaseRxView;

public interface MessageContract {


    interface IPresenter {

        void getMessageNum();
    }

    interface IView extends IBaseRxView {
        void getMessageNum(int num);
    }

}
