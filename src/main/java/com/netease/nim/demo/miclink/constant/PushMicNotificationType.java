package com.netease.nim.demo.miclink.constant;

/**
 * 连麦自定义通知的命令，随通知的 "command" 收发。
 * The numbers are the custom-notification protocol with the teacher app, which this tree does not
 * show; they are numbered here plainly in declaration order from 1. UPLOAD_PIC is the command of
 * the picture a student sends (MicHelper.sendImageCustomNotify).
 */
public enum PushMicNotificationType {
    JOIN_QUEUE(1),          // 观众申请连麦，加入麦序
    EXIT_QUEUE(2),          // 观众退出麦序
    CONNECTING_MIC(3),      // 老师选中观众连麦
    DISCONNECT_MIC(4),      // 老师断开连麦
    REJECT_CONNECTING(5),   // 观众拒绝连麦
    EXITED(6),              // 退出直播间
    GIVE_UPLOAD_PIC(7),     // 老师允许观众上传图片
    CENCEL_UPLPAD_PIC(8),   // 老师取消观众上传图片
    UPLOAD_PIC(9);          // 观众发送图片

    private final int value;

    PushMicNotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
