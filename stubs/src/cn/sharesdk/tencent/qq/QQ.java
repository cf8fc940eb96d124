package cn.sharesdk.tencent.qq;

/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk, not served): only its NAME, used to pick
 * the platform of a OnekeyShare.
 */

public class QQ {
    public static final String NAME = "QQ";
}
