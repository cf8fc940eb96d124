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
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yuyh.library.imgsel.common.Constant;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.PickedPictures;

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
            Intent chooser = Intent.createChooser(
                    PickedPictures.album(config.multiSelect && config.maxNum > 1), config.title);
            if (config.needCamera) {
                cameraFile = PickedPictures.cameraFile(this);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{PickedPictures.camera(this, cameraFile)});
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
        List<String> picked = PickedPictures.paths(this, data, cameraFile);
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
}
