package cn.com.jalmevan.widget.datewheel;

import java.util.List;

/**
 * The items of a wheel and the text shown for each.
 */
public interface AbWheelAdapter {

    int getItemsCount();

    /**
     * WheelView draws a null result as an empty row.
     */
    String getItem(int index);

    void setList(List list);

    List getList();
}
