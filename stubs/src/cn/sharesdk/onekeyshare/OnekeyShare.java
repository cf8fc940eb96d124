package cn.sharesdk.onekeyshare;

/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, served only from Mob's own repository and
 * needing Mob app keys and the share apps). A plain share service: show() logs what would be
 * shared (platform, title, links, text) and keeps this share in lastShared, so that tests can
 * check what went out. No platform is reached.
 */

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private static final String TAG = "OnekeyShare";

    /** The last share shown (null before any). */
    public static OnekeyShare lastShared;

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;

    /** Web authorisation instead of the platforms' apps: nothing to authorise here. */
    public void disableSSOWhenAuthorize() {
    }

    /** The platform's NAME; none set means the user would pick one. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Log.i(TAG, "share to " + (platform == null ? "(chosen by the user)" : platform)
                + ": title=" + title + ", titleUrl=" + titleUrl + ", url=" + url
                + ", text=" + text + ", imagePath=" + imagePath);
        lastShared = this;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }
}
