/*
 * Fills QrDialog's two image fields from views under the source view and clears them again on
 * unbind. No click listeners are attached here, since QrDialog sets its own close listener in its
 * constructor.
 */
package cn.melbelia.ttx_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class QrDialog_ViewBinding implements Unbinder {
  private QrDialog target;

  @UiThread
  public QrDialog_ViewBinding(QrDialog target) {
    // The decor view must already hold the content from setContentView, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrDialog_ViewBinding(QrDialog target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrDialog target = this.target;
    // A second unbind fails here instead of repeating.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIv = null;
    target.mIvClose = null;
  }
}
