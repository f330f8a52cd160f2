package cn.com.jalmevan.transaction.model;

/**
 * What the order action bar needs to know of an order, list row or detail alike.
 */
public interface IBaseOrderBean {

    String getId();

    int getBaseOrderStatus();

    boolean isJDOrder();

    /**
     * Above 0 while a JD order's cancellation or refund is under way.
     */
    int jdCancelStatus();

    /**
     * Both order beans return true only when their logistics list is non-null and non-empty.
     */
    boolean hasDelivery();
}
