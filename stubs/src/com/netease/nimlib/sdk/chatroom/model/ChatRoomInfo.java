/*
 * Stand-in for NetEase IM SDK's ChatRoomInfo (com.netease.nimlib.sdk.chatroom.model): a chat room
 * as the in-process cloud keeps it (set up with NimCloud.setUpRoom, or opened by a first entry).
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomInfo implements Serializable {

    private final String roomId;
    private final String creator;
    private final Map<String, Object> extension;

    public ChatRoomInfo(String roomId, String creator, Map<String, Object> extension) {
        this.roomId = roomId;
        this.creator = creator;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    /** The account that owns the room (the teacher); null for a room opened by a first entry. */
    public String getCreator() {
        return creator;
    }

    /** The room's extra fields, e.g. "type" (an Integer); may be null. */
    public Map<String, Object> getExtension() {
        return extension;
    }
}
