/*
 * Looks up the WebView in the activity's window and stores it in ProcotolUser's field. With no
 * clickable views, there are no listeners to keep or remove.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class ProcotolUser_ViewBinding implements Unbinder {
  private ProcotolUser target;

  @UiThread
  public ProcotolUser_ViewBinding(ProcotolUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcotolUser_ViewBinding(ProcotolUser target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcotolUser target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
