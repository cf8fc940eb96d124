/*
 * Fills the eight view fields of CollectAdapter.CourseViewHolder from its row view and clears them
 * on unbind. The constructor looks up each view by id under source, seven as TextView and the
 * teacher picture as CircleImageView, and keeps the holder in target. unbind takes the holder from
 * target, sets target to null and then nulls every field.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.CircleImageView;

public class CollectAdapter$CourseViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.CourseViewHolder target;

  @UiThread
  public CollectAdapter$CourseViewHolder_ViewBinding(CollectAdapter.CourseViewHolder target, View source) {
    this.target = target;

    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The teacher view must be a CircleImageView, or the lookup throws with the quoted field name.
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.CourseViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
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
