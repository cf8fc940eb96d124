/*
 * Stand-in for NetEase IM SDK's RequestCallbackWrapper (com.netease.nimlib.sdk): a RequestCallback
 * that folds the three outcomes into onResult(code, result, exception). Success gives
 * ResponseCode.RES_SUCCESS (200) with the result; a failure its code; an exception
 * ResponseCode.RES_EXCEPTION with the exception.
 */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
