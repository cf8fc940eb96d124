/*
 * Butter Knife binding for the evaluation form. The five star views and the commit button are
 * bound to fields, and their clicks are routed to onViewClicked through debouncing listeners. The
 * edit text is bound with no listener. Each clickable view is also kept here, so unbind can detach
 * its listener after the activity's fields are nulled. unbind can run only once.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * These references outlive the nulled activity fields, which lets unbind remove each click
   * listener.
   */
  private View mIv1View;
  private View mIv2View;
  private View mIv3View;
  private View mIv4View;
  private View mIv5View;
  private View mTvCommitView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view as source means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View and cast separately, because the same reference also
    // receives the click listener. The description names both the field and the method for the
    // error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.iv1, "field 'mIv1'", ImageView.class);
    mIv1View = view;
    // Butter Knife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // on the main thread. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the activity can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = Utils.castView(view, R.id.iv2, "field 'mIv2'", ImageView.class);
    mIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'mIv3' and method 'onViewClicked'");
    target.mIv3 = Utils.castView(view, R.id.iv3, "field 'mIv3'", ImageView.class);
    mIv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'mIv4' and method 'onViewClicked'");
    target.mIv4 = Utils.castView(view, R.id.iv4, "field 'mIv4'", ImageView.class);
    mIv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "field 'mIv5' and method 'onViewClicked'");
    target.mIv5 = Utils.castView(view, R.id.iv5, "field 'mIv5'", ImageView.class);
    mIv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Commit shares the same handler as the stars. Because of debouncing, one quick double tap
    // starts only one submit.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    mTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit text has no click binding, so a typed lookup is enough here.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws here rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mTvCommit = null;
    target.mEt = null;

    // Removing each listener stops these views from calling back into the activity once the
    // binding is released.
    mIv1View.setOnClickListener(null);
    mIv1View = null;
    mIv2View.setOnClickListener(null);
    mIv2View = null;
    mIv3View.setOnClickListener(null);
    mIv3View = null;
    mIv4View.setOnClickListener(null);
    mIv4View = null;
    mIv5View.setOnClickListener(null);
    mIv5View = null;
    mTvCommitView.setOnClickListener(null);
    mTvCommitView = null;
  }
}
