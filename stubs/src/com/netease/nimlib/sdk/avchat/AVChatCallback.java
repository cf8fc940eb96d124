/*
 * Stand-in for NetEase IM SDK's AVChatCallback (com.netease.nimlib.sdk.avchat): the answer to
 * joining or leaving a channel. Exactly one method is called, posted on the main looper.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {

    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
