package cn.com.jalmevan.transaction.order;

import cn.com.jalmevan.base.CommonActivity;

/**
 * 订单列表页
 */
public class OrderListActivity extends CommonActivity {

}
