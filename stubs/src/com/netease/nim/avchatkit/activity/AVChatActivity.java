/*
 * Stand-in for NetEase AVChatKit's AVChatActivity (com.netease.nim.avchatkit.activity): the call
 * screen. The stand-in has no calls to show (AVChatProfile.isAVChatting() is always false), so it
 * is an empty screen.
 */
package com.netease.nim.avchatkit.activity;

import android.app.Activity;

public class AVChatActivity extends Activity {
}
