/*
 * Stand-in for NetEase IM UIKit's CustomPushContentProvider (com.netease.nim.uikit.api.model.main):
 * the app's text for pushes of sent messages. The in-process cloud sends no pushes, so it is asked
 * nothing.
 */
package com.netease.nim.uikit.api.model.main;

public interface CustomPushContentProvider {
}
