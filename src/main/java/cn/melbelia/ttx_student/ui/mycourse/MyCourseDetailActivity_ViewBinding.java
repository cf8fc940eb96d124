/*
 * Connects MyCourseDetailActivity to its layout. The constructor looks up each bound view by id
 * and stores it in the matching field, and gives the three clickable views listeners that forward
 * to onViewClicked. unbind reverses this by clearing every field and listener, so the views are no
 * longer reached through the activity. unbind must run after construction and only once; a second
 * call throws because target is already null.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

public class MyCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings were
   * cleared.
   */
  private MyCourseDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * target's fields are set to null.
   */
  private View llTeacherView;
  private View btnEvaluateView;
  private View llClassView;

  @UiThread
  public MyCourseDetailActivity_ViewBinding(MyCourseDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseDetailActivity_ViewBinding(final MyCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails at bind time.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSubDetail = Utils.findRequiredViewAsType(source, R.id.tv_sub_detail, "field 'mTvSubDetail'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher' and method 'onViewClicked'");
    target.mLlTeacher = Utils.castView(view, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    llTeacherView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onViewClicked'");
    target.mBtnEvaluate = Utils.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'", Button.class);
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onViewClicked'");
    target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", LinearLayout.class);
    llClassView = view;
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
    MyCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubject = null;
    target.mTvSubDetail = null;
    target.mTvData = null;
    target.mTvTime = null;
    target.mTvNum = null;
    target.mTvCourse = null;
    target.mIv = null;
    target.mTvTeacherName = null;
    target.mTvPrice = null;
    target.mLlTeacher = null;
    target.mRv = null;
    target.mTvNotice = null;
    target.mTvRight = null;
    target.mBtnEvaluate = null;
    target.mIv01 = null;
    target.mIv02 = null;
    target.mIv03 = null;
    target.mTvClass = null;
    target.mLlClass = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer back
    // to the activity.
    llTeacherView.setOnClickListener(null);
    llTeacherView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
  }
}
