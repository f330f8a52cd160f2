/*
 * buildRequest picks the request form by method. A GET goes to the base class and ignores the body
 * map. A POST sends the body as JSON and still places the put parameters in the query.
 */
package cn.com.jalmevan.net;

import cn.com.jalmevan.env.Constant;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request to the Java server: put adds query parameters, putBody adds fields of a JSON body,
 * which a POST sends.
 */
public class JavaRequestParem extends RequestParem {
    /**
     * Insertion-ordered, so the JSON fields come out in the order putBody was called. Putting a
     * key twice keeps the later value.
     */
    private final Map<String, Object> body = new LinkedHashMap<>();

    private JavaRequestParem(String url, boolean post) {
        super(url, post);
    }

    public static JavaRequestParem get(String url) {
        return new JavaRequestParem(url, false);
    }

    public static JavaRequestParem post(String url) {
        return new JavaRequestParem(url, true);
    }

    public JavaRequestParem putBody(String key, Object value) {
        body.put(key, value);
        return this;
    }

    @Override
    public Request buildRequest() {
        if (!post) {
            return super.buildRequest();
        }
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), Constant.gson.toJson(body));
        return new Request.Builder().url(urlWithParams()).post(requestBody).build();
    }
}
