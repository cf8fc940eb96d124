package com.luck.picture.lib;

/*
 * Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib; the served build
 * needs AndroidX): one album pick or camera shot, started for a result with Android's own
 * Intent.ACTION_GET_CONTENT picker or MediaStore.ACTION_IMAGE_CAPTURE (stubs.PickedPictures). The
 * camera writes to a file shared through the FileProvider "<package>.fileprovider" (it needs a
 * manifest entry).
 */

import android.app.Activity;
import android.content.Intent;

import stubs.PickedPictures;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            PictureSelector.cameraFile = PickedPictures.cameraFile(activity);
            intent = PickedPictures.camera(activity, PictureSelector.cameraFile);
        } else {
            intent = PickedPictures.album(maxSelectNum > 1);
            PictureSelector.cameraFile = null;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
