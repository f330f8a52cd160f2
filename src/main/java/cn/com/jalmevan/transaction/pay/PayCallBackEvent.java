package cn.com.jalmevan.transaction.pay;

/**
 * Posted when the pay result opens, paid or not, so order lists reload from the server.
 */
public class PayCallBackEvent {
}
