/*
 * Stand-in for NetEase IM SDK's MsgService (com.netease.nimlib.sdk.msg), served by the in-process
 * cloud (NimCloud) through NIMClient.getService(MsgService.class).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /**
     * Sends a P2P or team message as this account: it becomes the last content of that recent
     * contact. Fails with 403 when not logged in.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Sends a notification to the account in its session id. The cloud keeps it
     * (NimCloud.getSentNotifications) and hands it to that account's observers when that account
     * is this client's. Fails with 403 when not logged in.
     */
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** The sessions messages were sent to or received from, the latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Marks that session read: its unread count becomes 0. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
