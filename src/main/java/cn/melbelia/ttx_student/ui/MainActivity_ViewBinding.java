/*
 * Binds MainActivity's seven view fields from its layout. The one-argument constructor searches
 * the window's decor view and the other searches any given root. Each lookup requires a view of
 * the stated type and uses the field description in the error when none is found. unbind nulls the
 * same fields and drops the target, so a second call throws IllegalStateException.
 */
package cn.melbelia.ttx_student.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run in the constructor, so the activity's content view must already be set when
    // binding starts.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    target.mRbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'mRbCourse'", RadioButton.class);
    target.mRbOnetoone = Utils.findRequiredViewAsType(source, R.id.rb_onetoone, "field 'mRbOnetoone'", RadioButton.class);
    target.mRbMycourse = Utils.findRequiredViewAsType(source, R.id.rb_mycourse, "field 'mRbMycourse'", RadioButton.class);
    target.mRbMytask = Utils.findRequiredViewAsType(source, R.id.rb_mytask, "field 'mRbMytask'", RadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
    target.mRgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'mRgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.mRbCourse = null;
    target.mRbOnetoone = null;
    target.mRbMycourse = null;
    target.mRbMytask = null;
    target.mRbMine = null;
    target.mRgMenu = null;
  }
}
