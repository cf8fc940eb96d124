/*
 * Binds the four check boxes of the course reminder layout to CourseRemindActivity's fields, using
 * the window's decor view as the root when no view is given, and nulls them again on unbind.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CourseRemindActivity_ViewBinding implements Unbinder {
  private CourseRemindActivity target;

  @UiThread
  public CourseRemindActivity_ViewBinding(CourseRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRemindActivity_ViewBinding(CourseRemindActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or is not a CheckBox.
    target.mCb10 = Utils.findRequiredViewAsType(source, R.id.cb_10, "field 'mCb10'", CheckBox.class);
    target.mCb20 = Utils.findRequiredViewAsType(source, R.id.cb_20, "field 'mCb20'", CheckBox.class);
    target.mCb30 = Utils.findRequiredViewAsType(source, R.id.cb_30, "field 'mCb30'", CheckBox.class);
    target.mCbComple = Utils.findRequiredViewAsType(source, R.id.cb_comple, "field 'mCbComple'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRemindActivity target = this.target;
    // target is nulled before the fields are cleared, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCb10 = null;
    target.mCb20 = null;
    target.mCb30 = null;
    target.mCbComple = null;
  }
}
