package cn.com.jalmevan.rx;

import cn.com.jalmevan.retrofit.ResultException;

public abstract class BaseEndSingleObserver<T> extends BaseNetSingleObserver<T> {
    @Override
    public void onSuccess(T t) {
        onEnd(true, t, null);
    }

    @Override
    public void onErr(ResultException reason) {
        onEnd(false, null, reason);
    }

    public abstract void onEnd(boolean success, T t, ResultException reason);
}
