/*
 * Stand-in for NetEase IM UIKit's OnlineStateContentProvider (com.netease.nim.uikit.api.model.main):
 * the app's text for a contact's online state. The stand-in shows no online states, so it is
 * asked nothing.
 */
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
}
