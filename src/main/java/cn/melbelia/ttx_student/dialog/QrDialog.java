/*
 * Pops up a dialog showing a supplied bitmap. A close image and a tap outside both close it. The
 * layout is set and bound in the constructor, so the image view exists before Glide loads the
 * bitmap into it. Each time the dialog starts, onStart centers the window, applies its animation
 * style, stretches it to the full display width and makes the window background transparent.
 */
package cn.melbelia.ttx_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melbelia.ttx_student.R;

import com.bumptech.glide.Glide;

public class QrDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv)
    ImageView mIv;

    public QrDialog(@NonNull final Context context, Bitmap bitmap) {
        super(context);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_qr);
        ButterKnife.bind(this);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Glide.with(context).load(bitmap).into(mIv);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start rather than once, so the width follows the display as it is when the
        // dialog is shown.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        Display display = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Height is kept from the current window attributes; only the width becomes the display
        // width in pixels.
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height); // 设置宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
