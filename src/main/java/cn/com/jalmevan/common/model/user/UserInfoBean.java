package cn.com.jalmevan.common.model.user;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user's profile. checkStatus 3 means the shop passed the qualification check.
 */
public class UserInfoBean implements Serializable {
    private String nickName;
    /**
     * Compare with 3 for a passed check; any other value means not passed.
     */
    private int checkStatus;
    private int cityId;
    private String schoolId;
    private String name;
    private String icon;
    private String mobile;
    /**
     * Sent by the server, not derived from mobile here, so the two can differ if only one is
     * updated.
     */
    private String hideMobile;
    private int creditScore;
    private int collectNum;
    private int buyNum;
    private String shopId;
    private String legalPerson;
    private String shopType;
    private String businessAddress;
    private List<SupplierUserBean> supplierList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The shop's name.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The mobile number with its middle digits masked.
     */
    public String getHideMobile() {
        return hideMobile;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getShopId() {
        return shopId;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getShopType() {
        return shopType;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public List<SupplierUserBean> getSupplierList() {
        return supplierList;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * The profile names a city and a school; until then the app asks the user to complete it.
     */
    public boolean isInfoComplete() {
        // Both must hold: cityId 12 with a null or empty schoolId is still incomplete, and so is a
        // schoolId with cityId 0.
        return cityId > 0 && !TextUtils.isEmpty(schoolId);
    }
}
