/*
 * Stand-in for NetEase IM SDK's MsgServiceObserve (com.netease.nimlib.sdk.msg), served by the
 * in-process cloud (NimCloud) through NIMClient.getService(MsgServiceObserve.class). register
 * true adds an observer (once), false removes it (nothing happens for one never added).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {

    /** Notifications sent to this account, with getFromAccount() set to the sender. */
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** P2P and team messages received from other accounts. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
