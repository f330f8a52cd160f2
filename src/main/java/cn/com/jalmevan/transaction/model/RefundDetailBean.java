package cn.com.jalmevan.transaction.model;

import java.util.List;

/**
 * Progress of an order cancellation and its refund.
 */
public class RefundDetailBean {
    private List<CancelStatusBean> cancelStatusList;
    private String mobileSecret;
    private String orderId;
    private int payWay;
    private String payAmount;

    public List<CancelStatusBean> getCancelStatusList() {
        return cancelStatusList;
    }

    public void setCancelStatusList(List<CancelStatusBean> cancelStatusList) {
        this.cancelStatusList = cancelStatusList;
    }

    public String getMobileSecret() {
        return mobileSecret;
    }

    public void setMobileSecret(String mobileSecret) {
        this.mobileSecret = mobileSecret;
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

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
