package cn.com.jalmevan.transaction.mine;

/**
 * Where the shop's deregistration stands: status 0 none, otherwise applied (since createdAt).
 */
public class AccountUnregisterStatusBean {
    /**
     * 0 means no deregistration; only then is createdAt of no use.
     */
    private int status;
    /**
     * Kept as text; no date parsing happens in this class.
     */
    private String createdAt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
