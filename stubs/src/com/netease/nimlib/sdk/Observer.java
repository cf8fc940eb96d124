/*
 * Stand-in for NetEase IM SDK's Observer (com.netease.nimlib.sdk): the one-method listener that
 * the services' observe...(observer, register) calls take. Events reach it on the main looper.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
