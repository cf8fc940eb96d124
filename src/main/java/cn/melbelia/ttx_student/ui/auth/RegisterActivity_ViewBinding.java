/*
 * Binds RegisterActivity's sign-up form. Five edit fields are looked up in the given hierarchy and
 * stored into the activity. Four clickable views (the code view, the submit button and the two
 * agreement links) are stored and wired to the activity's onViewClicked through debouncing
 * listeners. The binding keeps its own references to those four views so unbind can remove their
 * listeners after nulling the activity's fields. unbind may run once; a second call throws because
 * target is already cleared.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvVerificationCodeView;
  private View btnRegisterView;
  private View tvServerProcotolView;
  private View tvSecrecyProcotolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set first. Any
    // missing id or wrong view type throws an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and its value is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // The debouncing listener ignores a repeat click until the previous one is released. It
    // captures the final target parameter, so it keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_procotol, "field 'mTvServerProcotol' and method 'onViewClicked'");
    target.mTvServerProcotol = Utils.castView(view, R.id.tv_server_procotol, "field 'mTvServerProcotol'", TextView.class);
    tvServerProcotolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secrecy_procotol, "field 'mTvSecrecyProcotol' and method 'onViewClicked'");
    target.mTvSecrecyProcotol = Utils.castView(view, R.id.tv_secrecy_procotol, "field 'mTvSecrecyProcotol'", TextView.class);
    tvSecrecyProcotolView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mTvVerificationCode = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mEtInviteCode = null;
    target.mBtnRegister = null;
    target.mTvServerProcotol = null;
    target.mTvSecrecyProcotol = null;

    // Removing each listener drops the view's reference to the activity through the captured
    // target. The local fields are then cleared so this binding no longer holds the views.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvServerProcotolView.setOnClickListener(null);
    tvServerProcotolView = null;
    tvSecrecyProcotolView.setOnClickListener(null);
    tvSecrecyProcotolView = null;
  }
}
