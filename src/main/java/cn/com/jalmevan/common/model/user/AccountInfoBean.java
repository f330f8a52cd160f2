package cn.com.jalmevan.common.model.user;

import java.io.Serializable;

/**
 * The account a login returns: its id and the session token.
 */
public class AccountInfoBean implements Serializable {
    private String accountId;
    /**
     * UserInfoUtils stores the whole bean as JSON under the key account.
     */
    private String token;

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }
}
