package cn.com.jalmevan.retrofit;

import cn.com.jalmevan.env.Constant;
import cn.com.jalmevan.net.ion.IonNetInterface;
import cn.com.jalmevan.retrofit.wrapper.BaseBean;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit per server address. Answers come in the BaseBean envelope; the services declare
 * only the data, so the converter unwraps it and turns a refused answer into a ResultException.
 */
public class RetrofitManager {
    private static final RetrofitManager instance = new RetrofitManager();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static RetrofitManager getInstance() {
        return instance;
    }

    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(IonNetInterface.get().getClient())
                    .addConverterFactory(new EnvelopeConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) {
                    try {
                        return unwrap(body.string(), type);
                    } catch (java.io.IOException e) {
                        throw ResultException.from(e);
                    } finally {
                        body.close();
                    }
                }
            };
        }

        /**
         * Request bodies (the @Body maps) go out as JSON.
         */
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) {
                    return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), Constant.gson.toJson(value));
                }
            };
        }
    }

    /**
     * The data of an envelope as the given type. No data is an empty string for String answers
     * and the no-data failure for every other type.
     */
    static Object unwrap(String json, Type type) {
        BaseBean<JsonElement> bean;
        try {
            bean = Constant.gson.fromJson(json, new TypeToken<BaseBean<JsonElement>>() {
            }.getType());
        } catch (RuntimeException e) {
            throw new ResultException(ResultException.ERR_DEFAULT, "数据解析失败");
        }
        if (bean == null) {
            throw new ResultException(ResultException.ERR_DEFAULT, "数据解析失败");
        }
        if (!bean.isResult()) {
            throw new ResultException(bean.getFlag() == null ? ResultException.ERR_DEFAULT : bean.getFlag(), bean.getRealMsg());
        }
        JsonElement data = bean.getData();
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return "";
            }
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        if (data == null || data.isJsonNull()) {
            throw new ResultException(ResultException.ERR_NO_DATA, "暂无数据");
        }
        return Constant.gson.fromJson(data, type);
    }
}
