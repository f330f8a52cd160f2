package cn.com.jalmevan.pay;

/**
 * A pay way as a pay screen lists it.
 */
public interface IPayWayModel {

    int getPayType();

    String getPayName();

    String getPayLogo();

    String getRecommendInfo();

    /**
     * A separate text from getRecommendInfo, used where the mobile pay screen lists the way.
     */
    String getMobilePayRecommendInfo();

    boolean isRecommend();

    boolean isSelect();
}
