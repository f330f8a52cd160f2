/*
 * Pairs a presenter that loads user information for a token with a view that receives the result
 * or an error.
 */
package cn.com.jalmevan.transaction.contract;

import cn.com.jalmevan.common.model.user.UserInfoBean;
import cn.com.jalmevan.rx.IBaseRxView;

public interface UserInfoContract {

    interface IView extends IBaseRxView {
        void getInfo(UserInfoBean userInfoBean);

        void onError();
    }

    interface IPresenter {
        void getUserInfo(String token);
    }

}
