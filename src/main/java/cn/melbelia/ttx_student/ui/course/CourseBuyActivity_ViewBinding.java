/*
 * Connects the views of the course purchase screen to fields of CourseBuyActivity and sends taps
 * on five of them (the coupon row, three payment rows and the pay button) to the activity's single
 * onViewClicked handler. The constructor does all lookups and listener wiring at once, and unbind
 * undoes both. unbind may run only once per binding, after construction.
 */
package cn.melbelia.ttx_student.ui.course;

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

public class CourseBuyActivity_ViewBinding implements Unbinder {
  private CourseBuyActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach those
   * listeners after the activity's own fields are cleared.
   */
  private View llCouponView;

  private View llWechatpayView;

  private View llAlipayView;

  private View llBalancepayView;

  private View tvPayView;

  @UiThread
  public CourseBuyActivity_ViewBinding(CourseBuyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity content; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBuyActivity_ViewBinding(final CourseBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has a different
    // type, and the quoted text names the field in that error.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
    // The view is fetched once, then cast for the field, stored for unbind and given a listener;
    // the description names both the field and the handler, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    llCouponView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread's next frame,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share this handler, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mIvSelectWechatpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wechatpay, "field 'mIvSelectWechatpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechatpay, "field 'mLlWechatpay' and method 'onViewClicked'");
    target.mLlWechatpay = Utils.castView(view, R.id.ll_wechatpay, "field 'mLlWechatpay'", LinearLayout.class);
    llWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'mIvSelectAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvSelectBalancepay = Utils.findRequiredViewAsType(source, R.id.iv_select_balancepay, "field 'mIvSelectBalancepay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_balancepay, "field 'mLlBalancepay' and method 'onViewClicked'");
    target.mLlBalancepay = Utils.castView(view, R.id.ll_balancepay, "field 'mLlBalancepay'", LinearLayout.class);
    llBalancepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCostNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'mTvCostNum'", TextView.class);
    target.mLlEnterName = Utils.findRequiredViewAsType(source, R.id.ll_enter_name, "field 'mLlEnterName'", LinearLayout.class);
    // The pay button gets the same shared handler as the coupon and payment rows.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCouponNo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_no, "field 'mTvCouponNo'", TextView.class);
    target.mIvYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'mIvYes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity into a local variable before clearing the stored reference, so the rest
    // of the method can still null its fields.
    CourseBuyActivity target = this.target;
    // A second call to unbind finds the reference already null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds references to views of its old
    // layout after unbinding.
    target.mTvSubject = null;
    target.mTvSubDetail = null;
    target.mTvDate = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvCourse = null;
    target.mIvAvatar = null;
    target.mTvTeacherName = null;
    target.mLlTeacher = null;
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

    // Removing each listener stops the view from keeping the anonymous listener alive, and that
    // listener holds the activity through its captured target. Nulling the stored view then
    // releases it from this binding.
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
