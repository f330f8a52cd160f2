package cn.com.jalmevan.pay;

/**
 * The signed order string Alipay needs to open its pay screen.
 */
public class AliPayBean {
    /**
     * The signed string is kept whole, never split or changed here.
     */
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
