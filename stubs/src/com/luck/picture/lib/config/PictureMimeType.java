package com.luck.picture.lib.config;

/*
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib; the served build needs
 * AndroidX): the media type to pick. This stand-in picks images only.
 */

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
