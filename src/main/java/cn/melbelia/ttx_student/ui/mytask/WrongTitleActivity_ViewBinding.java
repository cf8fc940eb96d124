/*
 * Binds WrongTitleActivity's annotated views and routes taps on the all tab and the subject row to
 * its onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Both clickable views are kept in fields so that unbind
 * can detach their listeners after clearing the activity's view fields; a second unbind throws.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class WrongTitleActivity_ViewBinding implements Unbinder {
  private WrongTitleActivity target;

  private View flAllView;
  private View llSubjectView;

  @UiThread
  public WrongTitleActivity_ViewBinding(WrongTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTitleActivity_ViewBinding(final WrongTitleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    // mVAll is declared as a plain View, so it is taken without a type check.
    target.mVAll = Utils.findRequiredView(source, R.id.v_all, "field 'mVAll'");
    // One lookup serves both the field and the click listener; the description names both uses so
    // a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'mFlAll' and method 'onViewClicked'");
    target.mFlAll = Utils.castView(view, R.id.fl_all, "field 'mFlAll'", RelativeLayout.class);
    flAllView = view;
    // DebouncingOnClickListener filters quick repeated taps before calling onViewClicked, so a
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mIvDdm = Utils.findRequiredViewAsType(source, R.id.iv_ddm, "field 'mIvDdm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onViewClicked'");
    target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mVAll = null;
    target.mFlAll = null;
    target.mTvSubject = null;
    target.mIvDdm = null;
    target.mLlSubject = null;
    target.mRv = null;

    // Listeners are removed so the views no longer hold the activity through them after unbinding.
    flAllView.setOnClickListener(null);
    flAllView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
  }
}
