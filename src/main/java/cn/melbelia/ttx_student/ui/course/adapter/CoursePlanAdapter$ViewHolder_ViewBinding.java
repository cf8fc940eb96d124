/*
 * Connects CoursePlanAdapter.ViewHolder's three text fields, for time, state and check, to the
 * views of one inflated plan row. The views are found by id and type under the source view. unbind
 * clears the holder reference and then each field. A second unbind throws IllegalStateException
 * because the reference is already gone.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CoursePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind. The guard in unbind tests this field.
     */
    private CoursePlanAdapter.ViewHolder target;

    @UiThread
    public CoursePlanAdapter$ViewHolder_ViewBinding(CoursePlanAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
        target.mItemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'mItemState'", TextView.class);
        target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mItemCheck'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePlanAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first keeps the guard effective, even though the fields are
        // cleared through the local copy.
        this.target = null;

        target.mItemTime = null;
        target.mItemState = null;
        target.mItemCheck = null;
    }
}
