package cn.com.jalmevan.net;

/**
 * A GET to the Java service, as the legacy list and option requests send it.
 */
public class SignNewRequestParem extends RequestParem {
    private SignNewRequestParem(String url) {
        super(url, false);
    }

    /**
     * Declared to return the base type, so callers never see the subclass.
     */
    public static RequestParem get(String url) {
        return new SignNewRequestParem(url);
    }
}
