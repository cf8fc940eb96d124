/*
 * Connects OutlineAdapter.ViewHolder's four text fields and one marker image to the views of one
 * inflated outline row. The views are found by id and type under the source view. unbind clears
 * the holder reference and then each field. A second unbind throws IllegalStateException, because
 * the reference is already null.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class OutlineAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind. Null afterwards marks the binding as released.
     */
    private OutlineAdapter.ViewHolder target;

    @UiThread
    public OutlineAdapter$ViewHolder_ViewBinding(OutlineAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        // The marker is an ImageView, because the outline adapter swaps its drawable for each
        // lesson state.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutlineAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above rejects any later call.
        this.target = null;

        target.mTvTime = null;
        target.mTvSubject = null;
        target.mTvDate = null;
        target.mIv = null;
        target.mTvState = null;
    }
}
