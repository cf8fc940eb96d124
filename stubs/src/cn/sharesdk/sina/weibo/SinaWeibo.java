package cn.sharesdk.sina.weibo;

/*
 * Stand-in for ShareSDK's SinaWeibo platform (cn.sharesdk, not served): only its NAME, used to pick
 * the platform of a OnekeyShare.
 */

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
