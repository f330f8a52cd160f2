package cn.com.jalmevan.pay;

/**
 * The transaction number UnionPay needs to open its pay screen.
 */
public class UPPayBean {
    /**
     * Kept as given; nothing here checks or changes it.
     */
    private String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
