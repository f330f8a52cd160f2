package cn.com.jalmevan.net;

import cn.com.jalmevan.utils.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A legacy request: an address, a method and its parameters. GET sends the parameters in the
 * query, POST as a form.
 */
public class RequestParem {
    protected final String url;
    protected final boolean post;
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private boolean intercept = true;

    protected RequestParem(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public static RequestParem get(String url) {
        return new RequestParem(url, false);
    }

    public static String getAppVersion() {
        return AppUtils.getVersionName();
    }

    /**
     * False for an address outside the app's server (e.g. the image host): its answer is the data
     * itself, not wrapped in the server's result envelope.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void put(String key, Object value) {
        // A repeated key replaces the earlier value but keeps its first position.
        params.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public Request buildRequest() {
        if (!post) {
            return new Request.Builder().url(urlWithParams()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are left out, not sent as empty: a key put with null is dropped.
            if (entry.getValue() != null) {
                // Values go through String.valueOf, so 3 becomes "3" and true becomes "true".
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The form POST uses the plain address; its parameters are only in the body.
        return new Request.Builder().url(url).post(form.build()).build();
    }

    /**
     * The address with the parameters in its query.
     */
    protected HttpUrl urlWithParams() {
        // HttpUrl.get throws on an address it cannot parse, such as one built on a null base.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return urlBuilder.build();
    }
}
