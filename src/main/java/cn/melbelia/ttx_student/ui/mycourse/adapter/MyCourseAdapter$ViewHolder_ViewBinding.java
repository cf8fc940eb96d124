/*
 * Wires a MyCourseAdapter.ViewHolder to the item_my_course row: the constructor finds eight views
 * by id and stores them in the holder, and unbind clears them along with the target reference,
 * after which the binding cannot be unbound again.
 */
package cn.melbelia.ttx_student.ui.mycourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.CircleImageView;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups throw with the quoted field name in the message when an id is absent from source.
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The teacher avatar is looked up as a CircleImageView, so the layout's view must be of that
    // type or the lookup throws.
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so it throws instead of clearing twice.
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
