/*
 * Holds one promotion goods cell as plain fields with get and set pairs; nothing is validated or
 * derived.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A goods cell of a promotion page.
 */
public class GoodsListEntity {
    /**
     * The goods code is a long while the store code is text; both are stored exactly as given.
     */
    private long gdCode;
    private String storeCode;
    private String thumbnail;
    private String gdName;
    /**
     * realPrice is text, so it can be shown as received but must be parsed before any sum.
     */
    private String realPrice;

    public long getGdCode() {
        return gdCode;
    }

    public void setGdCode(long gdCode) {
        this.gdCode = gdCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getGdName() {
        return gdName;
    }

    public void setGdName(String gdName) {
        this.gdName = gdName;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }
}
