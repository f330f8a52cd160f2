package cn.com.jalmevan.common.model.user;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The logged-in user's profile. checkStatus 3 means the shop passed the qualification check.
 */
public class UserInfoBean implements Serializable {
    private String nickName;
    private int checkStatus;
    private int cityId;
    private String schoolId;

    public String getNickName() {
        return nickName;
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
        return cityId > 0 && !TextUtils.isEmpty(schoolId);
    }
}
