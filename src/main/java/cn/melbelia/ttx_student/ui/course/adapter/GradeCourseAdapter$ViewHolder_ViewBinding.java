/*
 * Connects GradeCourseAdapter.ViewHolder's five text fields, for subject, dates, detail, lesson
 * count and price, to the views of one inflated course row. Each view is found by id and checked
 * against its type under the source view. unbind releases the holder and nulls each field. Calling
 * unbind twice throws IllegalStateException, because the holder reference is null after the first
 * call.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class GradeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind. Its null state is what the unbind guard detects.
     */
    private GradeCourseAdapter.ViewHolder target;

    @UiThread
    public GradeCourseAdapter$ViewHolder_ViewBinding(GradeCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing from the row layout. The quoted field
        // name only labels that failure.
        target.mItemSubject = Utils.findRequiredViewAsType(source, R.id.item_subject, "field 'mItemSubject'", TextView.class);
        target.mItemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mItemDate'", TextView.class);
        target.mItemSubDetail = Utils.findRequiredViewAsType(source, R.id.item_sub_detail, "field 'mItemSubDetail'", TextView.class);
        target.mItemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'mItemNum'", TextView.class);
        target.mItemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'mItemPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeCourseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so no later call can reach a partly released holder through
        // this binding.
        this.target = null;

        target.mItemSubject = null;
        target.mItemDate = null;
        target.mItemSubDetail = null;
        target.mItemNum = null;
        target.mItemPrice = null;
    }
}
