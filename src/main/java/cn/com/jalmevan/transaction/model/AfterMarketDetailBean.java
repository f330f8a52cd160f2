/*
 * Holds the detail of one after-sales service, read from JSON by Gson, where each field carries
 * the key it is read from. It covers the service id, status and type, the return address, the SKU
 * bought, the result types, the progress steps and the shipping fields. Absent keys leave objects
 * and lists null and numbers at zero. Every accessor but one passes its field through;
 * getStepTypesReverse hands out the steps in reverse order as a new list and leaves stepTypes
 * itself unchanged. The class is declared Serializable so it can be passed as one object.
 */
package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.utils.NoNullUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterMarketDetailBean implements Serializable{


    //审核意见
    @SerializedName("reviewComments")
    private String reviewComments;
    @SerializedName("afsApplyTime")
    private String afsApplyTime;
    /**
     * Ids are long, so values above Integer.MAX_VALUE fit; orderId and skuId below are stored the
     * same way.
     */
    @SerializedName("afsServiceId")
    private long afsServiceId;
    @SerializedName("status")
    private int status;
    @SerializedName("afsType")
    private int afsType;
    @SerializedName("apiLogisticsAddress")
    private ApiLogisticsAddressBean apiLogisticsAddress;
    @SerializedName("cancelRefund")
    private int cancelRefund;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("quantity")
    private int quantity;
    /**
     * The price is kept as the JSON text rather than a number, so no rounding happens here;
     * callers parse it if they need arithmetic.
     */
    @SerializedName("salePrice")
    private String salePrice;
    @SerializedName("skuId")
    private long skuId;
    @SerializedName("skuName")
    private String skuName;
    /**
     * Gson fills these lists in JSON order; the order of stepTypes is what getStepTypesReverse
     * flips.
     */
    @SerializedName("afsResultTypes")
    private List<AfsResultTypesBean> afsResultTypes;
    @SerializedName("stepTypes")
    private List<StepTypesBean> stepTypes;

//    运单编号：
    @SerializedName("waybillCode")
    private String waybillCode;
//    物流公司：
    @SerializedName("logisticsCompany")
    private String logisticsCompany;
//    发货时间：
    @SerializedName("sendGoodsDate")
    private String sendGoodsDate;

    public String getReviewComments() {
        return reviewComments;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public String getAfsApplyTime() {
        return afsApplyTime;
    }

    public void setAfsApplyTime(String afsApplyTime) {
        this.afsApplyTime = afsApplyTime;
    }

    public long getAfsServiceId() {
        return afsServiceId;
    }

    public void setAfsServiceId(long afsServiceId) {
        this.afsServiceId = afsServiceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAfsType() {
        return afsType;
    }

    public void setAfsType(int afsType) {
        this.afsType = afsType;
    }

    public ApiLogisticsAddressBean getApiLogisticsAddress() {
        return apiLogisticsAddress;
    }

    public void setApiLogisticsAddress(ApiLogisticsAddressBean apiLogisticsAddress) {
        this.apiLogisticsAddress = apiLogisticsAddress;
    }

    public int getCancelRefund() {
        return cancelRefund;
    }

    public void setCancelRefund(int cancelRefund) {
        this.cancelRefund = cancelRefund;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public List<AfsResultTypesBean> getAfsResultTypes() {
        return afsResultTypes;
    }

    public void setAfsResultTypes(List<AfsResultTypesBean> afsResultTypes) {
        this.afsResultTypes = afsResultTypes;
    }

    public List<StepTypesBean> getStepTypes() {
        return stepTypes;
    }

    /**
     * Walks stepTypes from the last index down to 0 into a fresh list, so [A, B, C] becomes [C, B,
     * A]. When NoNullUtils.isEmptyOrNull is true, the stored reference itself comes back, so the
     * caller gets null or the same empty list, not a copy.
     */
    public List<StepTypesBean> getStepTypesReverse() {
        if(!NoNullUtils.isEmptyOrNull(stepTypes)){
            List<StepTypesBean> items = new ArrayList<>();
            for (int i = stepTypes.size()-1; i >=0; i--) {
                items.add(stepTypes.get(i));
            }

            return items;
        }

        return stepTypes;
    }

    /**
     * Replacing the list also changes what getStepTypesReverse returns next, since that method
     * rebuilds its result on each call.
     */
    public void setStepTypes(List<StepTypesBean> stepTypes) {
        this.stepTypes = stepTypes;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getSendGoodsDate() {
        return sendGoodsDate;
    }

    public void setSendGoodsDate(String sendGoodsDate) {
        this.sendGoodsDate = sendGoodsDate;
    }
}
