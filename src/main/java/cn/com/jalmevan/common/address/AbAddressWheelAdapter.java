/*
 * Gives the address wheels their labels. An AddressBean shows its name, and any other item shows
 * its String.valueOf text.
 */
package cn.com.jalmevan.common.address;

import cn.com.jalmevan.common.model.address.AddressBean;
import cn.com.jalmevan.widget.datewheel.AbWheelAdapter;

import java.util.List;

/**
 * Shows address levels (province, city, area) on a wheel by their names.
 */
public class AbAddressWheelAdapter implements AbWheelAdapter {
    private List list;

    public AbAddressWheelAdapter(List list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int index) {
        Object item = list.get(index);
        // A null name on an AddressBean is returned as null, while a null non-AddressBean item
        // shows as "null".
        return item instanceof AddressBean ? ((AddressBean) item).getName() : String.valueOf(item);
    }

    @Override
    public void setList(List list) {
        this.list = list;
    }

    @Override
    public List getList() {
        return list;
    }
}
