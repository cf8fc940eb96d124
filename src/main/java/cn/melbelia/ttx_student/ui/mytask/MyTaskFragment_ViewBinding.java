/*
 * Connects MyTaskFragment's annotated fields to views in its inflated layout, and routes clicks on
 * three views to onViewClicked. The constructor looks up each view by id, failing if a required
 * view is absent or of the wrong type, and attaches listeners that drop rapid repeat clicks.
 * unbind reverses this once: it nulls the fragment's fields, detaches the listeners, and throws if
 * it is called again.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyTaskFragment_ViewBinding implements Unbinder {
  private MyTaskFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still detach the click listeners after
   * those fields are nulled.
   */
  private View viewWrongTitleThis;
  private View viewLlSubject;
  private View viewLl01;

  @UiThread
  public MyTaskFragment_ViewBinding(final MyTaskFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing, naming both
    // the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_wrong_title_this, "field 'mTvWrongTitleThis' and method 'onViewClicked'");
    target.mTvWrongTitleThis = Utils.castView(view, R.id.tv_wrong_title_this, "field 'mTvWrongTitleThis'", TextView.class);
    viewWrongTitleThis = view;
    // Each handler forwards the clicked view itself, so onViewClicked tells the three views apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLlHave = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'mLlHave'", LinearLayout.class);
    target.mLlNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'mLlNo'", LinearLayout.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onViewClicked'");
    target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    viewLlSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    // Bound as a plain View with no cast, matching the View type of the field.
    target.mIv01 = Utils.findRequiredView(source, R.id.iv01, "field 'mIv01'");
    view = Utils.findRequiredView(source, R.id.ll01, "field 'mLl01' and method 'onViewClicked'");
    target.mLl01 = Utils.castView(view, R.id.ll01, "field 'mLl01'", LinearLayout.class);
    viewLl01 = view;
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
    MyTaskFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWrongTitleThis = null;
    target.mRv = null;
    target.mLlHave = null;
    target.mLlNo = null;
    target.mTvSubject = null;
    target.mLlSubject = null;
    target.mTv01 = null;
    target.mIv01 = null;
    target.mLl01 = null;

    viewWrongTitleThis.setOnClickListener(null);
    viewWrongTitleThis = null;
    viewLlSubject.setOnClickListener(null);
    viewLlSubject = null;
    viewLl01.setOnClickListener(null);
    viewLl01 = null;
  }
}
