/*
 * Holds cancellation form data parsed from JSON by Gson: receiver contact, an explanatory text and
 * the list of selectable cancel reasons, and is declared Serializable. getMobile returns the
 * stored number and getMobileSecret a masked copy.
 */
package cn.com.jalmevan.transaction.model;

import cn.com.jalmevan.utils.NoNullUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CancelReasonData implements Serializable{


    @SerializedName("mobile")
    private String mobile;

    @SerializedName("receiver")
    private String receiver;
    @SerializedName("expositoryCase")
    private String expositoryCase;
    @SerializedName("cancelReason")
    private List<CancelReasonBean> cancelReason;

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMobile() {
        return mobile;
    }

    // 隐去手机号第4到第7位
    public String getMobileSecret() {
        // Masking needs more than 7 characters: 12345678901 becomes 123 + **** + 8901, that is
        // 123****8901. Shorter values, or ones NoNullUtils.isEmpty accepts, come back unchanged.
        if(!NoNullUtils.isEmpty(mobile)&&mobile.length()>7){
            return mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());
        }

        return mobile;

    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<CancelReasonBean> getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(List<CancelReasonBean> cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getExpositoryCase() {
        return expositoryCase;
    }

    public void setExpositoryCase(String expositoryCase) {
        this.expositoryCase = expositoryCase;
    }
}
