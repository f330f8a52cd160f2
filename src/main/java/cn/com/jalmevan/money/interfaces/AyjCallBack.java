package cn.com.jalmevan.money.interfaces;

/**
 * The end of a credit payment: success with its code, or failure with a code and a message.
 */
public interface AyjCallBack {

    void success(String code);

    void fail(String code, String msg);
}
