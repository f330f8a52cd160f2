package cn.com.jalmevan.transaction.other;

/**
 * 订单状态的变化
 */
public class OrderStatusChangeEvent {
}
