package cn.com.jalmevan.retrofit;

import cn.com.jalmevan.net.ResultMessage;

import java.io.IOException;

/**
 * A failed request: the server's flag and message, or a client-side failure.
 */
public class ResultException extends RuntimeException {
    /**
     * The request failed or was refused.
     */
    public static final String ERR_DEFAULT = "-10000";
    /**
     * The login token is missing, unknown or expired.
     */
    public static final String ERR_LOGIN_INVALID = "-10001";
    /**
     * The request succeeded but has no data.
     */
    public static final String ERR_NO_DATA = "-10005";

    private final String errCode;
    private final String errorMsg;

    public ResultException(String errCode, String errorMsg) {
        // The message is also the exception's getMessage.
        super(errorMsg);
        this.errCode = errCode;
        this.errorMsg = errorMsg;
    }

    public static ResultException from(Throwable e) {
        // Already mapped: passed through, so the server's flag survives.
        if (e instanceof ResultException) {
            return (ResultException) e;
        }
        // An IOException means the network failed; anything else gets the generic text.
        if (e instanceof IOException) {
            return new ResultException(ERR_DEFAULT, "网络连接失败，请检查网络~");
        }
        return new ResultException(ERR_DEFAULT, "请求失败，请稍后重试~");
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ResultMessage toResultMsg() {
        int code;
        try {
            // Codes are numeric strings: "-10001" gives -10001, while null or a non-number gives
            // -10000.
            code = Integer.parseInt(errCode);
        } catch (NumberFormatException e) {
            code = Integer.parseInt(ERR_DEFAULT);
        }
        return new ResultMessage(false, errorMsg, code);
    }
}
