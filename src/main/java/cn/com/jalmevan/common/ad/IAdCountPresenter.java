/*
 * Device details for ad counting, plus a call that sends one count.
 */
package cn.com.jalmevan.common.ad;

public interface IAdCountPresenter {

    public String getAndroidId();

    public String getMAC();

    public String getIMEI();

    public String getLocalIp();

    public void doCount(String adCountUrl);

}
