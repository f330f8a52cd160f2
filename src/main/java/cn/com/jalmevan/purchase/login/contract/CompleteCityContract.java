/*
 * Pairs a view that receives completeResult with a presenter that submits the user's province,
 * city, district and school.
 */
package cn.com.jalmevan.purchase.login.contract;

import cn.com.jalmevan.rx.IBaseRxView;

public interface CompleteCityContract {
    interface IView extends IBaseRxView {
        void completeResult();
    }

    interface IPresenter {
        void doCompleteInfo(int provinceId, String provinceName, int cityId, String cityName, int districtId, String districtName, String schoolId, String schoolName);
    }
}
