package cn.melbelia.ttx_student.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.library.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner. The camera is a device of its own: the picture is taken with the camera app or
 * picked from the album (one chooser offers both), the QR code in it is decoded with zxing, and
 * its text is returned as the extra "result_string". A picture without a code can be replaced.
 */
public class SecondActivity extends BaseActivity {

    private static final int REQUEST_PICTURE = 1;

    private File mCameraFile;

    @Override
    protected int getViewId() {
        return R.layout.activity_second;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("扫一扫");
        if (savedInstanceState == null) {
            pickPicture();
        }
    }

    @OnClick(R.id.tv_pick)
    public void pickPicture() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, "扫一扫");
        mCameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "QR_" + System.currentTimeMillis() + ".jpg");
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        startActivityForResult(chooser, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // The album answers with the picture's Uri; the camera wrote into mCameraFile.
        Uri picture = data != null && data.getData() != null ? data.getData() : Uri.fromFile(mCameraFile);
        String text = decode(picture);
        if (text == null) {
            showToast("未识别到二维码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result_string", text);
        finishResult(intent);
    }

    /** The text of the QR code in the picture, or null when none is found. */
    private String decode(Uri picture) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            read(picture, options);
            // A camera photo is large; about 1000 pixels on the longer side is enough for a code.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = read(picture, options);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    private Bitmap read(Uri picture, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(picture);
        if (in == null) {
            throw new IOException("no picture at " + picture);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
