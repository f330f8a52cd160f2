/*
 * Filled once through the constructor. skuQuantity and skuType have no accessors, so they stay as
 * given at creation, while skuId and skuName can still be changed.
 */
package cn.com.jalmevan.transaction.model;

/**
 * The goods line of an after-sales application, sent in the request body.
 */
public class SkuQuantity {
    private String skuId;
    private String skuName;
    private int skuQuantity;
    private int skuType;

    public SkuQuantity(String skuId, String skuName, int skuQuantity, int skuType) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.skuQuantity = skuQuantity;
        this.skuType = skuType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
