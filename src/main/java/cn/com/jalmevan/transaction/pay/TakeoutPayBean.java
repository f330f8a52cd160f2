/*
 * Holds a takeout order awaiting payment as Gson parses it: order id, amount, delivery date and
 * time, a payment deadline value, and nested lists of goods and payment ways. Most JSON keys match
 * the field names. In the payment-way entity, provider fills paywayId and icon_url fills image.
 * PaywayListEntity adapts one payment way to IPayWayModel. It exposes those mapped fields through
 * getPayType, getPayLogo and isSelect, and isSelect and setCstSelect keep the two selection fields
 * in step.
 */
package cn.com.jalmevan.transaction.pay;

import cn.com.jalmevan.pay.IPayWayModel;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 外卖 待支付 bean
 */
public class TakeoutPayBean {

    /** {
     "amount" : "44",
     "orderId" : "7362165781986603008",
     "deliveryDate" : "06月25日",
     "paywayList" : [
     {
     "isRecommend" : "1",
     "recommendInfo" : "首次使用立减¥2",
     "name" : "微信支付",
     "provider" : 3,
     "cstSelected" : true
     },
     {
     "name" : "支付宝",
     "provider" : 5,
     "cstSelected" : false
     }
     ],
     "goodsList" : [
     {
     "name" : "1是的分厘卡是的发烧的反馈开始的",
     "gdAmount" : 1,
     "buyNum" : 1
     },
     {
     "name" : "2的",
     "gdAmount" : 1,
     "buyNum" : 1
     },
     {
     "name" : "3",
     "gdAmount" : 1,
     "buyNum" : 1
     },
     {
     "name" : "4",
     "gdAmount" : 2,
     "buyNum" : 1
     }
     ],
     "deliveryTime" : "19:00-19:40",
     "dateLineOfPayment" : 1551933000000
     }*/

    @SerializedName("shopName")
    private String shopName;

    @SerializedName("orderId")
    private String orderId;
    /**
     * Declared as BigDecimal, so Gson reads a quoted value such as the sample's "44" as an exact
     * decimal; a missing key leaves it null.
     */
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("consignee")
    private String consignee;
    @SerializedName("deliveryTime")
    private String deliveryTime;
    /**
     * Primitive long: when the key is absent Gson leaves the default 0, so a missing deadline
     * cannot be told apart from 0.
     */
    @SerializedName("dateLineOfPayment")
    private long dateLineOfPayment;
    @SerializedName("deliveryDate")
    private String deliveryDate;
    @SerializedName("paywayList")
    private List<PaywayListEntity> paywayList;
    @SerializedName("goodsList")
    private List<GoodsListEntity> goodsList;
    private int orderShortNum;//后台短订单号
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public long getDateLineOfPayment() {
        return dateLineOfPayment;
    }

