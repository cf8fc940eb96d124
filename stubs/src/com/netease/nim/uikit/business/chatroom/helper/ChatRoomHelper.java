/*
 * Stand-in for NetEase IM UIKit's ChatRoomHelper (com.netease.nim.uikit.business.chatroom.helper).
 */
package com.netease.nim.uikit.business.chatroom.helper;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomHelper {

    /**
     * Writes the sender's part in the room into the message's remote extension, under
     * "memberType": "CREATOR" for the room's creator, "NORMAL" for anyone else.
     */
    public static void buildMemberTypeInRemoteExt(ChatRoomMessage message, String roomId) {
        Map<String, Object> ext = message.getRemoteExtension() == null
                ? new HashMap<String, Object>() : new HashMap<>(message.getRemoteExtension());
        ChatRoomInfo info = NimCloud.getRoomInfo(roomId);
        boolean creator = info != null && NimCloud.getAccount() != null && NimCloud.getAccount().equals(info.getCreator());
        ext.put("memberType", creator ? "CREATOR" : "NORMAL");
        message.setRemoteExtension(ext);
    }
}
