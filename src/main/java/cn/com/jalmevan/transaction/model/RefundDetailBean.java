/*
 * A mostly read-only view of a cancellation's progress list, payment way and amount; only orderId
 * can be set from outside.
 */
package cn.com.jalmevan.transaction.model;

import java.util.List;

/**
 * Progress of an order cancellation and its refund.
 */
public class RefundDetailBean {
    private List<CancelStatusBean> cancelStatusList;
    private String mobileSecret;
    private String orderId;
    /**
     * payWay is an int code and payAmount is text; neither is interpreted here.
     */
    private int payWay;
    private String payAmount;

    public List<CancelStatusBean> getCancelStatusList() {
        return cancelStatusList;
    }

    public String getMobileSecret() {
        return mobileSecret;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
