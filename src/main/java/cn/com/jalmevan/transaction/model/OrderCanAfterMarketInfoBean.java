/*
 * One goods line eligible for after-sales. It and its nested type class are both Serializable, so
 * a list of them can go into an Intent extra. No setters exist, so every field is filled only by
 * deserialization.
 */
package cn.com.jalmevan.transaction.model;

import java.io.Serializable;
import java.util.List;

/**
 * A goods line of a JD order that may get after-sales, with the after-sales types it allows.
 */
public class OrderCanAfterMarketInfoBean implements Serializable {
    private String orderId;
    private String skuId;
    private String skuName;
    private String url;
    private int number;
    /**
     * The nested type must also be Serializable, or serializing this bean with a non-empty list
     * would fail with NotSerializableException.
     */
    private List<AfterMarketTypeBean> afsSupportedTypes;

    public String getOrderId() {
        return orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUrl() {
        return url;
    }

    public int getNumber() {
        return number;
    }

    public List<AfterMarketTypeBean> getAfsSupportedTypes() {
        return afsSupportedTypes;
    }

    /**
     * An after-sales type: 10 return, 20 exchange.
     */
    public static class AfterMarketTypeBean implements Serializable {
        /**
         * The type is matched by its int code; the name is kept separately for display.
         */
        private int afsType;
        private String afsTypeName;

        public int getAfsType() {
            return afsType;
        }

        public String getAfsTypeName() {
            return afsTypeName;
        }
    }
}
