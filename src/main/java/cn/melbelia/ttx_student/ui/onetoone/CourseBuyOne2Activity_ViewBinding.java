/*
 * Binds the views of CourseBuyOne2Activity's layout into that activity's fields and sends taps on
 * the coupon row, the three payment rows and the pay button to the activity's single onViewClicked
 * handler. The constructor looks up each view by resource id and keeps the clickable ones in its
 * own fields so that unbind can detach their listeners later. unbind is meant to run once after
 * binding: it nulls the activity's view fields, removes the listeners, and throws on a repeat
 * call.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CourseBuyOne2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private CourseBuyOne2Activity target;

  /**
   * Clickable views are held here only so unbind can remove the listeners set on them; the
   * activity's own fields for the same views are cleared separately.
   */
  private View llCouponView;

  private View llWechatpayView;

  private View llAlipayView;

  private View llBalancepayView;

  private View tvPayView;

  @UiThread
  public CourseBuyOne2Activity_ViewBinding(CourseBuyOne2Activity target) {
    // Searches from the window's decor view, so every bound id must be reachable from the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBuyOne2Activity_ViewBinding(final CourseBuyOne2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
    target.mTvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'mTvCourseNum'", TextView.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    // Clickable views are fetched untyped first so that one instance can be cast into the field,
    // remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a quick double tap reaches onViewClicked once; the handler tells the rows apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The selection images are plain fields with no listener; only their enclosing payment rows
    // respond to taps.
    target.mIvSelectWechatpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wechatpay, "field 'mIvSelectWechatpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechatpay, "field 'mLlWechatpay' and method 'onViewClicked'");
    target.mLlWechatpay = Utils.castView(view, R.id.ll_wechatpay, "field 'mLlWechatpay'", LinearLayout.class);
    llWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'mIvSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSelectBalancepay = Utils.findRequiredViewAsType(source, R.id.iv_select_balancepay, "field 'mIvSelectBalancepay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'mLlBalancepay' and method 'onViewClicked'");
    target.mLlBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'mLlBalancepay'", LinearLayout.class);
    llBalancepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCostNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'mTvCostNum'", TextView.class);
    target.mLlEnterName = Utils.findRequiredViewAsType(source, R.id.ll_enter_name, "field 'mLlEnterName'", LinearLayout.class);
    // The pay button shares the same handler as the coupon and payment rows.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'mTvCouponNo'", TextView.class);
    target.mIvYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'mIvYes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyOne2Activity target = this.target;
    // After the first unbind target is null, so a repeat call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mTvSubDetail = null;
    target.mTvCourseNum = null;
    target.mTvTeacher = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mTvCouponNum = null;
    target.mLlCoupon = null;
    target.mIvSelectWechatpay = null;
    target.mLlWechatpay = null;
    target.mIvSelectAlipay = null;
    target.mLlAlipay = null;
    target.mIvSelectBalancepay = null;
    target.mLlBalancepay = null;
    target.mTvCostNum = null;
    target.mLlEnterName = null;
    target.mTvPay = null;
    target.mTvCouponNo = null;
    target.mIvYes = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views no
    // longer hold a reference to the activity.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llWechatpayView.setOnClickListener(null);
    llWechatpayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llBalancepayView.setOnClickListener(null);
    llBalancepayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
