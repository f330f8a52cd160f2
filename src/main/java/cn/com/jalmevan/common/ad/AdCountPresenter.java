/*
 * Fills an ad-count URL template with device details and sends a request to it. Each getter looks
 * its value up through AppUtils on first use and keeps it in a field, so later counts on the same
 * instance reuse it. doCount swaps every placeholder for its value, then sends the resulting URL
 * through the shared network interface and accepts any response.
 */
package cn.com.jalmevan.common.ad;

import cn.com.jalmevan.net.NetInterfaceFactory;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.utils.AppUtils;
import cn.com.jalmevan.utils.MD5;

public class AdCountPresenter implements IAdCountPresenter {

    /**
     * Lazily filled caches; a null from AppUtils leaves the field null, so the next call looks the
     * value up again.
     */
    private String androidId;

    private String imei;
    private String mac;
    private String localIp;


    @Override
    public String getAndroidId() {
        if (androidId == null) {
            androidId = AppUtils.getAndroidId();
        }
        return androidId;
    }

    @Override
    public String getMAC() {
        if (mac == null) {
            mac = AppUtils.getNewMac();
        }
        return mac;
    }

    @Override
    public String getIMEI() {
        if (imei == null) {
            imei = AppUtils.getDeviceId();
        }
        return imei;
    }

    @Override
    public String getLocalIp() {
        if (localIp == null) {
            localIp = AppUtils.getNetIpAddress();
        }
        return localIp;
    }

    @Override
    public void doCount(String adCountUrl) {

        // 替换统计链接中的占位符：__IP__、__OS__、__IMEI__、__ANDROIDID__(MD5)、__ANDROIDID1__(原文)、__MAC1__(原文)、__MAC__(去掉冒号)
        String countUrl =
                adCountUrl.replace("__IP__", getLocalIp()).replace("__OS__", "0").replace("__IMEI__", getIMEI()).replace("__ANDROIDID__", MD5.md5(getAndroidId()))
                        .replace("__ANDROIDID1__", getAndroidId())
                        .replace("__MAC1__", getMAC()).replace("__MAC__", getMAC().replaceAll(":", ""))
                ;

        // For a template part "m=__MAC__&a=__ANDROIDID1__" with MAC "aa:bb:cc:dd:ee:ff", the URL
        // sent holds "m=aabbccddeeff" followed by the raw Android ID.
        RequestParem countParem = RequestParem.get(countUrl);
        NetInterfaceFactory.getNetInterface().doRequest(countParem, new RequestListner<Object>("", Object.class) {
            @Override
            public boolean onSuccess(Object result) throws Exception {
                // Any result is accepted as success and its content is not read.
                return true;
            }

            @Override
            public void onEnd(ResultMessage msg) {
                super.onEnd(msg);
            }
        });
    }
}
