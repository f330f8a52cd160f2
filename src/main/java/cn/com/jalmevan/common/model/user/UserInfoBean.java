package cn.com.jalmevan.common.model.user;

import java.io.Serializable;

/**
 * The logged-in user's profile. checkStatus 3 means the shop passed the qualification check.
 */
public class UserInfoBean implements Serializable {
    private String nickName;
    private int checkStatus;
    private int cityId;

    public String getNickName() {
        return nickName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public int getCityId() {
        return cityId;
    }
}
