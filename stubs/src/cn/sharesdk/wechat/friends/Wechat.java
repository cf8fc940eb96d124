package cn.sharesdk.wechat.friends;

/*
 * Stand-in for ShareSDK's Wechat platform (cn.sharesdk, not served): only its NAME, used to pick
 * the platform of a OnekeyShare.
 */

public class Wechat {
    public static final String NAME = "Wechat";
}
