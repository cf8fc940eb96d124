package com.netease.nim.demo.miclink.constant;

/**
 * 麦序中观众的状态，随连麦通知的 "state" 发出。
 * The number is part of the protocol with the teacher app, which this tree does not show; it is
 * numbered here plainly from 1.
 */
public enum MicStateEnum {
    WAITING(1);

    private final int value;

    MicStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
