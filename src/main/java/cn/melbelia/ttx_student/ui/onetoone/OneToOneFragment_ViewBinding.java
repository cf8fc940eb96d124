/*
 * Wires views from the fragment's layout into the fragment's fields and sends clicks on seven of
 * them to the fragment's single onViewClicked(View) handler, then undoes all of it in unbind. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it on
 * the target. For each clickable view it also keeps the view in a private field here, so unbind
 * can remove its listener later. unbind drops the target reference first, nulls every bound field
 * on the fragment, then detaches the listeners from the kept views. The constructor must run
 * before unbind; a second unbind throws because target is already null.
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

import com.library.widget.ClearEditText;
import com.library.widget.refreshlayout.RefreshLayout;

public class OneToOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It becomes null in unbind, and that is how a repeated
   * unbind is detected.
   */
  private OneToOneFragment target;

  /**
   * These seven fields hold only the views that get a click listener, so unbind can reach them
   * again. mRv, the four TextViews and the RefreshLayout get no listener, so none of them is kept.
   */
  private View ivScanView;
  private View etSearchView;
  private View llGradeView;
  private View llSubjectView;
  private View llSessionTimeView;
  private View llCostView;
  private View ivSearchView;

  @UiThread
  public OneToOneFragment_ViewBinding(final OneToOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and the handler, and it is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    ivScanView = view;
    // Every listener calls the same onViewClicked with the clicked view p0, so the fragment must
    // tell the seven sources apart by view id. The debouncing base class drops extra clicks that
    // arrive in a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is wired as a click target as well, through the same handler as the buttons
    // and filter rows.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onViewClicked'");
    target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    llGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onViewClicked'");
    target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_session_time, "field 'mLlSessionTime' and method 'onViewClicked'");
    target.mLlSessionTime = Utils.castView(view, R.id.ll_session_time, "field 'mLlSessionTime'", LinearLayout.class);
    llSessionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost, "field 'mLlCost' and method 'onViewClicked'");
    target.mLlCost = Utils.castView(view, R.id.ll_cost, "field 'mLlCost'", LinearLayout.class);
    llCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. The list gets no click listener, so
    // nothing is stored for unbind to detach.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only display text (the grade, subject, session time and cost) and the refresh
    // layout, so they are bound without listeners.
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'mTvSessionTime'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The order is copy, check, then clear. A second unbind therefore fails fast with
    // IllegalStateException instead of nulling fields again.
    OneToOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScan = null;
    target.mEtSearch = null;
    target.mLlGrade = null;
    target.mLlSubject = null;
    target.mLlSessionTime = null;
    target.mLlCost = null;
    target.mRv = null;
    target.mIvSearch = null;
    target.mTvGrade = null;
    target.mTvSubject = null;
    target.mTvSessionTime = null;
    target.mTvCost = null;
    target.mRefLayout = null;

    // Each anonymous listener captures target. Clearing the listeners means views that outlive
    // this binding no longer hold the fragment through them.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llSessionTimeView.setOnClickListener(null);
    llSessionTimeView = null;
    llCostView.setOnClickListener(null);
    llCostView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
