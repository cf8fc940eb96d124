/*
 * Offers a share sheet with five target rows and a cancel button. A click on any row is forwarded
 * to one method of the caller-supplied Listener, while cancel closes the dialog. The layout is set
 * and bound in the constructor. onStart reapplies centered placement, full display width and a
 * transparent background each time the dialog is shown. setListener must be called before any
 * target row is tapped, since onViewClicked calls mclick directly.
 */
package cn.melbelia.ttx_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

public class ShareCourseDialog extends Dialog {
    @BindView(R.id.ll_weibo)
    LinearLayout mLlWeibo;
    @BindView(R.id.ll_qzone)
    LinearLayout mLlQzone;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.ll_friend)
    LinearLayout mLlFriend;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public ShareCourseDialog(@NonNull final Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_course);
        ButterKnife.bind(this);

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Same window setup as QrDialog: the width is taken from the default display's metrics and
        // the height is left as the window already has it.
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        Display display = window.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height); // 设置宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * One callback per share row; the dialog does not close itself after any of them, so the
     * implementer decides whether to dismiss.
     */
    public interface Listener{
        void weibo();
        void qzone();
        void wechat();
        void friend();
        void qq();
    }

    public Listener mclick;
    public void setListener(Listener listener){
        this.mclick = listener;
    }
    @OnClick({R.id.ll_weibo, R.id.ll_qzone, R.id.ll_wechat, R.id.ll_friend, R.id.ll_qq, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id. tv_cancel calls cancel() rather than dismiss(), so
        // a cancel listener set on the dialog also fires.
        switch (view.getId()) {
            case R.id.ll_weibo:
                mclick.weibo();
                break;
            case R.id.ll_qzone:
                mclick.qzone();
                break;
            case R.id.ll_wechat:
                mclick.wechat();
                break;
            case R.id.ll_friend:
                mclick.friend();
                break;
            case R.id.ll_qq:
                mclick.qq();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }
}
