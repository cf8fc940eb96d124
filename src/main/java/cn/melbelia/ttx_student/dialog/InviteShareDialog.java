/*
 * Offers close, student and teacher choices and forwards each click to a Listener without closing
 * itself. Because the constructor makes it non-cancelable, back presses and outside touches are
 * ignored, and only an explicit dismiss ends it.
 */
package cn.melbelia.ttx_student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

/**
 * Asks whom to invite, a student or a teacher. It stays open until the listener's close() closes
 * it.
 */
public class InviteShareDialog extends Dialog {

    @BindView(R.id.tv_close)
    TextView mTvClose;
    @BindView(R.id.tv_student)
    TextView mTvStudent;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;

    private Listener listener;

    public InviteShareDialog(Context context) {
        super(context, R.style.comment_dialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_invite_share);
        ButterKnife.bind(this);
    }

    /**
     * Must be set before the dialog can be clicked, as onViewClicked calls the listener without a
     * null check.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_close, R.id.tv_student, R.id.tv_teacher})
    public void onViewClicked(View view) {
        // Ids other than the three bound ones fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_close:
                listener.close();
                break;
            case R.id.tv_student:
                listener.student();
                break;
            case R.id.tv_teacher:
                listener.teacher();
                break;
        }
    }

    public interface Listener {
        void close();

        void student();

        void teacher();
    }
}
