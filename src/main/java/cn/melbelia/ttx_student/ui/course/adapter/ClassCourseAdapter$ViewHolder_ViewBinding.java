/*
 * Connects the eight view fields of ClassCourseAdapter.ViewHolder to the views of one inflated
 * course row, then releases them. The constructor looks up each view by id under the source view,
 * checks its type, and stores it on the holder. unbind first drops the stored holder and then
 * nulls every field. A second unbind finds no holder and throws IllegalStateException, so each
 * binding can be released only once.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.CircleImageView;

public class ClassCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. Once it is null, the binding counts as cleared.
     */
    private ClassCourseAdapter.ViewHolder target;

    @UiThread
    public ClassCourseAdapter$ViewHolder_ViewBinding(ClassCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // A lookup of a required view fails when the id is absent. The quoted field name only
        // serves the failure message.
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
        target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", CircleImageView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCourseAdapter.ViewHolder target = this.target;
        // This guard runs before anything is nulled. A repeated unbind therefore fails loudly and
        // leaves the fields untouched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClass = null;
        target.mTvStartEnd = null;
        target.mTvClassNum = null;
        target.mTvName = null;
        target.mIvTeacher = null;
        target.mTvTeacherName = null;
        target.mTvStatus = null;
        target.mTvPrice = null;
    }
}
