/*
 * Binds LoginActivity's views and click handling. The constructor looks up two edit fields and
 * four clickable views in the given hierarchy and stores them into the activity's fields. Clicks
 * on the four clickable views go to the activity's onViewClicked through debouncing listeners. The
 * binding keeps its own references to the clickable views so unbind can detach their listeners.
 * unbind must come after construction and only once, since it clears target and a second call
 * throws.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after the activity's fields are nulled.
   */
  private View tvRegisterView;
  private View tvPasswordView;
  private View btnLoginView;
  private View tvProcotolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set. Otherwise the required lookups fail with an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    // Each listener captures the constructor's final target parameter, not the field, so it keeps
    // the activity reachable until unbind removes it. The debouncing base drops a click that
    // arrives before the previous debounced click is released, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'mTvPassword' and method 'onViewClicked'");
    target.mTvPassword = Utils.castView(view, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_procotol, "field 'mTvProcotol' and method 'onViewClicked'");
    target.mTvProcotol = Utils.castView(view, R.id.tv_procotol, "field 'mTvProcotol'", TextView.class);
    tvProcotolView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtPassword = null;
    target.mTvRegister = null;
    target.mTvPassword = null;
    target.mBtnLogin = null;
    target.mTvProcotol = null;

    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvProcotolView.setOnClickListener(null);
    tvProcotolView = null;
  }
}
