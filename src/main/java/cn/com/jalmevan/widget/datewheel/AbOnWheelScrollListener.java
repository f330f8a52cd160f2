package cn.com.jalmevan.widget.datewheel;

/**
 * Told when a wheel starts and stops being dragged.
 */
public interface AbOnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    /**
     * Called on lift or cancel, after the drag has settled on the new current item.
     */
    void onScrollingFinished(WheelView wheel);
}
