/*
 * Connects QrActivity to its layout: it finds the image view and the close icon, stores them in
 * the activity's fields and routes taps on the close icon to onViewClicked. The close view is also
 * kept here so unbind can remove its listener after the activity's fields are cleared. A second
 * unbind call throws.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class QrActivity_ViewBinding implements Unbinder {
  private QrActivity target;

  private View ivCloseView;

  @UiThread
  public QrActivity_ViewBinding(QrActivity target) {
    // With no root view given, the search starts from the activity window's decor view, so every
    // view in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrActivity_ViewBinding(final QrActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not an ImageView, and the
    // description string names the field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeat taps; the tapped view is ignored because the
    // close handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrActivity target = this.target;
    // Reading the target into a local and then clearing the field makes a second unbind fail here
    // instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mIvClose = null;

    // Removing the listener ends the reference from the close view back to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
