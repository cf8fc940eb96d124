package com.yuyh.library.imgsel.ui;

/*
 * Stand-in for ImageSelector's ISListActivity (com.yuyh.library.imgsel, not served by any
 * registry). It has no screen of its own: it opens Android's own picker (Intent.ACTION_GET_CONTENT,
 * with the camera, MediaStore.ACTION_IMAGE_CAPTURE, offered beside it when needCamera), turns the
 * picked pictures into file paths and returns them as the "result" String ArrayList extra.
 * With rememberSelected the earlier selection (Constant.imageList) comes first, up to maxNum.
 * Needs a manifest entry, and the camera needs the FileProvider "<package>.fileprovider".
 */

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.yuyh.library.imgsel.common.Constant;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ISListActivity extends Activity {
    private static final String INTENT_CONFIG = "config";
    private static final String INTENT_RESULT = "result";
    private static final int REQUEST_PICK = 1;

    private ISListConfig config;
    private File cameraFile;

    public static Intent newIntent(Context context, ISListConfig config) {
        Intent intent = new Intent(context, ISListActivity.class);
        intent.putExtra(INTENT_CONFIG, config);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(INTENT_CONFIG);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect && config.maxNum > 1);
            Intent chooser = Intent.createChooser(pick, config.title);
            if (config.needCamera) {
                cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            startActivityForResult(chooser, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<String> picked = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPath(picked, clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addPath(picked, data.getData());
        } else if (cameraFile != null && cameraFile.length() > 0) {
            picked.add(cameraFile.getAbsolutePath());
        }
        int max = config.multiSelect ? config.maxNum : 1;
        ArrayList<String> result = new ArrayList<>();
        if (config.multiSelect && config.rememberSelected) {
            result.addAll(Constant.imageList);
        }
        for (String path : picked) {
            if (result.size() < max && !result.contains(path)) {
                result.add(path);
            }
        }
        if (config.rememberSelected) {
            Constant.imageList.clear();
            Constant.imageList.addAll(result);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, result));
        finish();
    }

    /** A file: Uri gives its path; any other picture is copied into the cache to get one. */
    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        try {
            File file = File.createTempFile("IMG_", ".jpg", getCacheDir());
            InputStream in = getContentResolver().openInputStream(uri);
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
