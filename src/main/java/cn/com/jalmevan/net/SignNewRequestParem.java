package cn.com.jalmevan.net;

import cn.com.jalmevan.utils.MD5;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * A GET that is signed: a timestamp is added, then the MD5 of all parameters in key order.
 */
public class SignNewRequestParem extends RequestParem {
    private SignNewRequestParem(String url) {
        super(url, false);
    }

    public static RequestParem get(String url) {
        return new SignNewRequestParem(url);
    }

    @Override
    public Request buildRequest() {
        params.remove("sign");
        params.put("timestamp", System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        params.put("sign", MD5.md5(sb.toString()));
        return super.buildRequest();
    }
}
