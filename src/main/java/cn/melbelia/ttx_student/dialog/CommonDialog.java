/*
 * Shows a two-button question dialog whose title and button texts live in fields and are copied
 * into the bound TextViews once, in onCreate. Callers chain the setters and then call show(). A
 * click on either button first dismisses the dialog, then reports to the optional listener whether
 * confirm was pressed.
 */
package cn.melbelia.ttx_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melbelia.ttx_student.R;

/**
 * A question with a cancel and a confirm button. Either button closes the dialog and tells the
 * listener which one it was.
 */
public class CommonDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * May be null; then a click only dismisses the dialog.
     */
    private OnClick listener;
    private String title = "";
    private String negativeText = "取消";
    private String positiveText = "确定";

    public CommonDialog(Context context, OnClick listener) {
        super(context, R.style.comment_dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_common);
        ButterKnife.bind(this);
        // Dialog runs onCreate once, on the first show(), so setter calls made after that do not
        // change the visible texts.
        mTvTitle.setText(title);
        mTvCancel.setText(negativeText);
        mTvConfirm.setText(positiveText);
    }

    /**
     * Returns the dialog, so calls chain (Dialog.setTitle returns nothing).
     */
    public CommonDialog setTitle(String title) {
        // This overload takes a String, so a CharSequence argument goes to Dialog.setTitle instead
        // and leaves mTvTitle unchanged.
        this.title = title;
        return this;
    }

    public CommonDialog setNegativeButton(String text) {
        this.negativeText = text;
        return this;
    }

    public CommonDialog setPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    @butterknife.OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Dismissed before the callback, so the listener receives an already closed dialog and
        // need not close it itself.
        dismiss();
        if (listener != null) {
            // Only tv_confirm yields true; tv_cancel, the other bound id, yields false.
            listener.onClick(this, view.getId() == R.id.tv_confirm);
        }
    }

    public interface OnClick {
        void onClick(Dialog dialog, boolean confirm);
    }
}
