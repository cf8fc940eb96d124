/*
 * Stand-in for NetEase IM SDK's ResponseCode (com.netease.nimlib.sdk): the answer codes a
 * RequestCallbackWrapper sees. The other codes the in-process cloud answers with are listed at
 * the top of NimCloud.
 */
package com.netease.nimlib.sdk;

public class ResponseCode {

    public static final int RES_SUCCESS = 200;

    /** Given to RequestCallbackWrapper.onResult when the call ended in onException. */
    public static final int RES_EXCEPTION = 1000;
}
