/*
 * Names the one kind of mic-link request, VIDEO_AUDIO; it carries no number.
 */
package com.netease.nim.demo.miclink.constant;

/**
 * 连麦申请的类型。
 */
public enum MicApplyEnum {
    VIDEO_AUDIO
}
