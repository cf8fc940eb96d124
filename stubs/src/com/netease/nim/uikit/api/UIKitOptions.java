/*
 * Stand-in for NetEase IM UIKit's UIKitOptions (com.netease.nim.uikit.api): settings of the kit.
 * The stand-in keeps no files, so the cache directory is not used.
 */
package com.netease.nim.uikit.api;

public class UIKitOptions {

    public String appCacheDir;
}
