/*
 * Connects OneCourseFragmnet to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's matching field and forwards clicks on the three month tabs to
 * onViewClicked. It keeps its own references to the three tab views so that unbind can remove
 * their listeners after the fragment's fields have been cleared. unbind must run exactly once
 * after binding, because a second call throws.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class OneCourseFragmnet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private OneCourseFragmnet target;

  /**
   * Kept apart from the fragment fields so the click listeners can still be removed after those
   * fields are set to null.
   */
  private View tvDate01View;
  private View tvDate02View;
  private View tvDate03View;

  @UiThread
  public OneCourseFragmnet_ViewBinding(final OneCourseFragmnet target, View source) {
    this.target = target;

    // The lookup fails if the layout has no view with this id or the view has the wrong type, and
    // the description string names the field in the error.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'mTvSubTime'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    View view;
    // The tab view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date01, "field 'mTvDate01' and method 'onViewClicked'");
    target.mTvDate01 = Utils.castView(view, R.id.tv_date01, "field 'mTvDate01'", TextView.class);
    tvDate01View = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view on, and
    // onViewClicked uses that view's id to tell the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date02, "field 'mTvDate02' and method 'onViewClicked'");
    target.mTvDate02 = Utils.castView(view, R.id.tv_date02, "field 'mTvDate02'", TextView.class);
    tvDate02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date03, "field 'mTvDate03' and method 'onViewClicked'");
    target.mTvDate03 = Utils.castView(view, R.id.tv_date03, "field 'mTvDate03'", TextView.class);
    tvDate03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and notice views get no listeners, so they only need to be found and assigned.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneCourseFragmnet target = this.target;
    // Reading the target into a local and then clearing the field makes any later unbind call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after they are released.
    target.mTvSubject = null;
    target.mTvContent = null;
    target.mTvSubTime = null;
    target.mTvCondition = null;
    target.mTvDate01 = null;
    target.mTvDate02 = null;
    target.mTvDate03 = null;
    target.mRv = null;
    target.mTvNotice = null;
    target.mIv01 = null;
    target.mIv02 = null;
    target.mIv03 = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // forwarding listener.
    tvDate01View.setOnClickListener(null);
    tvDate01View = null;
    tvDate02View.setOnClickListener(null);
    tvDate02View = null;
    tvDate03View.setOnClickListener(null);
    tvDate03View = null;
  }
}
