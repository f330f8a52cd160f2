/*
 * Holds one shared Retrofit proxy for each of four backends. Each proxy is created from
 * RetrofitManager's Retrofit for that backend's BaseUrlAddress URL and returned by a static
 * getter. All four are built in static initializers when the class first loads, so every caller
 * gets the same instances, and a failure during creation surfaces as ExceptionInInitializerError
 * on first use.
 */
package cn.com.jalmevan.transaction.utils;

import cn.com.jalmevan.env.BaseUrlAddress;
import cn.com.jalmevan.retrofit.RetrofitManager;

public class PurchaseRetrofit {
    private static final JavaService  purchaseService= RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.PURCHASE_JAVA_URL).create(JavaService.class);
    private static final PhpService  phpService= RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.PURCHASE_PHP_URL).create(PhpService.class);
    private static final SnsService  snsService= RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.PURCHASE_SNS_URL).create(SnsService.class);
    private static final  JalmevanUserBaseService jalmevanUserBaseService = RetrofitManager.getInstance().getRetrofit(BaseUrlAddress.JALMEVAN_USER_BASE).create(JalmevanUserBaseService.class);
    public static JavaService getJavaService(){
        return purchaseService;
    }

    public static PhpService getPhpService(){
        return phpService;
    }

    public static SnsService getSnsService(){
        return snsService;
    }
    public static JalmevanUserBaseService getJalmevanUserBaseService(){
        return jalmevanUserBaseService;
    }
}
