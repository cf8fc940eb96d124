package com.yuyh.library.imgsel.config;

/*
 * Stand-in for ImageSelector's ISListConfig (com.yuyh.library.imgsel, not served by any registry):
 * the settings of one image pick. Android's own picker does the picking here, so the settings
 * that style the real library's list screen are taken by the Builder and not kept.
 */

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect;
    public boolean rememberSelected;
    public boolean needCamera;
    public int maxNum;
    public String title;

    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        rememberSelected = builder.rememberSelected;
        needCamera = builder.needCamera;
        maxNum = builder.maxNum;
        title = builder.title;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private boolean rememberSelected = true;
        private boolean needCamera = true;
        private int maxNum = 9;
        private String title = "图片";

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            this.rememberSelected = rememberSelected;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /** Shown as the title of the chooser. */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        // The look of the real library's own screens (not drawn here).

        public Builder btnBgColor(int btnBgColor) {
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            return this;
        }

        public Builder backResId(int backResId) {
            return this;
        }

        public Builder titleColor(int titleColor) {
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            return this;
        }

        public Builder allImagesText(String allImagesText) {
            return this;
        }

        // Cropping is not done by this stand-in (the app passes needCrop(false)).

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
