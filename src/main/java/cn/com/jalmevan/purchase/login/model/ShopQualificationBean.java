/*
 * Holds a shop's qualification record as parsed from JSON by Gson, with plain getters and setters
 * for each field. It is Serializable, so it can be put into an Intent or Bundle. Setters only
 * store the value and raise no data-binding change notification.
 */
package cn.com.jalmevan.purchase.login.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopQualificationBean extends BaseObservable implements Serializable {


    @SerializedName("businessLicence")
    private String businessLicence;
    private String idCard;
    /**
     * Gson leaves a missing key at the Java default, so an absent checkStatus reads as 0.
     */
    @SerializedName("checkStatus")
    private int checkStatus;
    private String objection;
    @SerializedName("checkStatusStr")
    private String checkStatusStr;
    @SerializedName("approveReason")
    private String approveReason;

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getObjection() {
        return objection;
    }

    public void setObjection(String objection) {
        this.objection = objection;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    public String getApproveReason() {
        return approveReason;
    }

    public void setApproveReason(String approveReason) {
        this.approveReason = approveReason;
    }
}
