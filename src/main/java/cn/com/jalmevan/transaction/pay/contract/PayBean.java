package cn.com.jalmevan.transaction.pay.contract;

import cn.com.jalmevan.pay.AliPayBean;
import cn.com.jalmevan.pay.UPPayBean;
import cn.com.jalmevan.pay.WxPayBean;

/**
 * The pay parameters the server gives for an order; which of them are set depends on the channel
 * asked for (WeChat, Alipay or UnionPay).
 */
public class PayBean {
    /**
     * Filled from the server's reply; the fields of the channels not asked for stay null.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String orderInfo;
    private String tn;

    /**
     * Uses only the WeChat fields; orderInfo and tn are left out.
     */
    public WxPayBean toWxPayBean() {
        WxPayBean bean = new WxPayBean();
        bean.setAppId(appId);
        bean.setPartnerId(partnerId);
        bean.setPrepayId(prepayId);
        bean.setPackageValue(packageValue);
        bean.setNonceStr(nonceStr);
        bean.setTimeStamp(timeStamp);
        bean.setSign(sign);
        return bean;
    }

    /**
     * Alipay takes orderInfo alone and UnionPay takes tn alone.
     */
    public AliPayBean toAliPayBean() {
        AliPayBean bean = new AliPayBean();
        bean.setOrderInfo(orderInfo);
        return bean;
    }

    public UPPayBean toUpPayBean() {
        UPPayBean bean = new UPPayBean();
        bean.setTn(tn);
        return bean;
    }
}
