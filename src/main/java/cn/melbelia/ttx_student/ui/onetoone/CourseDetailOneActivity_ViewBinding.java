/*
 * Binds the views of CourseDetailOneActivity's layout to the activity's fields and sends clicks on
 * eight of those views to the activity's single onViewClicked handler. The constructor finds each
 * view by id under a root view, casts it to the expected widget type and stores it on the
 * activity; for clickable views it also keeps its own reference and attaches a listener. unbind
 * reverses this by nulling every activity field and detaching every listener. Binding must happen
 * after the layout has been inflated, and unbind may be called only once per binding.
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

public class CourseDetailOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CourseDetailOneActivity target;

  /**
   * This and the other view* fields hold the clickable views separately from the activity's
   * fields, so unbind can still reach them to remove listeners after the activity's fields have
   * been cleared.
   */
  private View viewIvBack;

  private View viewCb;

  private View viewLlTeacher;

  private View viewTvDate01;

  private View viewTvDate02;

  private View viewTvDate03;

  private View viewTvAdvisory;

  private View viewLlEnterName;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found; the activity must already have its content set, or the required lookups fail.
   */
  @UiThread
  public CourseDetailOneActivity_ViewBinding(CourseDetailOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the views in a fixed sequence; a missing id or a view of the wrong type makes
   * ButterKnife throw, naming the field in the message, so binding stops part way and the
   * remaining fields stay unset.
   */
  @UiThread
  public CourseDetailOneActivity_ViewBinding(final CourseDetailOneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks until it resets on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views call the same handler, which must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference,
    // because unbind has no listener to remove from them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb, "field 'mCb' and method 'onViewClicked'");
    target.mCb = Utils.castView(view, R.id.cb, "field 'mCb'", ImageView.class);
    viewCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvSubTime = Utils.findRequiredViewAsType(source, R.id.tv_sub_time, "field 'mTvSubTime'", TextView.class);
    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher' and method 'onViewClicked'");
    target.mLlTeacher = Utils.castView(view, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date01, "field 'mTvDate01' and method 'onViewClicked'");
    target.mTvDate01 = Utils.castView(view, R.id.tv_date01, "field 'mTvDate01'", TextView.class);
    viewTvDate01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date02, "field 'mTvDate02' and method 'onViewClicked'");
    target.mTvDate02 = Utils.castView(view, R.id.tv_date02, "field 'mTvDate02'", TextView.class);
    viewTvDate02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date03, "field 'mTvDate03' and method 'onViewClicked'");
    target.mTvDate03 = Utils.castView(view, R.id.tv_date03, "field 'mTvDate03'", TextView.class);
    viewTvDate03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_advisory, "field 'mTvAdvisory' and method 'onViewClicked'");
    target.mTvAdvisory = Utils.castView(view, R.id.tv_advisory, "field 'mTvAdvisory'", TextView.class);
    viewTvAdvisory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_name, "field 'mLlEnterName' and method 'onViewClicked'");
    target.mLlEnterName = Utils.castView(view, R.id.ll_enter_name, "field 'mLlEnterName'", LinearLayout.class);
    viewLlEnterName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
  }

  /**
   * Callers must invoke this once, typically when the activity is destroyed; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the guard above.
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mCb = null;
    target.mTvSubject = null;
    target.mTvSubDetail = null;
    target.mIv = null;
    target.mTvTeacherName = null;
    target.mTvSubTime = null;
    target.mTvCondition = null;
    target.mLlTeacher = null;
    target.mTvDate01 = null;
    target.mTvDate02 = null;
    target.mTvDate03 = null;
    target.mRv = null;
    target.mTvNotice = null;
    target.mTvAdvisory = null;
    target.mLlEnterName = null;
    target.mIv01 = null;
    target.mIv02 = null;
    target.mIv03 = null;

    // Listeners are removed through the kept view references, because the matching activity fields
    // were nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCb.setOnClickListener(null);
    viewCb = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
    viewTvDate01.setOnClickListener(null);
    viewTvDate01 = null;
    viewTvDate02.setOnClickListener(null);
    viewTvDate02 = null;
    viewTvDate03.setOnClickListener(null);
    viewTvDate03 = null;
    viewTvAdvisory.setOnClickListener(null);
    viewTvAdvisory = null;
    viewLlEnterName.setOnClickListener(null);
    viewLlEnterName = null;
  }
}
