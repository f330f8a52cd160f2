package cn.com.jalmevan.rx;

import cn.com.jalmevan.retrofit.ResultException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CancellationException;

/**
 * Observer of one Retrofit request. Every failure reaches onErr as a ResultException; a
 * login-invalid answer also calls the listener set at start. A request cancelled because its
 * screen closed reports nothing.
 */
public abstract class BaseNetSingleObserver<T> implements SingleObserver<T> {
    /**
     * Static, so one listener serves every observer, and each set replaces the previous one.
     */
    private static LoginInvalidListener loginInvalidListener;

    public static void setLoginInvalidListener(LoginInvalidListener listener) {
        loginInvalidListener = listener;
    }

    public interface LoginInvalidListener {
        void onInvalid();
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    /**
     * Runs on the subscribing thread before the request is sent.
     */
    protected void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        // A cancelled request reaches neither the login-invalid listener nor onErr.
        if (e instanceof CancellationException) {
            return;
        }
        ResultException exception = ResultException.from(e);
        // The listener runs before onErr. With no listener set, onErr still gets the error.
        if (ResultException.ERR_LOGIN_INVALID.equals(exception.getErrCode()) && loginInvalidListener != null) {
            loginInvalidListener.onInvalid();
        }
        onErr(exception);
    }

    public abstract void onErr(ResultException e);
}
