/*
 * Shows a full-screen QR code built from the "url" bundle value with the "tea:" prefix added, and
 * closes when the close icon is tapped. onGetBundle must store the url before init encodes it, and
 * a missing value encodes as the prefix alone.
 */
package cn.melbelia.ttx_student.ui.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

public class QrActivity extends NimBaseActivity {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private String url;
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_qr;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to an empty string when the key is absent, so the encoded text is never built
        // from null.
        url = bundle.getString("url", "");
    }

    @Override
    protected void init(Bundle state) {
        Bitmap bitmap = null;
        try {
            // 3000 is the size argument passed to the encoder. If encoding throws, bitmap stays
            // null and the image view is left with no image.
            bitmap = EncodingHandler.createQRCode("tea:" + url, 3000);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        mIv.setImageBitmap(bitmap);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
