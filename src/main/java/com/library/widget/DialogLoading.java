/*
 * A title-less dialog whose only content is a spinning ProgressBar on a transparent window.
 * Touches outside never dismiss it, and show(boolean) sets whether the back key may cancel it
 * before showing it.
 */
package com.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public void show(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }
}
