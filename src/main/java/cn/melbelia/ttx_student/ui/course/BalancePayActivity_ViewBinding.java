/*
 * Butter Knife binding that assigns the two amount labels and the pay button, and routes button
 * clicks to onViewClicked. The click goes through DebouncingOnClickListener, which blocks further
 * clicks until a runnable posted to the main thread re-enables them. A quick double tap therefore
 * sends one payment request. unbind nulls the fields, detaches the listener and throws if called
 * twice.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class BalancePayActivity_ViewBinding implements Unbinder {
  private BalancePayActivity target;

  /**
   * Kept so unbind can remove the click listener after the target is cleared.
   */
  private View btnPayView;

  @UiThread
  public BalancePayActivity_ViewBinding(BalancePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePayActivity_ViewBinding(final BalancePayActivity target, View source) {
    this.target = target;

    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    target.mTvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'mTvBalanceNum'", TextView.class);
    // The button is first found as a plain View so it can both be cast for the field and receive
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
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
    BalancePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayNum = null;
    target.mTvBalanceNum = null;
    target.mBtnPay = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
