/*
 * Binds nine fields of ClassDetailActivity by id from a root view. Both clickable rows, the QR row
 * and the teacher row, forward to the single onViewClicked(View), which tells them apart by view
 * id. Each row is kept in its own field so unbind can remove its listener after nulling the
 * activity's fields. unbind can run only once per binding.
 */
package cn.melbelia.ttx_student.ui.mine;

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

import com.library.widget.CircleImageView;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  /**
   * Kept apart from the target's field so the listener can still be removed during unbind.
   */
  private View viewLlQrcode;

  private View viewLlTeacher;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // With no root given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or not of the given class; the quoted
    // text names the field in that error.
    target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
    target.mTvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'mTvStartEnd'", TextView.class);
    target.mTvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'mTvClassNum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The description names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'mLlQrcode' and method 'onViewClicked'");
    target.mLlQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'mLlQrcode'", LinearLayout.class);
    viewLlQrcode = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the activity's switch on its id picks the QR branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'mLlTeacher' and method 'onViewClicked'");
    target.mLlTeacher = Utils.castView(view, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the teacher row itself, matching the R.id.ll_teacher case.
        target.onViewClicked(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSub = null;
    target.mTvStartEnd = null;
    target.mTvClassNum = null;
    target.mTvName = null;
    target.mLlQrcode = null;
    target.mLlTeacher = null;
    target.mIvAvatar = null;
    target.mTvTeacherName = null;
    target.mRv = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are already
    // null.
    viewLlQrcode.setOnClickListener(null);
    viewLlQrcode = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
  }
}
