package stubs;

/*
 * Shared by the two image-picker stand-ins (com.luck.picture.lib and com.yuyh.library.imgsel):
 * Android's own album picker and camera intents, and the pictures of their result as file paths.
 * The camera writes to a file shared through the FileProvider "<package>.fileprovider".
 */

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PickedPictures {

    private PickedPictures() {
    }

    public static Intent album(boolean multiple) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return pick;
    }

    /** A new file for the camera's shot, in the app's pictures folder. */
    public static File cameraFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static Intent camera(Context context, File file) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return camera;
    }

    /** The picked Uris (clip data or data) as file paths, or else the file the camera wrote. */
    public static List<String> paths(Context context, Intent data, File cameraFile) {
        List<String> paths = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPath(context, paths, clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addPath(context, paths, data.getData());
        } else if (cameraFile != null && cameraFile.length() > 0) {
            paths.add(cameraFile.getAbsolutePath());
        }
        return paths;
    }

    /** A file: Uri gives its path; any other picture is copied into the cache to get one. */
    private static void addPath(Context context, List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        try {
            File file = File.createTempFile("IMG_", ".jpg", context.getCacheDir());
            InputStream in = context.getContentResolver().openInputStream(uri);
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
            paths.add(file.getAbsolutePath());
        } catch (IOException e) {
            // The picture could not be read; it is left out of the result.
        }
    }
}
