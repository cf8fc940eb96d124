/*
 * Shows a one-button message dialog. The title, subtitle and confirm label given at construction
 * are written into the views once onCreate has inflated and bound the layout. A tap on the confirm
 * view runs the caller's callback, if there is one, and then dismisses the dialog. The short
 * constructor passes an empty subtitle, the label "确定" and outside-touch cancelling on.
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

public class MsgDialog extends Dialog {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sub_title)
    TextView mSubTitle;
    @BindView(R.id.yes)
    TextView mYes;
    private OnClick listener;
    private Context mContext;
    private String title;
    private String subTitle;
    private String confirmStr;

    /**
     * Only controls whether a touch outside the dialog closes it; onCreate applies it.
     */
    private boolean isCencel = true;


    public MsgDialog(Context context, String title, OnClick listener) {
        this(context, title, "", "确定", true, listener);
    }

    public MsgDialog(Context context, String title, String subTitle, String confirmStr, boolean isCencel, OnClick listener) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.listener = listener;
        this.title = title;
        this.subTitle = subTitle;
        this.confirmStr = confirmStr;
        this.isCencel = isCencel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_msg);
        setCanceledOnTouchOutside(isCencel);
        // Must follow setContentView, because the bound views are found in the inflated layout and
        // initView needs them non-null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText(title);
        mSubTitle.setText(subTitle);
        mYes.setText(confirmStr);
    }

    @butterknife.OnClick(R.id.yes)
    public void onClick(View view) {
        // With no listener the tap still closes the dialog.
        if (listener != null) {
            listener.onClick();
        }
        dismiss();
    }

    public interface OnClick {
        void onClick();
    }
}
