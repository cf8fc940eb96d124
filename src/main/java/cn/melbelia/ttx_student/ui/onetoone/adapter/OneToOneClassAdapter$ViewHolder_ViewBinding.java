/*
 * Binds the six views of one OneToOneClassAdapter row holder by id: class, name, price and time
 * text, the teacher avatar and the teacher name. unbind nulls them again, and a second unbind
 * throws IllegalStateException.
 */
package cn.melbelia.ttx_student.ui.onetoone.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class OneToOneClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneToOneClassAdapter.ViewHolder target;

  @UiThread
  public OneToOneClassAdapter$ViewHolder_ViewBinding(OneToOneClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_one_to_one_class or the view has a
    // different type, so a layout mismatch shows up when the holder is built.
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToOneClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails fast instead of nulling fields again.
    this.target = null;

    target.mTvClass = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mIvTeacher = null;
    target.mTvTeacherName = null;
  }
}
