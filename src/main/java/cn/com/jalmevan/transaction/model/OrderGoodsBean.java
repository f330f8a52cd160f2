/*
 * A goods line of an order and the base class of OrderGoodsHasJDBean, with its money values kept
 * as BigDecimal.
 */
package cn.com.jalmevan.transaction.model;

import java.math.BigDecimal;

/**
 * A goods line of an order.
 */
public class OrderGoodsBean {
    /**
     * picAddr, number and realAmount have only getters, so they keep whatever was deserialized.
     */
    private String picAddr;
    private String title;
    private String cartonSize;
    private int number;
    /**
     * Both money fields are stored as sent; realAmount is not computed from salePrice and number
     * in this class.
     */
    private BigDecimal salePrice;
    private String unit;
    private BigDecimal realAmount;

    public String getPicAddr() {
        return picAddr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCartonSize() {
        return cartonSize;
    }

    public void setCartonSize(String cartonSize) {
        this.cartonSize = cartonSize;
    }

    public int getNumber() {
        return number;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }
}
