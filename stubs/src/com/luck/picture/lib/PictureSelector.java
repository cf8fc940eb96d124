package com.luck.picture.lib;

/*
 * Stand-in for PictureSelector (com.luck.picture.lib; the served build needs AndroidX and CameraX).
 * create(activity).openGallery(PictureMimeType.ofImage()) / openCamera(...) start Android's own
 * picker or camera for a result; obtainMultipleResult reads that result: the picked Uris (data or
 * clip data) as file paths, or else the file the camera wrote.
 */

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The file of the last camera shot started (null after an album pick is started). */
    static String cameraPath;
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
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addMedia(result, clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addMedia(result, data.getData());
        } else if (cameraPath != null && new File(cameraPath).length() > 0) {
            result.add(new LocalMedia(cameraPath));
        }
        return result;
    }

    /** A file: Uri gives its path; any other picture is copied into the cache to get one. */
    private static void addMedia(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        try {
            File file = File.createTempFile("IMG_", ".jpg", appContext.getCacheDir());
            InputStream in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
            result.add(new LocalMedia(file.getAbsolutePath()));
        } catch (IOException e) {
            // The picture could not be read; it is left out of the result.
        }
    }
}
