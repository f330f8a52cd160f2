package cn.com.jalmevan.eventbus;

/**
 * Posted sticky whenever the user logs in or out.
 */
public class LoginChangeEvent {
    /**
     * Final: each login change posts a new event instead of altering an old one.
     */
    private final boolean isLogin;

    public LoginChangeEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
