/*
 * Wires a MyCourseAdapter.ViewHolder2 to the one-to-one row view: the constructor finds seven
 * views by id and assigns them to the holder's fields, and unbind nulls those fields and the held
 * target, so each binding can be released once.
 */
package cn.melbelia.ttx_student.ui.mycourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyCourseAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder2 target;

  @UiThread
  public MyCourseAdapter$ViewHolder2_ViewBinding(MyCourseAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    // The status field is bound to tv_state here, while the other holder's status field uses
    // tv_status, matching the different layout each holder is inflated from.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder2 target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClass = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mIvTeacher = null;
    target.mTvTeacherName = null;
    target.mTvStatus = null;
  }
}
