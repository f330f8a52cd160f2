/*
 * Three wheels of equal width for province, city and area. Each wheel's items are the children of
 * the item currently chosen on the wheel to its left. When the province changes, the city wheel is
 * refilled, and that in turn refills the area wheel. When the city changes, only the area wheel is
 * refilled. One scroll listener shared by all three wheels sets isTouch while any of them is
 * turning.
 */
package cn.com.jalmevan.common.address;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import cn.com.jalmevan.common.model.address.AddressBean;
import cn.com.jalmevan.widget.datewheel.AbOnWheelChangedListener;
import cn.com.jalmevan.widget.datewheel.AbOnWheelScrollListener;
import cn.com.jalmevan.widget.datewheel.WheelView;

import java.util.List;

/**
 * Three wheels side by side: province, city and area. Turning a wheel refills the ones to its
 * right with the chosen item's children. isTouch is true while a wheel is being turned.
 */
public class AddressLinearLayout extends LinearLayout {
    public boolean isTouch;
    private final LoadWheelFrameLayout<AddressBean> provinceWheel;
    private final LoadWheelFrameLayout<AddressBean> cityWheel;
    private final LoadWheelFrameLayout<AddressBean> areaWheel;

    public AddressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinceWheel = new LoadWheelFrameLayout<>(context);
        cityWheel = new LoadWheelFrameLayout<>(context);
        areaWheel = new LoadWheelFrameLayout<>(context);
        // Width 0 with weight 1 splits the row into three equal parts. Each child gets its own
        // copy of the params instead of sharing one object.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(provinceWheel, params);
        addView(cityWheel, new LayoutParams(params));
        addView(areaWheel, new LayoutParams(params));
        AbOnWheelScrollListener scrollListener = new AbOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                isTouch = true;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                isTouch = false;
            }
        };
        provinceWheel.addScrollingListener(scrollListener);
        cityWheel.addScrollingListener(scrollListener);
        areaWheel.addScrollingListener(scrollListener);
        provinceWheel.addChangingListener(new AbOnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // After a change, both wheels to the right are refilled with no initial ids, so
                // they show the new province's children at whatever index the wheel is left on.
                fillCities(null, null);
            }
        });
        cityWheel.addChangingListener(new AbOnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                fillAreas(null);
            }
        });
        // The province wheel stays in its loading state until setData supplies the list.
        provinceWheel.showLoading(true, false, false);
    }

    /**
     * Fills the wheels and turns them to the given ids, where found.
     */
    public void setData(List<AddressBean> provinces, String initProvinceId, String initCityId, String initAreaId) {
        // Order matters here: the province is chosen first, so fillCities reads the children of
        // that province and not of whatever was chosen before.
        provinceWheel.setData(provinces);
        // Loading ends, and the wheel is told whether there is nothing to show; a null list counts
        // as empty.
        provinceWheel.showLoading(false, false, provinces == null || provinces.isEmpty());
        select(provinceWheel, initProvinceId);
        fillCities(initCityId, initAreaId);
    }

    private void fillCities(String initCityId, String initAreaId) {
        AddressBean province = provinceWheel.getCurrentItem();
        // With no current province, the city wheel gets null, and so does the area wheel after it.
        cityWheel.setData(province == null ? null : province.getChildList());
        select(cityWheel, initCityId);
        fillAreas(initAreaId);
    }

    private void fillAreas(String initAreaId) {
        AddressBean city = cityWheel.getCurrentItem();
        areaWheel.setData(city == null ? null : city.getChildList());
        select(areaWheel, initAreaId);
    }

    /**
     * Turns the wheel to the first item whose id equals the given one. A null id, null data or no
     * match leaves the wheel where it is.
     */
    private static void select(LoadWheelFrameLayout<AddressBean> wheel, String id) {
        List<AddressBean> data = wheel.getData();
        if (id == null || data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).getId())) {
                wheel.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Locks the province and city wheels: only the area can be chosen.
     */
    public void setProvinceAndCityNotTouch() {
        provinceWheel.setTouchable(false);
        cityWheel.setTouchable(false);
    }

    public AddressBean getProvince() {
        return provinceWheel.getCurrentItem();
    }

    public AddressBean getCity() {
        return cityWheel.getCurrentItem();
    }

    public AddressBean getArea() {
        return areaWheel.getCurrentItem();
    }

    public String getAddressStr() {
        // The three names are joined with no separator, and a null level or name is skipped. For
        // example, province A, city B and no area give "AB".
        StringBuilder sb = new StringBuilder();
        for (AddressBean bean : new AddressBean[]{getProvince(), getCity(), getArea()}) {
            if (bean != null && bean.getName() != null) {
                sb.append(bean.getName());
            }
        }
        return sb.toString();
    }
}
