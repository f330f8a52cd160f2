package cn.com.jalmevan.net.request;

import cn.com.jalmevan.net.ResultMessage;

import java.util.List;

/**
 * Callbacks of one legacy request, all on the main thread: onStart, then onSuccess with the data
 * (the list form when the data is a list), then onEnd. Returning false from onSuccess, or throwing,
 * makes onEnd report a failure.
 */
public class RequestListner<T> {
    private final String tag;
    private final Class<T> clazz;

    public RequestListner(Class<T> clazz) {
        // Without a tag, getTag returns null.
        this(null, clazz);
    }

    public RequestListner(String tag, Class<T> clazz) {
        this.tag = tag;
        this.clazz = clazz;
    }

    public String getTag() {
        return tag;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public void onStart() {
    }

    /**
     * Both defaults return true, so a listener overriding neither still ends in success.
     */
    public boolean onSuccess(T t) throws Exception {
        return true;
    }

    public boolean onSuccess(List<T> list) throws Exception {
        return true;
    }

    public void onEnd(ResultMessage resultMessage) {
    }
}
