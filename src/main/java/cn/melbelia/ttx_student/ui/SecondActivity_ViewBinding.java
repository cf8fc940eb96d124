/*
 * Binds the pick view of SecondActivity to pickPicture from the activity's decor view; no field is
 * set because pickPicture is bound only as a click handler.
 */
package cn.melbelia.ttx_student.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class SecondActivity_ViewBinding implements Unbinder {
  private SecondActivity target;

  private View tvPickView;

  @UiThread
  public SecondActivity_ViewBinding(SecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondActivity_ViewBinding(final SecondActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_pick, "method 'pickPicture'");
    tvPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // pickPicture takes no argument, so the clicked view is dropped.
        target.pickPicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // With no fields to clear, only the target reference and the listener are released; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvPickView.setOnClickListener(null);
    tvPickView = null;
  }
}
