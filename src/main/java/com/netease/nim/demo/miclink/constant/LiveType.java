package com.netease.nim.demo.miclink.constant;

/**
 * 直播间类型，取自聊天室扩展字段 "type"。
 * The numbers are part of the protocol with the teacher app, which this tree does not show; they
 * are numbered here plainly in declaration order from 1.
 */
public enum LiveType {
    VIDEO_TYPE(1),
    AUDIO_TYPE(2),
    NOT_ONLINE(3);

    private final int value;

    LiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type of that number, or null for an unknown one (the room is then treated as online).
     */
    public static LiveType typeOfValue(int value) {
        for (LiveType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
