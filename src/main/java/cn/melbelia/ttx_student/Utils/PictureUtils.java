package cn.melbelia.ttx_student.Utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * One picture from the album or the camera, returned to requestCode; the callers read it with
 * PictureSelector.obtainMultipleResult(data).get(0).getPath(). Nothing is cropped (the callers
 * upload that path), so the NoCrop variants do the same.
 */
public class PictureUtils {

    public static void openAluamOne(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(requestCode);
    }

    public static void openAluamOneNoCrop(Activity activity, int requestCode) {
        openAluamOne(activity, requestCode);
    }

    public static void openCameraNoCrop(Activity activity, int requestCode) {
        openCamera(activity, requestCode);
    }
}
