/*
 * Binds CourseBuyOneActivity's date arrows, date label, slot list, cost label, name row and pay
 * button into the activity's fields. Clicks on the two arrows and the pay button go to its
 * onViewClicked. unbind clears these fields and listeners, and it throws if it is called a second
 * time.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class CourseBuyOneActivity_ViewBinding implements Unbinder {
  private CourseBuyOneActivity target;

  /**
   * The three clickable views are held only so unbind can detach their listeners.
   */
  private View ivLeftView;

  private View ivRight2View;

  private View tvPayView;

  @UiThread
  public CourseBuyOneActivity_ViewBinding(CourseBuyOneActivity target) {
    // Searches from the decor view, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBuyOneActivity_ViewBinding(final CourseBuyOneActivity target, View source) {
    this.target = target;

    View view;
    // Untyped lookup first, so the same view can be cast into mIvLeft and also given the listener;
    // a missing id or wrong class throws.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // The iv_right2 id is bound into the field mIvRight; the handler matches on R.id.iv_right2.
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right2, "field 'mIvRight'", ImageView.class);
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, cost label and name row get no listener; list taps are handled by the adapter's
    // own item listener.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvCostNum = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'mTvCostNum'", TextView.class);
    target.mLlEnterName = Utils.findRequiredViewAsType(source, R.id.ll_enter_name, "field 'mLlEnterName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    // All three listeners call the same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyOneActivity target = this.target;
    // target is null after a first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvDate = null;
    target.mIvRight = null;
    target.mRv = null;
    target.mTvCostNum = null;
    target.mLlEnterName = null;
    target.mTvPay = null;

    // Removing the listeners drops their captured reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
