/*
 * Stand-in for NetEase IM SDK's MsgAttachment (com.netease.nimlib.sdk.msg.attachment): the
 * content of a custom message, written as JSON. The stand-in sends only text messages, so nothing
 * in it calls toJson.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    String toJson(boolean send);
}
