package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

/**
 * Binds the three text views of InviteShareActivity from its layout; unbind clears them again.
 */
public class InviteShareActivity_ViewBinding implements Unbinder {
    private InviteShareActivity target;

    @UiThread
    public InviteShareActivity_ViewBinding(InviteShareActivity target) {
        // Without an explicit source view, lookups start at the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteShareActivity_ViewBinding(InviteShareActivity target, View source) {
        this.target = target;

        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteShareActivity target = this.target;
        // Unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRight = null;
        target.mTvCode = null;
        target.mTvContent = null;
    }
}
