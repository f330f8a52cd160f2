/*
 * Holds one PhpService and one JavaService, built once in the static initializer when the class is
 * first used and shared by all callers. Each service comes from RetrofitManager's Retrofit
 * instance for its own base URL.
 */
package cn.com.jalmevan.purchase.utils;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.retrofit.RetrofitManager;

public class PurchaseRetrofit {
    private static final PhpService purchaseService;
    private static final JavaService javaService;

    static {
        purchaseService = RetrofitManager
                .getInstance()
                .getRetrofit(BaseUrlAddress.PURCHASE_PHP_URL).create(PhpService.class);

        javaService = RetrofitManager
                .getInstance()
                .getRetrofit(BaseUrlAddress.PURCHASE_JAVA_URL).create(JavaService.class);
    }

    public static PhpService getPhpService() {
        return purchaseService;
    }

    public static JavaService getJavaService() {
        return javaService;
    }
}
