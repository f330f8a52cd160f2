package cn.com.jalmevan.transaction.other;

/**
 * 购物车数据库变化通知
 */
public class DBGoodsUpdateEvent {
}
