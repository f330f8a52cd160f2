package cn.com.jalmevan.transaction.other;

/**
 * 用户信息的变化
 */
public class UserInfoChangeEvent {
}
