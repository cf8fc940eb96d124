/*
 * Stand-in for NetEase IM SDK's MessageBuilder (com.netease.nimlib.sdk.msg): builds messages of a
 * P2P or team session.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, text);
    }

    /** A message with no text, only the session and the time (it has no push payload). */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage message = new IMMessage(sessionId, sessionType, "");
        message.setTime(time);
        return message;
    }
}
