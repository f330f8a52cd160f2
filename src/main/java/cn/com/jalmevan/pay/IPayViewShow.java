package cn.com.jalmevan.pay;

/**
 * A screen told how a payment ended.
 */
public interface IPayViewShow {

    /**
     * payWay says which pay way finished, so one screen can serve several.
     */
    void onPaySuccess(int payWay);

    /**
     * msg is the text to show for the failure.
     */
    void onPayFail(int payWay, String msg);
}
