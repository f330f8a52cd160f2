package cn.com.jalmevan.widget.datewheel;

/**
 * Told when a wheel's current item changes.
 */
public interface AbOnWheelChangedListener {

    /**
     * Both values are adapter indices. This is called only when they differ, and after the wheel's
     * current item is already set.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
