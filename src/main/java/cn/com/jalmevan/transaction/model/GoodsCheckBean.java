/*
 * Plain data holder for one goods line that passed the check, with every field but the discount
 * exposed through get and set pairs and nothing validated or derived.
 */
package cn.com.jalmevan.transaction.model;

import java.math.BigDecimal;

/**
 * A goods line that passed the checkout check.
 */
public class GoodsCheckBean {
    private long gdCode;
    private String gdName;
    private String thumbnail;
    /**
     * The price is kept as text, unlike the BigDecimal discount, so any arithmetic on it needs
     * parsing first.
     */
    private String realPrice;
    private int buyNum;
    private BigDecimal platformDiscountAmount;

    public long getGdCode() {
        return gdCode;
    }

    public void setGdCode(long gdCode) {
        this.gdCode = gdCode;
    }

    public String getGdName() {
        return gdName;
    }

    public void setGdName(String gdName) {
        this.gdName = gdName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * The discount can only be written here; nothing in this class reads it back.
     */
    public void setPlatformDiscountAmount(BigDecimal platformDiscountAmount) {
        this.platformDiscountAmount = platformDiscountAmount;
    }
}
