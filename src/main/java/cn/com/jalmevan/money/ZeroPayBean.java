/*
 * Gson fills this from the trans_id and total_fee keys; absent keys stay null.
 */
package cn.com.jalmevan.money;

import com.google.gson.annotations.SerializedName;

public class ZeroPayBean {
    @SerializedName("trans_id")
    private String transId;
    @SerializedName("total_fee")
    private String totalFee;

    public String getTransId() {
        return transId;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
