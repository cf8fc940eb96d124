package com.luck.picture.lib.entity;

/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib; the served build needs AndroidX):
 * one picked or taken picture, by file path.
 */

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
