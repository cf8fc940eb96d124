/*
 * Connects a CourseFragment's view fields and click handling to the views inside a given root
 * view, and undoes that connection on unbind. The constructor looks up seventeen views by id,
 * casts each one to its declared widget type and stores it on the fragment. Nine of those views
 * also get a ButterKnife DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. Each clickable view is also kept in a field of this class so that unbind
 * can detach its listener. unbind works once; after it runs, the fragment's view fields are null.
 */
package cn.melbelia.ttx_student.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.melbelia.ttx_student.R;

import com.library.widget.refreshlayout.RefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a repeated unbind call
   * is detected.
   */
  private CourseFragment target;

  /**
   * These nine fields hold only the views that received a click listener, so unbind can remove
   * exactly those listeners; views bound without a listener are not kept here.
   */
  private View scanClickView;
  private View signClickView;
  private View activityClickView;
  private View gradeClickView;
  private View subjectClickView;
  private View sessionTimeClickView;
  private View costClickView;
  private View searchClickView;
  private View inviteClickView;

  /**
   * The source view must contain every id below. A missing id, or a view of the wrong widget type,
   * makes the lookup throw an exception whose message includes the description string, so layout
   * and fragment fields have to stay in step.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // A single scratch variable is reused for each clickable view: it is found once, cast into the
    // fragment field, remembered in its click field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
    scanClickView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler, which can only tell the views apart through
        // the p0 view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which finds and casts in one
    // step and stores nothing in this class.
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mIvSign' and method 'onViewClicked'");
    target.mIvSign = Utils.castView(view, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'mIvActivity' and method 'onViewClicked'");
    target.mIvActivity = Utils.castView(view, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    activityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'mLlGrade' and method 'onViewClicked'");
    target.mLlGrade = Utils.castView(view, R.id.ll_grade, "field 'mLlGrade'", LinearLayout.class);
    gradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'mLlSubject' and method 'onViewClicked'");
    target.mLlSubject = Utils.castView(view, R.id.ll_subject, "field 'mLlSubject'", LinearLayout.class);
    subjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_session_time, "field 'mLlSessionTime' and method 'onViewClicked'");
    target.mLlSessionTime = Utils.castView(view, R.id.ll_session_time, "field 'mLlSessionTime'", LinearLayout.class);
    sessionTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost, "field 'mLlCost' and method 'onViewClicked'");
    target.mLlCost = Utils.castView(view, R.id.ll_cost, "field 'mLlCost'", LinearLayout.class);
    costClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // The search EditText is wired like the icons, so a tap on the search box also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'mTvSessionTime'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'mIvInvite' and method 'onViewClicked'");
    target.mIvInvite = Utils.castView(view, R.id.iv_invite, "field 'mIvInvite'", ImageView.class);
    inviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", RefreshLayout.class);
  }

  /**
   * unbind copies the target to a local, throws "Bindings already cleared." if it was already
   * null, and otherwise marks this binding as spent before clearing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's widget references lets the released view tree be collected even
    // while the fragment object stays alive.
    target.mIvScan = null;
    target.mRlSearch = null;
    target.mIvSign = null;
    target.mIvActivity = null;
    target.mBanner = null;
    target.mLlGrade = null;
    target.mLlSubject = null;
    target.mLlSessionTime = null;
    target.mLlCost = null;
    target.mRv = null;
    target.mEtSearch = null;
    target.mTvGrade = null;
    target.mTvSubject = null;
    target.mTvSessionTime = null;
    target.mTvCost = null;
    target.mIvInvite = null;
    target.mRefLayout = null;

    // The anonymous listeners capture target, so each view would keep the fragment reachable until
    // its listener is removed; each click field is nulled right after its listener is removed.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    activityClickView.setOnClickListener(null);
    activityClickView = null;
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    subjectClickView.setOnClickListener(null);
    subjectClickView = null;
    sessionTimeClickView.setOnClickListener(null);
    sessionTimeClickView = null;
    costClickView.setOnClickListener(null);
    costClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    inviteClickView.setOnClickListener(null);
    inviteClickView = null;
  }
}
