package com.yuyh.library.imgsel.common;

/*
 * Stand-in for ImageSelector's ImageLoader (com.yuyh.library.imgsel, not served by any registry):
 * the app's way of drawing a picture path into an ImageView.
 */

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
