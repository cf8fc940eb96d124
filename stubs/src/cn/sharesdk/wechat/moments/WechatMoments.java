package cn.sharesdk.wechat.moments;

/*
 * Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk, not served): only its NAME, used to pick
 * the platform of a OnekeyShare.
 */

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
