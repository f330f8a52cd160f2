package cn.com.jalmevan.transaction.pay;

/**
 * Posted when a payment of an order succeeded, so order lists reload.
 */
public class PayCallBackEvent {
}
