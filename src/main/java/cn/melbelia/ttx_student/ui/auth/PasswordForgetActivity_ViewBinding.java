/*
 * Binds PasswordForgetActivity's form. Four edit fields are looked up and stored into the
 * activity. The code view and the submit button are also wired to the activity's onViewClicked
 * through debouncing listeners. Only those two clickable views are kept here, so unbind can detach
 * their listeners after it clears the activity's fields. unbind works once and throws on a repeat
 * call.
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

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  private View tvVerificationCodeView;
  private View btnRegisterView;

  @UiThread
  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    // The lookup searches the whole window, so the content layout must be in place before this
    // runs; a missing id throws an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    // The listener holds the final target parameter, which keeps the activity reachable until
    // unbind clears the listener from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mEtPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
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
    PasswordForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mTvVerificationCode = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtPassword2 = null;
    target.mBtnRegister = null;

    // Removing the listeners drops the references these views hold to the activity through the
    // captured target.
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
