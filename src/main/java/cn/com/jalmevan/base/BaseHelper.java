package cn.com.jalmevan.base;

import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.net.request.RequestListner;

/**
 * Runs legacy requests for a screen.
 */
public class BaseHelper {
    protected final BaseFragment baseFragment;

    public BaseHelper(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public <T> void request(RequestParem parem, RequestListner<T> listener) {
        // Goes through the shared IonNetInterface instance; the fragment takes no part in the
        // request.
        IonNetInterface.get().doRequest(parem, listener);
    }

    /**
     * A request of this helper's screen, tagged with the screen's name.
     */
    public class TagRequestListner<T> extends RequestListner<T> {
        public TagRequestListner(Class<T> clazz) {
            // The tag is the fragment's class name, so all requests of one screen share it.
            super(baseFragment.getClass().getName(), clazz);
        }
    }
}
