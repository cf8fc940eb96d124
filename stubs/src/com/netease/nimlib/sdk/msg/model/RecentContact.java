/*
 * Stand-in for NetEase IM SDK's RecentContact (com.netease.nimlib.sdk.msg.model): one session in
 * the recent-contacts list the cloud keeps from the messages sent and received.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final int unreadCount;
    private final long time;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String content, int unreadCount, long time) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.content = content;
        this.unreadCount = unreadCount;
        this.time = time;
    }

    /** The other account (P2P) or the team id. */
    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** The text of the last message. */
    public String getContent() {
        return content;
    }

    /** Messages received since the session was last read (MsgService.clearUnreadCount). */
    public int getUnreadCount() {
        return unreadCount;
    }

    /** Time of the last message, in ms. */
    public long getTime() {
        return time;
    }
}
