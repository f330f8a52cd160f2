/*
 * Holds a goods line that failed the check, with a numeric status code and its name, picture and
 * code.
 */
package cn.com.jalmevan.transaction.model;

/**
 * A goods line that failed the checkout check, with the reason.
 */
public class PrecheckGoodsBean {
    /**
     * gdCode is a long, the same type as in GoodsCheckBean and GoodsListEntity, so codes compare
     * directly across them.
     */
    private long gdCode;
    private String gdName;
    private String thumbnail;
    /**
     * status is a bare int; nothing in this class maps it to text.
     */
    private int status;
    private String reason;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
