/*
 * An order row that serves both its own getters and the IBaseOrderBean view used by the action
 * bar. The interface methods are derived from the raw fields: the status passes through unchanged,
 * the isJd int becomes a boolean, and whether a delivery exists comes from the logistics list.
 */
package cn.com.jalmevan.transaction.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An order row of the order list.
 */
public class OrderBean implements IBaseOrderBean {
    private String id;
    private String supplierName;
    private String createTime;
    private int orderStatus;
    /**
     * BigDecimal keeps the paid amount in exact decimals.
     */
    private BigDecimal realPay;
    private int categoryNum;
    private String deliveryInfo;
    /**
     * Kept as an int flag; only the value 1 counts as true in isJDOrder, so 0, 2 or any other
     * value reads as false.
     */
    private int isJd;
    private int jdCancelStatus;
    /**
     * A concrete ArrayList of a Parcelable type, which is the form
     * Intent.putParcelableArrayListExtra accepts.
     */
    private ArrayList<LogisticsType2InfoBean> logistics;
    private List<String> pics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getRealPay() {
        return realPay;
    }

    public void setRealPay(BigDecimal realPay) {
        this.realPay = realPay;
    }

    public int getCategoryNum() {
        return categoryNum;
    }

    public void setCategoryNum(int categoryNum) {
        this.categoryNum = categoryNum;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public int getIsJd() {
        return isJd;
    }

    public void setIsJd(int isJd) {
        this.isJd = isJd;
    }

    public int getJdCancelStatus() {
        return jdCancelStatus;
    }

    public void setJdCancelStatus(int jdCancelStatus) {
        this.jdCancelStatus = jdCancelStatus;
    }

    public ArrayList<LogisticsType2InfoBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(ArrayList<LogisticsType2InfoBean> logistics) {
        this.logistics = logistics;
    }

    public List<String> getPics() {
        return pics;
    }

    @Override
    public int getBaseOrderStatus() {
        // Returns the same value as getOrderStatus under the interface's name.
        return orderStatus;
    }

    @Override
    public boolean isJDOrder() {
        return isJd == 1;
    }

    @Override
    public int jdCancelStatus() {
        return jdCancelStatus;
    }

    @Override
    public boolean hasDelivery() {
        // A null list gives false, an empty list gives false, and a list with one parcel gives
        // true.
        return logistics != null && !logistics.isEmpty();
    }
}
