/*
 * Stand-in for NetEase IM SDK's AVChatNetworkStats (com.netease.nimlib.sdk.avchat.model): the network figures of AVChatStateObserver.onNetworkQuality.
 * The stand-in captures no sound or picture, so it never makes one.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
