/*
 * Looks up the grade and teacher TextViews and the iv ImageView in a class row and assigns them to
 * a MyClassAdapter.ViewHolder; unbind nulls the same three fields. Each binding holds one target
 * and releases it once.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.ViewHolder target;

  @UiThread
  public MyClassAdapter$ViewHolder_ViewBinding(MyClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemGrade = Utils.findRequiredViewAsType(source, R.id.item_grade, "field 'mItemGrade'", TextView.class);
    target.mItemTeacher = Utils.findRequiredViewAsType(source, R.id.item_teacher, "field 'mItemTeacher'", TextView.class);
    // The lookup searches only within source, so each row gets its own iv view even though other
    // row layouts use the same id.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemGrade = null;
    target.mItemTeacher = null;
    target.mIv = null;
  }
}
