/*
 * Stand-in for NetEase IM SDK's InvocationFuture (com.netease.nimlib.sdk): what a service call
 * returns. The callback given here gets exactly one of onSuccess, onFailed or onException, posted
 * on the main looper; a call whose future gets no callback drops its outcome.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
