/*
 * Assigns the six view fields of CollectAdapter.OneToOneViewHolder from the row view passed as
 * source, and clears them again in unbind. It uses the same tv_class, tv_name, iv_teacher,
 * tv_teacher_name and tv_price ids as the course row binding and adds tv_time. The holder is kept
 * in target until unbind runs.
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

public class CollectAdapter$OneToOneViewHolder_ViewBinding implements Unbinder {
  private CollectAdapter.OneToOneViewHolder target;

  @UiThread
  public CollectAdapter$OneToOneViewHolder_ViewBinding(CollectAdapter.OneToOneViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field name
    // in the message.
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mIvTeacher'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAdapter.OneToOneViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClass = null;
    target.mTvName = null;
    target.mIvTeacher = null;
    target.mTvTeacherName = null;
    target.mTvPrice = null;
    target.mTvTime = null;
  }
}
