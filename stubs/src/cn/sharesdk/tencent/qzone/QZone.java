package cn.sharesdk.tencent.qzone;

/*
 * Stand-in for ShareSDK's QZone platform (cn.sharesdk, not served): only its NAME, used to pick
 * the platform of a OnekeyShare.
 */

public class QZone {
    public static final String NAME = "QZone";
}
