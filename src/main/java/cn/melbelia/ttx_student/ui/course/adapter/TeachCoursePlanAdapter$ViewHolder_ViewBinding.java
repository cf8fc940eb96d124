/*
 * Binds the time, state and action text views of a TeachCoursePlanAdapter row to its ViewHolder's
 * fields, and clears them again. The constructor looks up each view by id in the row's root view.
 * unbind drops the holder reference before nulling the fields, so it can succeed only once.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class TeachCoursePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeachCoursePlanAdapter.ViewHolder target;

  @UiThread
  public TeachCoursePlanAdapter$ViewHolder_ViewBinding(TeachCoursePlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'mItemTime'", TextView.class);
    target.mItemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'mItemState'", TextView.class);
    target.mItemCheck = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mItemCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachCoursePlanAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTime = null;
    target.mItemState = null;
    target.mItemCheck = null;
  }
}
