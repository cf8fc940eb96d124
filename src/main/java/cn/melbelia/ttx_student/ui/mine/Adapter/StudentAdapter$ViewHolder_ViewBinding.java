/*
 * Attaches the avatar CircleImageView and the name and school TextViews of a student row to a
 * StudentAdapter.ViewHolder, and nulls them on unbind. The avatar is looked up as a
 * CircleImageView, so iv_avatar in the layout must be that type.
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

public class StudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAdapter.ViewHolder target;

  @UiThread
  public StudentAdapter$ViewHolder_ViewBinding(StudentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAdapter.ViewHolder target = this.target;
    // Each binding can be cleared only once, and this null check rejects a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSchool = null;
  }
}
