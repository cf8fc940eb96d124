/*
 * Stand-in for NetEase IM SDK's RequestCallback (com.netease.nimlib.sdk). The in-process cloud
 * (NimCloud) calls exactly one of the three methods per call, posted on the main looper.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /** code: the cloud's answer code (see NimCloud). */
    void onFailed(int code);

    void onException(Throwable exception);
}
