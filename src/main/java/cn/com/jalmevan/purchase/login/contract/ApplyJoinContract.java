package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.rx.IBaseRxView;

/**
 * Contract for registering a new shop (student or boss).
 */
public interface ApplyJoinContract {
    interface IView extends IBaseRxView {
        void applyJoinResult();

        /**
         * Called once the new account is logged in and its address is loaded.
         */
        void registerResult();
    }

    interface IPresenter {
        /**
         * type chooses student or boss; each id goes with its name, as the address picker gives
         * them.
         */
        void doApplyJoinNew(int type, String name, int provinceId, String provinceName, int cityId, String cityName,
                            int districtId, String districtName, String schoolId, String schoolName, String address,
                            String mobile, String checkCode);
    }
}
