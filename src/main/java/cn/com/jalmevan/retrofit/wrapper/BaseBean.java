package cn.com.jalmevan.retrofit.wrapper;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> {
    protected boolean result;
    @SerializedName("message")
    protected String message;
    @SerializedName("msg")
    protected String msg;
    protected String flag;

    protected T data;

    public boolean isResult() {
        return result;
    }

    public BaseBean setResult(boolean result) {
        this.result = result;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public BaseBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getFlag() {
        return flag;
    }

    public BaseBean setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public T getData() {
        return data;
    }

    public BaseBean setData(T data) {
        this.data = data;
        return this;
    }

    public String getRealMsg() {
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }

        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return "";
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BaseBean{");
        sb.append("result=").append(result);
        sb.append(", message='").append(message).append('\'');
        sb.append(", flag='").append(flag).append('\'');
        sb.append(", data=").append(data);
        sb.append('}');
        return sb.toString();
    }
}
