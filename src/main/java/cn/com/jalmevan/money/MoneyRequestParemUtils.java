/*
 * Builds request parameter objects for payment endpoints; each method only assembles a request and
 * sends nothing. getPayAyj posts the return address, order id and amount as form fields with the
 * login token. The bank-card builders post a JSON-style body through JavaRequestParem with a
 * shared set of fields (app version, platform "aph", device id and provider), put the user id in
 * the endpoint for the check and code requests and in the body for the pay request, and differ in
 * the card, order and code fields they add.
 */
package cn.com.jalmevan.money;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.JavaRequestParem;
import cn.com.jalmevan.net.PhpRequestParem;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.utils.NoNullUtils;

public class MoneyRequestParemUtils {


    /**
     * 俺有金支付
     *
     * @param return_url
     * @param order_id
     * @param total_fee
     * @return
     */

    public static RequestParem getPayAyj(String return_url, String order_id, String total_fee) {
        // Posts with the login token to the payment address; the return URL travels as a value.
        PhpRequestParem param = PhpRequestParem.postWithLoginToken(BaseUrlAddress.PURCHASE_PHP_URL + "/pay/ayj/transaction");
        param.put("return_url", return_url);
        param.put("order_id", order_id);
        param.put("total_fee", total_fee);
        return param;
    }


    public static RequestParem getIsOpenAyj() {
        return null;
    }

    public static RequestParem getSetPwd(String password) {
        return null;
    }


    public static RequestParem getIsPayPwdExist() {
        return null;
    }


    public static RequestParem getAuthPwd(String password) {
        return null;
    }


    public static RequestParem getAvailableCreditline() {
        return null;
    }


    public static RequestParem getRequestPay(String orderId, String price, String tradeType, String tradeTime) {
        return null;
    }


    public static RequestParem getNotationAyjPay(String tranId, int tradeState) {
        return null;
    }

    public static RequestParem getPFBankCheck(int provider) {
        // Provider, app version, platform and device id are the whole body; the user goes in the
        // address.
        return JavaRequestParem.post(BaseUrlAddress.getPFBankCheck(Constant.userId))
                .putBody("provider", provider).putBody("appver", RequestParem.getAppVersion())
                .putBody("appplt", "aph").putBody("deviceId", Constant.getDeviceId());
    }

    public static RequestParem getPFBankVerifyingCode(int provider, String bankCardNo, Long cardId) {
        JavaRequestParem param = JavaRequestParem.post(BaseUrlAddress.getPFBankVerifyingCode(Constant.userId))
                .putBody("appver", RequestParem.getAppVersion()).putBody("appplt", "aph")
                .putBody("deviceId", Constant.getDeviceId()).putBody("provider", provider);
        // cardId is unboxed for this comparison, so it must not be null; 0 leaves userBankCardId
        // out of the body.
        if (cardId != 0) {
            param.putBody("userBankCardId", cardId);
        }
        // A card number is added only when NoNullUtils finds it non-empty, so either field may be
        // omitted.
        if (!NoNullUtils.isEmpty(bankCardNo)) {
            param.putBody("cardNo", bankCardNo);
        }
        return param;
    }

    public static RequestParem getPFBankPayUrl(int provider, Long cardId, int sysId, String tranId, String verifyingCode) {
        // Every field is sent as given, with no checks; the card id, order code and verification
        // code go in as they are.
        return JavaRequestParem.post(BaseUrlAddress.getPFBankPayUrl()).putBody("appver", RequestParem.getAppVersion())
                .putBody("appplt", "aph").putBody("deviceId", Constant.getDeviceId())
                .putBody("provider", provider).putBody("userBankCardId", cardId).putBody("sysCode", sysId)
                .putBody("userId", Constant.userId).putBody("orderCode", tranId)
                .putBody("verifyCode", verifyingCode);
    }

}
