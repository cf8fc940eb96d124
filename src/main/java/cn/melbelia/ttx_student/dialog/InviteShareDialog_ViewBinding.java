/*
 * Wires InviteShareDialog to its layout. Each of the three TextViews is found in the dialog's view
 * tree, cast, stored in the dialog's field and given a click listener. That listener calls
 * onViewClicked with the clicked view, so the dialog tells the choices apart by id. Binding must
 * come after setContentView; unbind clears the fields and listeners once and throws on a second
 * call.
 */
package cn.melbelia.ttx_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class InviteShareDialog_ViewBinding implements Unbinder {
  private InviteShareDialog target;

  /**
   * The clickable views are held here so unbind can remove their listeners even after the dialog's
   * fields are cleared.
   */
  private View tvCloseView;
  private View tvStudentView;
  private View tvTeacherView;

  @UiThread
  public InviteShareDialog_ViewBinding(InviteShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareDialog_ViewBinding(final InviteShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'mTvStudent' and method 'onViewClicked'");
    target.mTvStudent = Utils.castView(view, R.id.tv_student, "field 'mTvStudent'", TextView.class);
    tvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher' and method 'onViewClicked'");
    target.mTvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    tvTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind fails at the check above.
    this.target = null;

    target.mTvClose = null;
    target.mTvStudent = null;
    target.mTvTeacher = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
    tvTeacherView.setOnClickListener(null);
    tvTeacherView = null;
  }
}
