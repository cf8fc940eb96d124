/*
 * Binds BalanceDetail2Activity's seven text views to its fields by id and nulls each of them on
 * unbind. The target is cleared first, so a repeated unbind throws IllegalStateException instead
 * of running twice. Each lookup names its field, so a layout that lacks one of these ids fails at
 * bind time with a message that identifies the field.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class BalanceDetail2Activity_ViewBinding implements Unbinder {
  private BalanceDetail2Activity target;

  @UiThread
  public BalanceDetail2Activity_ViewBinding(BalanceDetail2Activity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetail2Activity_ViewBinding(BalanceDetail2Activity target, View source) {
    this.target = target;

    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvPayTyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_tyle, "field 'mTvPayTyle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetail2Activity target = this.target;
    // Throwing here stops a second unbind from running after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvData = null;
    target.mTvName = null;
    target.mTvNum = null;
    target.mTvTeacher = null;
    target.mTvCoupon = null;
    target.mTvPay = null;
    target.mTvPayTyle = null;
  }
}
