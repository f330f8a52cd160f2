package cn.com.jalmevan.money.interfaces;

/**
 * Marks the classes that report credit-payment results through AyjCallBack codes.
 */
public interface AyjResultType {
}
