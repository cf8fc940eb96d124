/*
 * Loads an image url into an ImageView with Glide, tying the request to the view's context; the
 * three-argument form also shows a fixed drawable in place of the image.
 */
package com.library.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * @param defaultRes 加载中、加载失败或url为空时显示的图片
     */
    public static void loadPicture(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }
}
