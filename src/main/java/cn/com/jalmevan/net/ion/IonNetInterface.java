/*
 * doRequest calls onStart, builds the request and queues it on the shared client. The answer's
 * text is read on the network thread and then posted to the main thread, where deliver or
 * deliverPlain parses it, calls onSuccess and then onEnd. A transport failure skips onSuccess and
 * posts onEnd alone. The client is built lazily and cached; setInterceptNet drops it, so the
 * interceptor should be set before requests start.
 */
package cn.com.jalmevan.net.ion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.RequestParem;
import cn.com.jalmevan.net.ResultMessage;
import cn.com.jalmevan.net.exception.ServerException;
import cn.com.jalmevan.net.okhttp.NetworkConfig;
import cn.com.jalmevan.net.request.RequestListner;
import cn.com.jalmevan.retrofit.ResultException;
import cn.com.jalmevan.retrofit.wrapper.BaseBean;
import cn.com.jalmevan.utils.LogUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The legacy request stack, and the HTTP client that Retrofit shares. A request runs in the
 * background; its answer comes in the BaseBean envelope and the listener's callbacks run on the
 * main thread.
 */
public class IonNetInterface {
    private static final IonNetInterface instance = new IonNetInterface();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Interceptor interceptNet;
    private OkHttpClient client;
    private OnLoginInvalidListener onLoginInvalidListener;

    public static IonNetInterface get() {
        return instance;
    }

    public interface OnLoginInvalidListener {
        void onLoginInvalid();
    }

    /**
     * Builds the client before the first request.
     */
    public void start(Context context) {
        getClient();
    }

    /**
     * Every request passes through this interceptor first.
     */
    public void setInterceptNet(Interceptor interceptor) {
        interceptNet = interceptor;
        // Dropping the cached client makes the next getClient build a new one with this
        // interceptor. Calls already queued keep the old client.
        client = null;
    }

    public void setOnLoginInvalidListener(OnLoginInvalidListener listener) {
        onLoginInvalidListener = listener;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            if (interceptNet != null) {
                builder.addInterceptor(interceptNet);
            }
            client = builder.build();
        }
        return client;
    }

    public <T> void doRequest(final RequestParem parem, final RequestListner<T> listener) {
        // onStart runs on the calling thread. When parem is null, onEnd also runs at once on that
        // thread instead of being posted to the main thread.
        listener.onStart();
        if (parem == null) {
            listener.onEnd(new ResultMessage(false, "请求参数错误", Integer.parseInt(ResultException.ERR_DEFAULT)));
            return;
        }
        if (NetworkConfig.DEBUG) {
            LogUtils.d("request " + parem.getUrl());
        }
        // buildRequest runs here on the calling thread, so a malformed address throws from it
        // before anything is queued.
        getClient().newCall(parem.buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                end(listener, ResultException.from(e).toResultMsg());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string on the network thread and the response is
                // closed, so only the text crosses to the main thread.
                final String json = response.body().string();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (parem.isIntercept()) {
                            deliver(json, listener);
                        } else {
                            deliverPlain(json, listener);
                        }
                    }
                });
            }
        });
    }

    private <T> void deliver(String json, RequestListner<T> listener) {
        ResultMessage result;
        try {
            // data is kept as a raw JsonElement so its shape can be checked before it is converted
            // to the listener's class. An empty body makes bean null, and the null access below
            // then ends in the generic failure.
            BaseBean<JsonElement> bean = Constant.gson.fromJson(json, new TypeToken<BaseBean<JsonElement>>() {
            }.getType());
            if (!bean.isResult()) {
                // The login-invalid listener runs before onEnd, on the main thread, and only when
                // one is set.
                if (ResultException.ERR_LOGIN_INVALID.equals(bean.getFlag()) && onLoginInvalidListener != null) {
                    onLoginInvalidListener.onLoginInvalid();
                }
                result = new ResultException(bean.getFlag(), bean.getRealMsg()).toResultMsg();
            } else {
                JsonElement data = bean.getData();
                boolean handled;
                // An array is converted item by item, so an array of two objects reaches onSuccess
                // as a List of two. Missing data or JSON null gives onSuccess null.
                if (data != null && data.isJsonArray()) {
                    List<T> list = new ArrayList<>();
                    for (JsonElement item : data.getAsJsonArray()) {
                        list.add(toData(item, listener.getClazz()));
                    }
                    handled = listener.onSuccess(list);
                } else {
                    handled = listener.onSuccess(data == null || data.isJsonNull() ? null : toData(data, listener.getClazz()));
                }
                // onSuccess returning false turns a server success into a failure. A success
                // carries the envelope's message and code 0.
                result = handled ? new ResultMessage(true, bean.getRealMsg(), 0)
                        : new ResultMessage(false, "数据处理失败", Integer.parseInt(ResultException.ERR_DEFAULT));
            }
        } catch (ServerException e) {
            // A ServerException thrown from onSuccess keeps its own message and code.
            result = new ResultMessage(false, e.getMessage(), e.getCode());
        } catch (Exception e) {
            LogUtils.d("request failed: " + e);
            result = new ResultMessage(false, "数据处理失败", Integer.parseInt(ResultException.ERR_DEFAULT));
        }
        listener.onEnd(result);
    }

    /**
     * An answer that is the data itself, with no result envelope.
     */
    private <T> void deliverPlain(String json, RequestListner<T> listener) {
        // With no envelope there is no result flag and no login check. A top-level array is passed
        // as one value, not split into a list. A ServerException lands in the generic catch, so
        // its code is not kept.
        ResultMessage result;
        try {
            boolean handled = listener.onSuccess(toData(JsonParser.parseString(json), listener.getClazz()));
            result = handled ? new ResultMessage(true, "", 0)
                    : new ResultMessage(false, "数据处理失败", Integer.parseInt(ResultException.ERR_DEFAULT));
        } catch (Exception e) {
            LogUtils.d("request failed: " + e);
            result = new ResultMessage(false, "数据处理失败", Integer.parseInt(ResultException.ERR_DEFAULT));
        }
        listener.onEnd(result);
    }

    @SuppressWarnings("unchecked")
    private static <T> T toData(JsonElement element, Class<T> clazz) {
        // A String target takes any primitive as its text, so 42 becomes "42"; other targets go to
        // Gson.
        if (clazz == String.class && element.isJsonPrimitive()) {
            return (T) element.getAsString();
        }
        return Constant.gson.fromJson(element, clazz);
    }

    /**
     * Posts onEnd to the main thread for transport failures, which have no answer to parse.
     */
    private <T> void end(final RequestListner<T> listener, final ResultMessage message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEnd(message);
            }
        });
    }
}
