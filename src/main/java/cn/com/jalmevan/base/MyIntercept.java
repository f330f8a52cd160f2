/*
 * Rebuilds each outgoing request with three headers, client type, app version and device id, and
 * passes it down the OkHttp chain; header() replaces any value already under that name.
 */
package cn.com.jalmevan.base;

import cn.com.jalmevan.env.Constant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the app's client facts to every request as headers.
 */
public class MyIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("client_type", "2")
                .header("app_version", String.valueOf(Constant.VERSION_NAME))
                .header("device_id", Constant.getDeviceId())
                .build());
    }
}
