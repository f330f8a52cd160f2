/*
 * Gson target for the single collect_status key, read as an int that stays 0 when the key is
 * absent.
 */
package cn.com.jalmevan.transaction.model;

import com.google.gson.annotations.SerializedName;

public class CollectProductBean {

    @SerializedName("collect_status")
    private int collectStatus;

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }
}
