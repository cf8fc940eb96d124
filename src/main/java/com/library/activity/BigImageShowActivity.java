/*
 * Full-screen view of one image. start packs the url into the intent under "url", onGetBundle
 * reads it back into mUrl, and init loads it with Glide into iv_big_image and closes the screen on
 * a tap. BaseActivity's title bar and status view are turned off through its two hooks.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.library.R;

/**
 * 全屏显示一张大图, 点击关闭
 */
public class BigImageShowActivity extends BaseActivity {

    private String mUrl;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BigImageShowActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key leaves mUrl null.
        mUrl = bundle.getString("url");
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected boolean isUseStatusView() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_big_image_show;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImageView imageView = findViewById(R.id.iv_big_image);
        Glide.with(this).load(mUrl).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
