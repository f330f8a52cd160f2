package cn.com.jalmevan.transaction.model;

/**
 * A goods line of a JD order, with how many after-sales were applied for.
 */
public class OrderGoodsHasJDBean extends OrderGoodsBean {
    private String skuId;
    /**
     * refundNumber has no setter, so it comes only from the response.
     */
    private int refundNumber;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getRefundNumber() {
        return refundNumber;
    }
}
