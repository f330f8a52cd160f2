package cn.com.jalmevan.net.okhttp;

/**
 * DEBUG is process-wide and false until set at runtime.
 */
public class NetworkConfig {
    /**
     * Log every request address.
     */
    public static boolean DEBUG = false;
}
