/*
 * Stand-in for NetEase IM SDK's SDKOptions (com.netease.nimlib.sdk), the options NIMClient.init
 * takes. The in-process cloud needs no app key or storage settings, so it has no fields.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
}
