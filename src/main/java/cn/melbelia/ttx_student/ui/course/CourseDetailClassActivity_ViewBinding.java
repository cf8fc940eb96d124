/*
 * Fills the view fields of CourseDetailClassActivity from its decor view. Clicks on five of them
 * go to one onViewClicked, which receives the clicked view and must tell them apart by id.
 * Display-only views are looked up with one typed call. Each clickable view is looked up once,
 * cast, stored, given a debounced listener and also kept here for unbind. unbind clears every
 * bound field and detaches the five listeners, once.
 */
package cn.melbelia.ttx_student.ui.course;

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

/**
 * Binds the views of CourseDetailClassActivity and routes clicks on the back, consult, teacher,
 * collect and enrol views to onViewClicked.
 */
public class CourseDetailClassActivity_ViewBinding implements Unbinder {
  private CourseDetailClassActivity target;

  /**
   * These five views mirror the clickable fields so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View backView;
  private View advisoryView;
  private View teacherView;
  private View cbView;
  private View enterNameView;

  @UiThread
  public CourseDetailClassActivity_ViewBinding(CourseDetailClassActivity target) {
    // The decor view holds the content view, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailClassActivity_ViewBinding(final CourseDetailClassActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order, and each throws IllegalStateException on a missing id or wrong
    // type; a failure leaves earlier fields assigned and later ones unassigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Debounced: further clicks are ignored until the main thread runs again, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advisory, "field 'mTvAdvisory' and method 'onViewClicked'");
    target.mTvAdvisory = Utils.castView(view, R.id.tv_advisory, "field 'mTvAdvisory'", TextView.class);
    advisoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get no listener, so findRequiredViewAsType does the lookup and the type
    // check in one call.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher' and method 'onViewClicked'");
    target.mLlTeacher = Utils.castView(view, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb, "field 'mCb' and method 'onViewClicked'");
    // mCb is typed as ImageView, so the layout view with id cb must be an ImageView or a subclass,
    // or binding fails.
    target.mCb = Utils.castView(view, R.id.cb, "field 'mCb'", ImageView.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // This is the last clickable view; the bottom bar after it is bound for display only.
    view = Utils.findRequiredView(source, R.id.ll_enter_name, "field 'mLlEnterName' and method 'onViewClicked'");
    target.mLlEnterName = Utils.castView(view, R.id.ll_enter_name, "field 'mLlEnterName'", LinearLayout.class);
    enterNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check instead of unbinding twice.
    this.target = null;

    // All fields set in the constructor are nulled, including those with click listeners.
    target.mIvBack = null;
    target.mTvAdvisory = null;
    target.mTvSubject = null;
    target.mTvSubDetail = null;
    target.mTvData = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvCourse = null;
    target.mIv = null;
    target.mIv01 = null;
    target.mIv02 = null;
    target.mIv03 = null;
    target.mLlTeacher = null;
    target.mTvTeacherName = null;
    target.mTvPrice = null;
    target.mTvNotice = null;
    target.mTvTitle = null;
    target.mCb = null;
    target.mRv = null;
    target.mLlEnterName = null;
    target.mLlBottom = null;

    // Listeners are removed through the views held here, since the activity's fields were nulled
    // above.
    backView.setOnClickListener(null);
    backView = null;
    advisoryView.setOnClickListener(null);
    advisoryView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    enterNameView.setOnClickListener(null);
    enterNameView = null;
  }
}