    public void setDateLineOfPayment(long dateLineOfPayment) {
        this.dateLineOfPayment = dateLineOfPayment;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public List<PaywayListEntity> getPaywayList() {
        return paywayList;
    }

    public void setPaywayList(List<PaywayListEntity> paywayList) {
        this.paywayList = paywayList;
    }

    public List<GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public int getOrderShortNum() {
        return orderShortNum;
    }

    public void setOrderShortNum(int orderShortNum) {
        this.orderShortNum = orderShortNum;
    }


    /**
     * One line of the order: name, unit amount as BigDecimal and quantity as int; no line total is
     * stored or computed here.
     */
    public static class GoodsListEntity {
        /**
         "name" : "1是的分厘卡是的发烧的反馈开始的",
         "gdAmount" : 1,
         "buyNum" : 1*/
        @SerializedName("name")
        private String name;
        /**
         * image and originalGdAmount have no annotation and bind to keys of the same names;
         * originalGdAmount stays a String while gdAmount is a BigDecimal, so comparing them needs
         * parsing first.
         */
        private String image;
        @SerializedName("gdAmount")
        private BigDecimal gdAmount;
        @SerializedName("buyNum")
        private int buyNum;
        private String originalGdAmount;//原价

        public String getImage(){
            return image;
        }

        public void setImage(String image){
            this.image = image;
        }

        public String getOriginalGdAmount() {
            return originalGdAmount;
        }

        public void setOriginalGdAmount(String originalGdAmount) {
            this.originalGdAmount = originalGdAmount;
        }
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getGdAmount() {
            return gdAmount;
        }

        public void setGdAmount(BigDecimal gdAmount) {
            this.gdAmount = gdAmount;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

    }
    /**
     * The provider value stored in paywayId is what getPayType returns; PayPresenter.pay branches
     * on 3, 5 and 30 for its payWay argument.
     */
    public static class PaywayListEntity implements IPayWayModel {

        /**
         * isRecommend : 1
         * recommendInfo : 首次使用立减¥2
         * name : 微信支付
         * provider : 3
         * cstSelected : true
         */
        @SerializedName("isRecommend")
        private int isRecommend;  // 是否推荐，1：推荐，0：不推荐
        /**
         * Read only by its own getter and setter; no interface method in this class uses it, and
         * it is 0 when absent.
         */
        @SerializedName("mobilePayFlag")
        private int mobilePayFlag;

        @SerializedName("mobilePayRecommendInfo")
        private String mobilePayRecommendInfo;
        @SerializedName("recommendInfo")
        private String recommendInfo;
        /**
         * Filled from the JSON key icon_url, not image; getPayLogo returns it.
         */
        @SerializedName("icon_url")
        private String image;
        @SerializedName("name")
        private String name;
        @SerializedName("provider")
        private int paywayId; //'支付方式id'
        /**
         * The server's 0/1 default flag; isSelect derives cstSelect from this field, so this is
         * the value that decides the selection.
         */
        @SerializedName("selected")
        private int selected;//是否默认选中, 1:选中, 0:未选中
        /**
         * Overwritten on every isSelect call, so a parsed "cstSelected" value is never what
         * callers see; only setCstSelect changes both fields together.
         */
        @SerializedName("cstSelected")
        private boolean cstSelect;

        /**
         * Unannotated, so Gson binds it from a recommendInfoList key; it is unrelated to the
         * recommendInfo string field above.
         */
        private List<RecommendInfo> recommendInfoList;

        public List<RecommendInfo> getRecommendInfoList() {
            return recommendInfoList;
        }

        public void setRecommendInfoList(List<RecommendInfo> recommendInfoList) {
            this.recommendInfoList = recommendInfoList;
        }

        public int getPaywayId() {
            return paywayId;
        }

        public void setPaywayId(int paywayId) {
            this.paywayId = paywayId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getMobilePayFlag() {
            return mobilePayFlag;
        }

        public void setMobilePayFlag(int mobilePayFlag) {
            this.mobilePayFlag = mobilePayFlag;
        }

        /**
         * Returns paywayId, the JSON provider value, e.g. 3 for the sample entry named 微信支付.
         */
        @Override
        public int getPayType() {
            return paywayId;
        }

        @Override
        public String getPayName() {
            return name;
        }

        @Override
        public String getPayLogo() {
            return image;
        }

        @Override
        public String getRecommendInfo() {
            return recommendInfo;
        }

        @Override
        public String getMobilePayRecommendInfo() {
            return mobilePayRecommendInfo;
        }

        /**
         * Only exactly 1 counts as recommended; 0, a missing key or any other number gives false.
         */
        @Override
        public boolean isRecommend() {
            return isRecommend == 1;
        }

        @Override
        public boolean isSelect() {
            // Example: selected 1 returns true; selected 2, 0 or a missing key all return false,
            // since only exactly 1 takes this branch.
            if(selected == 1){
                cstSelect = true;
            }else{
                cstSelect = false;
            }
            return cstSelect;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        /**
         * Delegates to isSelect, so even this getter rewrites cstSelect from selected.
         */
        public boolean isCstSelect() {
            return isSelect();
        }

        /**
         * Writes both fields so the next isSelect call returns the same value instead of
         * resetting it from a stale selected.
         */
        public void setCstSelect(boolean cstSelect) {
            this.cstSelect = cstSelect;
            this.selected = cstSelect ? 1 : 0;
        }
    }

    /**
     * Non-static inner class: creating one in Java code needs an enclosing TakeoutPayBean
     * instance, unlike the two static nested entities.
     */
    public class RecommendInfo {
        private String recommendInfo;

        public String getRecommendInfo() {
            return recommendInfo;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }
    }
}
