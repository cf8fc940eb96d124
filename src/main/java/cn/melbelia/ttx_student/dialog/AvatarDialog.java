/*
 * Shows three choices in a dialog pinned to the bottom of the screen at full width. The two
 * picture choices are forwarded to a listener the caller sets, and cancel dismisses the dialog.
 * Views and clicks are wired by ButterKnife in onCreate, once the content layout exists.
 */
package cn.melbelia.ttx_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

/**
 * Bottom sheet for a picture: take a photo (onTop) or pick one from the album (onMiddle). The
 * listener closes the dialog; cancel closes it here.
 */
public class AvatarDialog extends Dialog {

    @BindView(R.id.tv_take_photo)
    TextView mTvTakePhoto;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Must be set before either picture choice is tapped, since onViewClicked calls it without a
     * null check.
     */
    private OnUpdateInfoListener listener;

    public AvatarDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_avatar);
        // Must follow setContentView, because binding looks up the three ids in the window and
        // throws if a view is missing.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnUpdateInfoListener(OnUpdateInfoListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // The dialog stays open here; closing it is left to the listener.
                listener.onTop();
                break;
            case R.id.tv_album:
                listener.onMiddle();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnUpdateInfoListener {
        void onTop();

        void onMiddle();
    }
}
