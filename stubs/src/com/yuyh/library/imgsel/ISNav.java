package com.yuyh.library.imgsel;

/*
 * Stand-in for ImageSelector's ISNav (com.yuyh.library.imgsel, not served by any registry): opens
 * the image pick (ui.ISListActivity, which hands on to Android's own picker and camera) for a
 * result; the chosen paths come back as the "result" String ArrayList extra.
 */

import android.app.Activity;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {
    private static ISNav instance;

    public static ISNav getInstance() {
        if (instance == null) {
            instance = new ISNav();
        }
        return instance;
    }

    /** The loader draws the real library's thumbnails; Android's picker draws its own. */
    public void init(ImageLoader loader) {
    }

    /** source: the Activity that gets the result (the only kind the app passes). */
    public void toListActivity(Object source, ISListConfig config, int reqCode) {
        Activity activity = (Activity) source;
        activity.startActivityForResult(ISListActivity.newIntent(activity, config), reqCode);
    }
}
