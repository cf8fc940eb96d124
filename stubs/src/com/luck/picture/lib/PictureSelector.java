package com.luck.picture.lib;

/*
 * Stand-in for PictureSelector (com.luck.picture.lib; the served build needs AndroidX and CameraX).
 * create(activity).openGallery(PictureMimeType.ofImage()) / openCamera(...) start Android's own
 * picker or camera for a result; obtainMultipleResult reads that result: the picked Uris (data or
 * clip data) as file paths, or else the file the camera wrote.
 */

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.PickedPictures;

public final class PictureSelector {
    /** The file of the last camera shot started (null after an album pick is started). */
    static File cameraFile;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(); only images are picked. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** mimeType: PictureMimeType.ofImage(). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : PickedPictures.paths(appContext, data, cameraFile)) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
