package cn.com.jalmevan.net.exception;

/**
 * Thrown from a success callback to turn the answer into a failure with this message and code.
 */
public class ServerException extends Exception {
    /**
     * Becomes the error code of the ResultMessage passed to the listener's onEnd.
     */
    private final int code;

    public ServerException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
