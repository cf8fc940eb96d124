/*
 * Connects eleven TaskBaseFragment view fields to views in its inflated layout by id, and unbind
 * later nulls them all. The constructor takes the abstract type, so one binder serves an instance
 * of any subclass. No click listeners are attached here, since TaskBaseFragment sets its own in
 * init, so unbind has only fields to clear.
 */
package cn.melbelia.ttx_student.ui.mytask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melbelia.ttx_student.R;

import com.library.widget.NGridView;

public class TaskBaseFragment_ViewBinding implements Unbinder {
  private TaskBaseFragment target;

  @UiThread
  public TaskBaseFragment_ViewBinding(TaskBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so the layout must contain all eleven views.
    target.mIvRightWrong = Utils.findRequiredViewAsType(source, R.id.iv_right_wrong, "field 'mIvRightWrong'", ImageView.class);
    target.mTvLookAnswer = Utils.findRequiredViewAsType(source, R.id.tv_look_answer, "field 'mTvLookAnswer'", TextView.class);
    target.mLlCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mLlCheck'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mGvPicAnswer = Utils.findRequiredViewAsType(source, R.id.gv_pic_answer, "field 'mGvPicAnswer'", NGridView.class);
    target.mTvTeacherNotation = Utils.findRequiredViewAsType(source, R.id.tv_teacher_notation, "field 'mTvTeacherNotation'", TextView.class);
    target.mGvPicTeacherNotation = Utils.findRequiredViewAsType(source, R.id.gv_pic_teacher_notation, "field 'mGvPicTeacherNotation'", NGridView.class);
    target.mLlAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'mLlAnswer'", LinearLayout.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mLlTeacherReply = Utils.findRequiredViewAsType(source, R.id.ll_teacher_reply, "field 'mLlTeacherReply'", LinearLayout.class);
    target.mTvTeacherReply = Utils.findRequiredViewAsType(source, R.id.tv_teacher_reply, "field 'mTvTeacherReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBaseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRightWrong = null;
    target.mTvLookAnswer = null;
    target.mLlCheck = null;
    target.mTvAnswer = null;
    target.mGvPicAnswer = null;
    target.mTvTeacherNotation = null;
    target.mGvPicTeacherNotation = null;
    target.mLlAnswer = null;
    target.mLlResult = null;
    target.mLlTeacherReply = null;
    target.mTvTeacherReply = null;
  }
}
