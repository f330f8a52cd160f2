package cn.com.jalmevan.net;

/**
 * How a request ended: success, or the server's (or the client's) message and error code.
 */
public class ResultMessage {
    private final boolean success;
    private final String message;
    /**
     * 0 on success; a failure carries the server's flag or a client code.
     */
    private final int errorCode;

    public ResultMessage(boolean success, String message, int errorCode) {
        this.success = success;
        this.message = message;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
